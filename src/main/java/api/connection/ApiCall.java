/*
 * Abstract unit of work run against a ClientRecord. Callers can check isSupported and
 * getRequiredFeatures before calling doExecute. Outcomes come back through notifyResult, onStatus
 * or onException, and the static helper turns a RemoteException into a Status for the onStatus
 * path.
 */
package api.connection;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.compose.foundation.text.input.internal.p_2;
import api.feature.Feature;
import com.google.android.gms.common.api.Status;

public abstract class ApiCall {
    public final int featureId;

    public ApiCall(int i) {
        this.featureId = i;
    }

    public abstract boolean isSupported(ClientRecord clientRecord);

    public abstract Feature[] getRequiredFeatures(ClientRecord clientRecord);

    public abstract void onStatus(Status status);

    public abstract void onException(Exception exception);

    public abstract void notifyResult(p_2 result, boolean flag);

    public abstract void doExecute(ClientRecord clientRecord) throws DeadObjectException;

    /**
     * Builds a Status with code 19 whose message is the exception's simple class name, a colon and
     * its localized message, e.g. "DeadObjectException: binder died"; a null message is rendered
     * as "null".
     */
    public static Status remoteExceptionToStatus(RemoteException remoteException) {
        String message = remoteException.getClass().getSimpleName() + ": " + remoteException.getLocalizedMessage();
        return new Status(19, message, null, null);
    }
}
