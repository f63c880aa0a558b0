/*
 * Per-client connection session owned by a ClientManager and identified by a ClientKey. Connection
 * results arriving through the d_2 callback are not handled inline but posted to the manager's
 * handler. Failures are routed to whichever ClientRecord is registered under the same key in the
 * manager's clients map.
 */
package api.connection;

import app.tasks.SignInRunnable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.internal.d_2;
import com.google.android.gms.common.internal.n_2;

import java.util.Set;

public final class ClientSession implements d_2 {

    public final ClientManager manager;
    public final e_2 api;
    public final ClientKey key;
    public n_2 accessor;
    public Set scopes;
    public boolean connected;

    public ClientSession(ClientManager clientManager, e_2 client, ClientKey clientKey) {
        this.manager = clientManager;
        this.accessor = null;
        this.scopes = null;
        this.connected = false;
        this.api = client;
        this.key = clientKey;
    }

    @Override
    public final void a(ConnectionResult result) {
        // Posting queues the work on the manager's handler thread, in order with its other posted
        // work, instead of running it on the caller's thread.
        this.manager.handler.post(new SignInRunnable(this, false, result, 6));
    }

    public final void notifyConnectionFailed(ConnectionResult connectionResult) {
        // The record is looked up on each call, so a key no longer in the map is silently skipped
        // rather than notified.
        ClientRecord clientRecord = (ClientRecord) this.manager.clients.get(this.key);
        if (clientRecord != null) {
            clientRecord.notifyFailure(connectionResult);
        }
    }
}
