/*
 * Applies a resume (kind 0) or pause (any other kind) to an ActivityTracker on the worker thread,
 * using the timestamp it carries. On resume it may restart the session clock at that time, then
 * removes the pending PauseTask, clears the background flag and inForeground, may retry trigger
 * URI registration, and passes wall-clock time to the session timer. On pause it posts a new
 * PauseTask two seconds out. Both paths call ensureHandler first, because they remove callbacks
 * from or post to the tracker's handler.
 */
package app.analytics;

import B1.SessionClock;
import com.google.android.gms.internal.measurement.T1_2;

public final class LifecycleRunnable implements Runnable {

    public final int kind;
    public final ActivityTracker owner;
    public final long time;

    public LifecycleRunnable(ActivityTracker owner, long time, int kind) {
        this.kind = kind;
        this.time = time;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ActivityTracker activityTracker = this.owner;
                activityTracker.checkWorkerThread();
                SessionClock activityTrackerStartTimeUptimeMillis = activityTracker.sessionClock;
                activityTracker.ensureHandler();
                activityTracker.getLogger().verbose.logWith(this.time, "Activity resumed, time");
                // With the foreground-on-resume flag on, the clock restarts when session tracking
                // is forced or inForeground is set. With the flag off, the persisted background
                // flag takes the place of inForeground.
                if (((MeasurementRuntime) activityTracker.runtime).config.isFlagEnabled(null, Flags.FOREGROUND_STATE_ON_RESUME)) {
                    if (((MeasurementRuntime) activityTracker.runtime).config.isSessionTrackingForced() || activityTracker.inForeground) {
                        ((ActivityTracker) activityTrackerStartTimeUptimeMillis.owner).checkWorkerThread();
                        ((ClockTask) activityTrackerStartTimeUptimeMillis.task).cancel();
                        // The clock task is cancelled before both times are reset, so a resume at
                        // 5000 leaves startTime = lastTime = 5000.
                        activityTrackerStartTimeUptimeMillis.startTime = this.time;
                        activityTrackerStartTimeUptimeMillis.lastTime = this.time;
                    }
                } else if (((MeasurementRuntime) activityTracker.runtime).config.isSessionTrackingForced() || activityTracker.getPrefs().backgroundFlag.get()) {
                    ((ActivityTracker) activityTrackerStartTimeUptimeMillis.owner).checkWorkerThread();
                    ((ClockTask) activityTrackerStartTimeUptimeMillis.task).cancel();
                    activityTrackerStartTimeUptimeMillis.startTime = this.time;
                    activityTrackerStartTimeUptimeMillis.lastTime = this.time;
                }
                // Cancel any pending pause and mark the tracker as back in the foreground.
                T1_2 activityTrackerPauseRunnable = activityTracker.pauseRunner;
                ActivityTracker pauseOwner = (ActivityTracker) activityTrackerPauseRunnable.c;
                pauseOwner.checkWorkerThread();
                PauseTask pendingPause = (PauseTask) activityTrackerPauseRunnable.b;
                // b is null until the first pause has stored a task.
                if (pendingPause != null) {
                    pauseOwner.handler.removeCallbacks(pendingPause);
                }
                pauseOwner.getPrefs().backgroundFlag.set(false);
                pauseOwner.checkWorkerThread();
                pauseOwner.inForeground = false;
                // Retries only when both the retry flag is on and a retry is marked pending.
                if (((MeasurementRuntime) pauseOwner.runtime).config.isFlagEnabled(null, Flags.TRIGGER_URI_RETRY) && pauseOwner.getTriggerUriRegistrar().retryPending) {
                    pauseOwner.getLogger().verbose.log("Retrying trigger URI registration in foreground");
                    pauseOwner.getTriggerUriRegistrar().registerTriggerUris();
                }
                RetryCallAdapter sessionTimer = activityTracker.sessionTimer;
                MeasurementRuntime runtime = (MeasurementRuntime) ((ActivityTracker) sessionTimer.tracker).runtime;
                ((ActivityTracker) sessionTimer.tracker).checkWorkerThread();
                // The timer gets the current wall-clock time, not the timestamp carried here, and
                // only while the runtime is enabled.
                if (runtime.isEnabled()) {
                    runtime.clock.getClass();
                    sessionTimer.onForeground(System.currentTimeMillis());
                }
                return;
            }
            default: {
                ActivityTracker activityTracker = this.owner;
                activityTracker.checkWorkerThread();
                activityTracker.ensureHandler();
                activityTracker.getLogger().verbose.logWith(this.time, "Activity paused, time");
                T1_2 activityTrackerPauseRunnable = activityTracker.pauseRunner;
                ActivityTracker pauseOwner = (ActivityTracker) activityTrackerPauseRunnable.c;
                long pausedAt = this.time;
                ((MeasurementRuntime) pauseOwner.runtime).clock.getClass();
                // The PauseTask takes both the wall-clock time now and the pause timestamp.
                // Keeping it in b lets the next resume remove it from the handler.
                activityTrackerPauseRunnable.b = new PauseTask(activityTrackerPauseRunnable, System.currentTimeMillis(), pausedAt);
                // Waits 2000 ms, so a resume inside that window removes the task before it runs.
                pauseOwner.handler.postDelayed((PauseTask) activityTrackerPauseRunnable.b, 2000);
                // Under forced session tracking the clock task is also cancelled at pause.
                if (((MeasurementRuntime) activityTracker.runtime).config.isSessionTrackingForced()) {
                    ((ClockTask) activityTracker.sessionClock.task).cancel();
                }
                return;
            }
        }
    }
}
