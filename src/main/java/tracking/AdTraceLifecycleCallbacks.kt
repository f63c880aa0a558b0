/*
 * Reports activity resume and pause to AdTrace and ignores the other five lifecycle events. It
 * only takes effect once registered on the Application, where it then runs for every activity.
 */
package tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.di.AdTraceOnPause
import app.di.AdTraceOnResume

/** Forwards every activity's resume and pause to AdTrace for session tracking. */
class AdTraceLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) = AdTraceOnResume()

    override fun onActivityPaused(activity: Activity) = AdTraceOnPause()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
