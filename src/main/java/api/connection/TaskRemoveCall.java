/*
 * Task that removes the registration stored under the null key in apiClient.tasks and then
 * completes taskSource with FALSE. A failing Status is wrapped in h_2, and other exceptions fail
 * taskSource as they are. isSupported and getRequiredFeatures look up the same null entry but
 * always answer false and null.
 */
package api.connection;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class TaskRemoveCall extends ApiTask {
    public final Z5.j taskSource;

    public TaskRemoveCall(int callType, Z5.j taskSource) {
        super(callType);
        this.taskSource = taskSource;
    }

    @Override
    public final boolean isSupported(ApiClient apiClient) {
        androidx.compose.ui.platform.K_2.r(apiClient.tasks.get(null));
        return false;
    }

    @Override
    public final C5.c_2[] getRequiredFeatures(ApiClient apiClient) {
        androidx.compose.ui.platform.K_2.r(apiClient.tasks.get(null));
        return null;
    }

    @Override
    public final void onFailure(Status status) {
        this.taskSource.c(new com.google.android.gms.common.api.h_2(status));
    }

    @Override
    public final void onException(Exception exc) {
        this.taskSource.c(exc);
    }

    @Override
    public final void doExecute(ApiClient apiClient) throws DeadObjectException {
        try {
            removeRegistration(apiClient);
        } catch (DeadObjectException e) {
            onFailure(remoteExceptionToStatus(e));
            // A DeadObjectException fails the task and is then rethrown. Other RemoteExceptions
            // are only reported through onFailure.
            throw e;
        } catch (RemoteException e) {
            onFailure(remoteExceptionToStatus(e));
        } catch (RuntimeException e) {
            // Runtime errors skip status conversion and fail taskSource with the exception itself.
            this.taskSource.c(e);
        }
    }

    @Override
    public final void notifyResult(androidx.compose.foundation.text.input.internal.p_2 holder, boolean value) {
    }

    public final void removeRegistration(ApiClient apiClient) {
        androidx.compose.ui.platform.K_2.r(apiClient.tasks.remove(null));
        this.taskSource.d(Boolean.FALSE);
    }
}
