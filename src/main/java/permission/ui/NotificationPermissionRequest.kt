package permission.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import permissions.PermissionHelper

/**
 * The permission sheet's request (DispatchLambda's case 26): from API 33 asks for
 * POST_NOTIFICATIONS, or opens the app's settings once the user has refused it with a rationale;
 * below 33 nothing happens. [context] must be an Activity.
 */
class NotificationPermissionRequest(
    private val launcher: ActivityResultLauncher<String>,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33; below that nothing is
        // asked.
        if (Build.VERSION.SDK_INT >= 33) {
            // A context that is not an Activity throws ClassCastException here.
            val activity = context as Activity
            // After a refusal with a rationale, the app's settings page is opened instead of
            // asking again.
            if (PermissionHelper.shouldShowRationale(activity, "android.permission.POST_NOTIFICATIONS")) {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // The package URI points the settings screen at this app's own details page.
                intent.data = Uri.parse("package:" + activity.packageName)
                activity.startActivity(intent)
            } else {
                launcher.launch("android.permission.POST_NOTIFICATIONS")
            }
        }
    }
}

/** A [NotificationPermissionRequest] over a remembered permission launcher and the current context. */
@Composable
fun rememberNotificationPermissionRequest(): () -> Unit {
    // The grant result is not handled here.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    val context = LocalContext.current
    // The request is rebuilt only when the launcher or the context changes, so callers get a
    // stable lambda.
    return remember(launcher, context) { NotificationPermissionRequest(launcher, context) }
}
