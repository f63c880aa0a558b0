/*
 * Builds Crashlytics process records for this app. getAppProcesses lists running processes that
 * share the app's uid. getCurrentProcessDetails finds this process among them by pid. If no match
 * is found, it builds a record from platform process-name APIs instead.
 */
package app.crash.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

object ProcessDetailsProvider {
    @JvmStatic
    fun getAppProcesses(context: Context): ArrayList<CrashlyticsReport.Session.Event.Application.ProcessDetails> {
        // Only processes with the app's own uid are reported, so other apps' processes are
        // excluded.
        val appUid = context.applicationInfo.uid
        val appProcessName = context.applicationInfo.processName

        val am = context.getSystemService(Context.ACTIVITY_SERVICE)
        // A missing ActivityManager or a null process list both yield an empty result instead of
        // throwing.
        return (am as? ActivityManager)?.runningAppProcesses
            .orEmpty()
            .filter { it.uid == appUid }
            .map {
                CrashlyticsReport.Session.Event.Application.ProcessDetails.builder()
                    .setProcessName(it.processName)
                    .setPid(it.pid)
                    .setImportance(it.importance)
                    .setDefaultProcess(
                        it.processName == appProcessName
                    )
                    .build()
            } as ArrayList<CrashlyticsReport.Session.Event.Application.ProcessDetails>
    }

    /**
     * Falls back to a synthetic record when the current pid is absent from the running list, for
     * example when that list is empty.
     */
    fun getCurrentProcessDetails(context: Context): CrashlyticsReport.Session.Event.Application.ProcessDetails {
        val pid = Process.myPid()
        return getAppProcesses(context).firstOrNull { it.pid == pid }
            ?: CrashlyticsReport.Session.Event.Application.ProcessDetails.builder()
                .setProcessName(
                    when {
                        // API 33 and above read the name from Process, API 28 to 32 from
                        // Application (with an empty string if that returns null), and older
                        // releases use an empty name.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
                        //noinspection NewApi
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
                        else -> ""
                    }
                )
                .setPid(pid)
                .setImportance(0)
                .setDefaultProcess(false)
                .build()
    }


}
