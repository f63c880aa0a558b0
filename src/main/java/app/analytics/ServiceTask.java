/*
 * Runnable that hands a measurement payload to the app behind an AppMeasurementDynamiteService.
 * Kind 0 queues the payload on the service handler together with a freshly built request. Any
 * other kind delivers it straight to the client bridge along with the debug flag.
 */
package app.analytics;

import app.jobs.RunnableTask;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceTask implements Runnable {

    public final int kind;
    public final com.google.android.gms.internal.measurement.U_2 payload;
    public final AppMeasurementDynamiteService service;

    public ServiceTask(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.U_2 payload,
                       int kind) {
        this.kind = kind;
        this.payload = payload;
        this.service = service;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            default: {
                AppMeasurementDynamiteService service = this.service;
                MeasurementApp app = service.a;
                ClientBridge bridge = app.clientBridge;
                MeasurementApp.requireNonNull(bridge);
                com.google.android.gms.internal.measurement.U_2 payload = this.payload;
                MeasurementApp current = service.a;
                // debugMode is a nullable Boolean. Null counts as false, so the bridge gets true
                // only when debug mode was explicitly set to true.
                bridge.deliver(payload, current.debugMode != null && current.debugMode);
                return;
            }
            case 0: {
                ServiceHandler handler = this.service.a.serviceHandler();
                com.google.android.gms.internal.measurement.U_2 payload = this.payload;
                // Both assertions run before buildRequest and post, so their checks apply before
                // any task is queued.
                handler.assertConnected();
                handler.assertInitialized();
                RequestInfo request = handler.buildRequest(false);
                // The request, built with false, is posted as a RunnableTask of kind 8 along with
                // the handler and the payload.
                handler.post(new RunnableTask(8, handler, request, payload, false));
                return;
            }
        }
    }
}
