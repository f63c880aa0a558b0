/*
 * Immutable record that keeps an ApiTask, its numeric call id and the api object it targets
 * together.
 */
package api.connection;

public final class CallHolder {
    public final ApiTask call;
    public final int callId;
    public final com.google.android.gms.common.api.j api;

    public CallHolder(ApiTask call, int callId, com.google.android.gms.common.api.j api) {
        this.call = call;
        this.callId = callId;
        this.api = api;
    }
}
