/*
 * Listener that XhrPollingTransport attaches to a request's events, with kind choosing the action.
 * Kind 1 re-emits request headers on the transport at once, on the calling thread; kinds 0, 2, 3
 * and any other value post a SocketTask of kind 1, 2, 3 and 4 respectively to the main thread with
 * the event's arguments.
 */
package net.valroza;

import listeners.EventCallback;

import threading.MainThreadPoster;

public final class TransportListener implements EventCallback {
    public final int kind;
    public final XhrPollingTransport transport;

    public TransportListener(XhrPollingTransport transport, int kind) {
        this.kind = kind;
        this.transport = transport;
    }

    @Override
    public final void call(Object... args) {
        switch (kind) {
            case 0:
                MainThreadPoster.post(new SocketTask(1, this, args));
                return;
            case 1:
                {
                    // Only the first argument is forwarded, in a new one-element array.
                    Object[] headers = {args[0]};
                    transport.emit("requestHeaders", headers);
                    return;
                }
            case 2:
                MainThreadPoster.post(new SocketTask(2, this, args));
                return;
            case 3:
                MainThreadPoster.post(new SocketTask(3, this, args));
                return;
            default:
                MainThreadPoster.post(new SocketTask(4, this, args));
                return;
        }
    }
}
