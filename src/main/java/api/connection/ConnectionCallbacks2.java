/*
 * Callback contract for a connection coming up with a Bundle, or being suspended with an integer
 * cause.
 */
package api.connection;

import android.os.Bundle;

public interface ConnectionCallbacks2 {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);
}
