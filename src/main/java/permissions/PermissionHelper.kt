package permissions

import android.app.Activity
import androidx.core.app.ActivityCompat

/** Permission checks the app's compiled actions call. */
object PermissionHelper {
    /** Whether [activity] should show a rationale before asking for [permission] (the user refused it before). */
    @JvmStatic
    fun shouldShowRationale(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
