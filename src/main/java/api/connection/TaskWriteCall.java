/*
 * Task that runs a registered MethodOperation against apiClient.client and passes it taskSource,
 * so the operation itself completes the task. Feature checks come from the ChatInputBarLambda it
 * holds: its features list and autoResolve flag. A failing Status completes taskSource with m_2
 * when status.c is set, and with h_2 otherwise. notifyResult records the task's outcome in
 * holder's map and attaches a T1_2 listener to the task.
 */
package api.connection;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.T1_2;

import java.util.Map;

public final class TaskWriteCall extends ApiTask {
    public final Z5.j taskSource;
    public final ChatInputBarLambda feature;
    public final ErrorMapper exceptionMapper;

    public TaskWriteCall(int callType, ChatInputBarLambda feature, Z5.j taskSource, ErrorMapper exceptionMapper) {
        super(callType);
        this.taskSource = taskSource;
        this.feature = feature;
        this.exceptionMapper = exceptionMapper;
        // The message names call type 2 as best-effort. Combining it with autoResolve is rejected
        // at construction, before the object can be used.
        if (callType == 2 && feature.autoResolve) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final boolean isSupported(ApiClient apiClient) {
        return this.feature.autoResolve;
    }

    @Override
    public final C5.c_2[] getRequiredFeatures(ApiClient apiClient) {
        return this.feature.features;
    }

    @Override
    public final void onFailure(Status status) {
        ErrorMapper errorMapper = this.exceptionMapper;
        ((F6.f_2) errorMapper).getClass();
        com.google.android.gms.common.api.h_2 exception;
        if (status.c != null) {
            exception = new com.google.android.gms.common.api.m_2(status);
        } else {
            exception = new com.google.android.gms.common.api.h_2(status);
        }
        this.taskSource.c(exception);
    }

    @Override
    public final void onException(Exception exc) {
        this.taskSource.c(exc);
    }

    @Override
    public final void doExecute(ApiClient apiClient) throws DeadObjectException {
        Z5.j taskCompletionSource = this.taskSource;
        try {
            // The cast requires feature to be a MethodRegistration. Any other ChatInputBarLambda
            // throws ClassCastException, which is a RuntimeException and so fails taskSource
            // through the last catch.
            MethodOperation methodOperation = ((MethodRegistration) this.feature).operation;
            com.google.android.gms.common.api.e_2 client = apiClient.client;
            methodOperation.consumer.accept(client, taskCompletionSource);
        } catch (DeadObjectException e) {
            // Rethrown untouched; the task is not failed here.
            throw e;
        } catch (RemoteException e) {
            onFailure(remoteExceptionToStatus(e));
        } catch (RuntimeException e) {
            taskCompletionSource.c(e);
        }
    }

    @Override
    public final void notifyResult(androidx.compose.foundation.text.input.internal.p_2 holder, boolean value) {
        Map map = (Map) holder.b;
        Z5.j taskCompletionSource = this.taskSource;
        // value is stored keyed by taskSource in the map held in holder.b, before T1_2 is attached
        // to the task.
        map.put(taskCompletionSource, Boolean.valueOf(value));
        taskCompletionSource.a.a(new T1_2(4, holder, taskCompletionSource));
    }
}
