/*
 * Passes connection events from an underlying client on to a connector and a
 * ConnectionFailureListener. A successful connection hands this object to connector.c, and a
 * failure goes straight to the listener. A suspension looks up the ApiClient stored under
 * listener.key in listener.manager.clients: it fails that client with code 17 when it needs
 * sign-in, and otherwise forwards the cause. Responses arriving through w are wrapped in a
 * runnable and posted to handler. connector and listener are assigned from outside and must be set
 * before the matching callback fires, or it throws NullPointerException.
 */
package api.connection;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

public final class ApiClientImpl extends X5.c_2 implements com.google.android.gms.common.api.k_2,
        com.google.android.gms.common.api.l_2 {
    /**
     * The constructor assigns this to factory in every instance.
     */
    public static final F5.b_2 defaultFactory = W5.b_2.a;
    public final Context context;
    public final Handler handler;
    public final com.google.android.gms.common.internal.i_2 settings;
    public final Set scopes;
    public final F5.b_2 factory;
    public X5.a_2 connector;
    public ConnectionFailureListener listener;

    public ApiClientImpl(Context context, Handler handler, com.google.android.gms.common.internal.i_2 settings) {
        this.context = context;
        this.handler = handler;
        this.settings = settings;
        this.scopes = settings.a;
        this.factory = defaultFactory;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        this.connector.c(this);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        this.listener.notifyConnectionFailed(connectionResult);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ConnectionFailureListener connectionFailureListener = this.listener;
        // If the client has already left the map, the suspension is ignored.
        ApiClient apiClient = (ApiClient) connectionFailureListener.manager.clients.get(connectionFailureListener.key);
        if (apiClient != null) {
            // A client with signInRequired is failed with ConnectionResult 17 instead of being
            // told about the suspension.
            if (apiClient.signInRequired) {
                apiClient.fail(new ConnectionResult(17));
                return;
            }
            apiClient.onConnectionSuspended(cause);
        }
    }

    @Override
    public final void w(X5.g response) {
        e6.b_2 runnable = new e6.b_2(this, false, response, 7);
        // Handling of the response runs on handler's looper thread rather than on the thread that
        // called w.
        this.handler.post(runnable);
    }
}
