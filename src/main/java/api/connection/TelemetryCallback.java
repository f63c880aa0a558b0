/*
 * Completion listener that turns a finished Task into a telemetry record and sends it to the
 * ClientManager's handler as message 18. onComplete goes on only if the manager is active, the
 * root config is absent or has b set, a client is still stored under key, and that client is a g.
 * findTelemetryConfig then applies the client's allowlist, disallowlist and version limit. The
 * task's outcome is reduced to a status code and a connection result code, timing is added when
 * enabled, and everything travels in a ConnectionMessage with version, batch period and max calls.
 */
package api.connection;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class TelemetryCallback implements Z5.e_2 {
    public final ClientManager manager;
    public final int requestId;
    public final ClientKey key;
    public final long timeout;
    public final long startTime;

    public TelemetryCallback(ClientManager manager, int requestId, ClientKey key, long timeout, long startTime) {
        this.manager = manager;
        this.requestId = requestId;
        this.key = key;
        this.timeout = timeout;
        this.startTime = startTime;
    }

    /**
     * Returns the client's telemetry config only if it exists, has b set, accepts requestId and
     * has apiClient.version below e. Otherwise it returns null, and onComplete then drops the
     * record. For example, allowlist {3, 7} with requestId 5 gives null. No allowlist with
     * disallowlist {4}, version 1 and e of 2 returns the config.
     */
    public static com.google.android.gms.common.internal.j findTelemetryConfig(ApiClient apiClient, com.google.android.gms.common.internal.g gmsClient, int requestId) {
        com.google.android.gms.common.internal.j telemetryConfiguration = gmsClient.getTelemetryConfiguration();
        if (telemetryConfiguration != null && telemetryConfiguration.b) {
            int[] allowlist = telemetryConfiguration.d;
            // An allowlist takes precedence over the disallowlist
            if (allowlist != null) {
                int index = 0;
                while (true) {
                    if (index < allowlist.length) {
                        if (allowlist[index] == requestId) {
                            break;
                        } else {
                            index++;
                        }
                    } else {
                        // Reaching the end of the allowlist without a match rejects requestId.
                        return null;
                    }
                }
            } else {
                // With no allowlist, any id passes unless it is in the disallowlist. A null
                // disallowlist accepts every id.
                int[] disallowlist = telemetryConfiguration.f;
                if (disallowlist != null) {
                    int index = 0;
                    while (true) {
                        if (index >= disallowlist.length) {
                            break;
                        } else if (disallowlist[index] == requestId) {
                            return null;
                        } else {
                            index++;
                        }
                    }
                }
            }
            // Versions equal to or above e give null.
            if (apiClient.version < telemetryConfiguration.e) {
                return telemetryConfiguration;
            }
        }
        return null;
    }

    @Override
    public final void onComplete(Task task) {
        // Nothing is recorded once the manager is inactive.
        if (this.manager.isActive()) {
            com.google.android.gms.common.internal.s_2 rootConfig = (com.google.android.gms.common.internal.s_2) com.google.android.gms.common.internal.r_2.a().a;
            if (rootConfig == null || rootConfig.b) {
                ClientManager clientManager = this.manager;
                ClientKey clientKey = this.key;
                ApiClient apiClient = (ApiClient) clientManager.clients.get(clientKey);
                // If the client was removed after the call started, no record is sent.
                if (apiClient == null) {
                    return;
                }
                com.google.android.gms.common.api.e_2 client = apiClient.client;
                // Clients that are not of type g produce no record.
                if (client instanceof com.google.android.gms.common.internal.g) {
                    com.google.android.gms.common.internal.g gmsClient = (com.google.android.gms.common.internal.g) client;
                    boolean timingEnabled;
                    // A positive timeout turns timing on. The same value is later written as the
                    // record's start time.
                    if (this.timeout > 0) {
                        timingEnabled = true;
                    } else {
                        timingEnabled = false;
                    }
                    int gCoreServiceId = gmsClient.getGCoreServiceId();
                    int version;
                    int batchPeriod;
                    int maxCalls;
                    if (rootConfig != null) {
                        // The root config can only narrow timing, since c false turns it off. It
                        // also supplies batch period, max calls and version.
                        timingEnabled &= rootConfig.c;
                        batchPeriod = rootConfig.d;
                        maxCalls = rootConfig.e;
                        version = rootConfig.a;
                        // For a client that has connection info and is not connecting, its own
                        // config replaces timing and max calls. If that config is missing or
                        // rejects requestId, the record is suppressed.
                        if (gmsClient.hasConnectionInfo() && !gmsClient.isConnecting()) {
                            com.google.android.gms.common.internal.j telemetryConfig = findTelemetryConfig(apiClient, gmsClient, this.requestId);
                            if (telemetryConfig == null) {
                                return;
                            }
                            // Timing here ignores the root config's c, so a root config with c
                            // false is overridden.
                            timingEnabled = telemetryConfig.c && this.timeout > 0;
                            maxCalls = telemetryConfig.e;
                        }
                    } else {
                        // With no root config, version is 0, batch period 5000 and max calls 100.
                        // Timing stays as derived from timeout alone.
                        version = 0;
                        batchPeriod = 5000;
                        maxCalls = 100;
                    }
                    ClientManager clientManager2 = this.manager;
                    int statusCode;
                    int connectionResultCode;
                    // Success gives 0/0, and a Z5.s_2 with d set gives 100/-1. An h_2 failure
                    // gives its Status code plus its ConnectionResult code, or -1 when there is
                    // none; for example, Status 8 without a ConnectionResult gives 8/-1. Any other
                    // exception gives 101/-1. Any task that has not succeeded must be a Z5.s_2, or
                    // the cast throws.
                    if (task.j()) {
                        statusCode = 0;
                        connectionResultCode = 0;
                    } else if (((Z5.s_2) task).d) {
                        statusCode = 100;
                        connectionResultCode = -1;
                    } else {
                        Exception exception = task.f();
                        if (exception instanceof com.google.android.gms.common.api.h_2) {
                            Status status = ((com.google.android.gms.common.api.h_2) exception).a();
                            statusCode = status.a;
                            ConnectionResult connectionResult = status.d;
                            if (connectionResult != null) {
                                connectionResultCode = connectionResult.b;
                            } else {
                                connectionResultCode = -1;
                            }
                        } else {
                            statusCode = 101;
                            connectionResultCode = -1;
                        }
                    }
                    long startMillis;
                    long currentTimeMillis;
                    int duration;
                    // Duration is the elapsed-realtime difference from startTime, cast to int; for
                    // example, startTime 1000 and elapsedRealtime 1250 give 250. Without timing,
                    // both times are 0 and the duration is -1.
                    if (timingEnabled) {
                        startMillis = this.timeout;
                        long elapsedStart = this.startTime;
                        currentTimeMillis = System.currentTimeMillis();
                        duration = (int) (SystemClock.elapsedRealtime() - elapsedStart);
                    } else {
                        startMillis = 0;
                        currentTimeMillis = 0;
                        duration = -1;
                    }
                    com.google.android.gms.common.internal.q_2 invocation = new com.google.android.gms.common.internal.q_2(this.requestId,
                            statusCode, connectionResultCode, startMillis, currentTimeMillis, null, null, gCoreServiceId, duration);
                    ConnectionMessage connectionMessage = new ConnectionMessage(invocation, version, batchPeriod, maxCalls);
                    Handler handler = clientManager2.handler;
                    // The ConnectionMessage is sent as obj with what 18, and the manager's handler
                    // processes it on its own looper thread.
                    handler.sendMessage(handler.obtainMessage(18, connectionMessage));
                }
            }
        }
    }
}
