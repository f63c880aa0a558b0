/*
 * Listener that counts down a counter shared by the callbacks of one pause and runs onComplete
 * when it reaches zero; mode 0 is used for poll completion and any other mode for write drain, and
 * the two differ only in the log line.
 */
package net.valroza;

import listeners.EventCallback;

import tasks.DispatchTask;

public final class PauseCallback implements EventCallback {
    public final int mode;
    /**
     * One-element array so every callback of the same pause decrements one value.
     */
    public final int[] pending;
    public final DispatchTask onComplete;

    public PauseCallback(int[] pending, DispatchTask onComplete, int mode) {
        this.mode = mode;
        this.pending = pending;
        this.onComplete = onComplete;
    }

    @Override
    public final void call(Object... os) {
        switch (mode) {
            case 0:
                PollingTransport.LOGGER.fine("pre-pause polling complete");
                if (--pending[0] == 0) {
                    onComplete.run();
                }
                return;
            default:
                PollingTransport.LOGGER.fine("pre-pause writing complete");
                if (--pending[0] == 0) {
                    onComplete.run();
                }
                return;
        }
    }
}
