/*
 * Runs one of several jobs chosen by kind, casting target and argument to the types that job
 * needs. The jobs are: load a session or look up an id through analytics, return the app instance
 * id only when consent allows, pass a queued payload's bytes to a target, delete or send cached
 * crash reports, clean up a crash session, or load through ProtoLoader. Any kind other than 0 to 5
 * falls to the ProtoLoader branch. A kind paired with the wrong objects fails with
 * ClassCastException inside call.
 */
package app.analytics;

import android.util.Log;

import app.collection.DataCollectionToken;
import app.crashfiles.FileStore;
import app.crashfiles.FileUtils;
import app.crashlytics.CrashController;
import app.crashlytics.ProtoLoader;
import app.helpers.TaskHelpers;
import app.tasks.TaskCompletionSource;

import com.google.android.gms.internal.pal.s4_2;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class CallableTask implements Callable {
    /**
     * Selects the branch in call, and so fixes the types that target and argument must have.
     */
    public final int kind;
    public final Object argument;
    public final Object target;

    public CallableTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Always uses kind 3, the branch that waits on the argument's future and then hands its
     * payload bytes to the target.
     */
    public CallableTask(com.google.android.gms.internal.pal.w1_2 argument, s4_2 target) {
        this.kind = 3;
        this.argument = argument;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws InterruptedException, ExecutionException {
        switch (this.kind) {
            case 0: {
                AnalyticsHolder holder = (AnalyticsHolder) this.target;
                // Kinds 0 and 1 call ensureStarted before any other use of the analytics core.
                holder.analytics.ensureStarted();
                return new SessionResult(holder.analytics.loadSession(((RequestInfo) this.argument).appId));
            }

            case 1: {
                AnalyticsCore core = ((AnalyticsHolder) this.target).analytics;
                core.ensureStarted();
                IdStore store = core.store;
                AnalyticsCore.requireNonNull(store);
                String id = (String) this.argument;

                return store.lookupId(id);
            }

            case 2: {
                AnalyticsCore analytics = (AnalyticsCore) this.target;
                RequestInfo request = (RequestInfo) this.argument;
                String appId = request.appId;
                com.google.android.gms.common.internal.J.i(appId);

                // Check primary consent type
                ConsentSettings settings = analytics.settingsFor(appId);
                ConsentType type = ConsentType.ANALYTICS_STORAGE;
                String id = null;
                // The id is produced only when analytics storage is granted both by the stored
                // settings for appId and by the consent string carried in the request. Either
                // denial logs the same warning and returns null.
                if (settings.isGranted(type)) {
                    // Check secondary consent type
                    ConsentSettings consentSettings = ConsentSettings.of(100, request.consent);
                    if (consentSettings.isGranted(type)) {
                        // Reached only when both grants hold; the id of the created request is the
                        // value returned.
                        id = analytics.createRequest(request).getId();
                    } else {
                        analytics.getLogger().notices.warn("Analytics storage consent denied. Returning null app instance id");
                    }
                } else {
                    analytics.getLogger().notices.warn("Analytics storage consent denied. Returning null app instance id");
                }
                return id;
            }

            case 3: {
                // get blocks until the future completes, and if the future failed, call throws
                // ExecutionException.
                Future future = ((com.google.android.gms.internal.pal.w1_2) this.argument).k;
                if (future != null) {
                    future.get();
                }

                final com.google.android.gms.internal.pal.h_2 payload = ((com.google.android.gms.internal.pal.w1_2) this.argument).j;

                // With no payload there is nothing to merge, so the call returns null without
                // touching the target.
                if (payload == null) {
                    return null;
                }

                try {
                    // Locking on the target keeps concurrent calls from passing bytes into the
                    // same object at once.
                    synchronized ((s4_2) this.target) {
                        final com.google.android.gms.internal.pal.z_2 builder = (s4_2) this.target;
                        final byte[] bytes = payload.e();
                        com.google.android.gms.internal.pal.t_2 registry = com.google.android.gms.internal.pal.t_2.a();
                        builder.h(bytes, bytes.length, registry);
                    }
                } catch (com.google.android.gms.internal.pal.J | NullPointerException e) {
                    // a payload that cannot be merged is skipped
                }
                return null;
            }

            case 4: {
                com.google.android.gms.common.internal.t_2 pending = (com.google.android.gms.common.internal.t_2) this.target;
                CrashController crashController = (CrashController) pending.c;
                // A null argument fails when unboxed in the test below, throwing
                // NullPointerException.
                Boolean send = (Boolean) this.argument;

                // When sending is declined, every cached report is deleted: files matching
                // crashFilter in the crash store's base directory, the contents of the open,
                // prepared and invalid directories, and the report store. The method then returns
                // an already-completed task.
                if (!send) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }

                    List<File> devFiles = (List<File>) FileStore.asList(
                            crashController.crashStore.baseDir.listFiles(CrashController.crashFilter));
                    for (File file : devFiles) {
                        file.delete();
                    }

                    FileStore fileStore = crashController.reports.persistence.store;

                    FileUtils.deleteAll(FileStore.asList(fileStore.openDir.listFiles()));
                    FileUtils.deleteAll(FileStore.asList(fileStore.preparedDir.listFiles()));
                    FileUtils.deleteAll(FileStore.asList(fileStore.invalidDir.listFiles()));

                    crashController.reportStore.clearAll(null);

                    return TaskHelpers.completed(null);
                }

                // Log levels 2 and 3 are Log.VERBOSE and Log.DEBUG, so each message appears only
                // when its tag is enabled at that level.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                }

                DataCollectionToken token = crashController.dataCollection;
                if (send) {
                    ((TaskCompletionSource) token.tokenSource).d(null);
                    // The continuation is scheduled on the controller's executor, and that same
                    // executor is also passed into the continuation.
                    Executor executor = (Executor) crashController.executorHolder.executor;

                    return ((Task) pending.b).k(executor,
                            new com.google.android.gms.internal.atv_ads_framework.r0_2(this, executor, false));
                } else {
                    token.getClass();
                    throw new IllegalStateException("An invalid data collection token was used.");
                }
            }

            case 5:
                // Cleans up the session whose name is given by the argument, passing Boolean.FALSE
                // as the flag, and returns null.
                CrashController.cleanupSession((CrashController) this.target, (String) this.argument, Boolean.FALSE);
                return null;

            default:
                // Also reached for any kind outside 0 to 5.
                return ProtoLoader.load(
                        (ProtoLoader) this.target,
                        (kotlin.reflect.jvm.internal.impl.serialization.deserialization.o_2) this.argument);
        }
    }
}
