/*
 * Receives a connection's outcome: success with a Bundle, failure with a ConnectionResult, or
 * suspension with an int code.
 */
package api.connection;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionCallbacks {
    void onConnected(Bundle bundle);

    void onConnectionFailed(ConnectionResult connectionResult);

    void onConnectionSuspended(int i);
}
