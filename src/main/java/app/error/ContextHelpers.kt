package app.error

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.norbevex.sport.R

/** Opening links outside the app's pages. */
object ContextHelpers {
    /** The scheme of the app's own links. */
    const val APP_SCHEME = "valrino"

    /**
     * Views [url] with an ACTION_VIEW intent: the app's own scheme stays in this app, any other link
     * opens in a new task; without an app to open it, a message says so.
     */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Links in the app's own scheme are pinned to this package. They reuse an existing
        // activity rather than stacking a new one.
        if (uri.scheme == APP_SCHEME) {
            intent.setPackage(context.packageName)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        } else {
            // NEW_TASK is required when context is not an activity. CLEAR_TASK clears the target
            // task first.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Without a matching app, startActivity throws ActivityNotFoundException; a toast is shown
        // instead of a crash.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, context.getString(R.string.link_no_app), Toast.LENGTH_SHORT).show()
        }
    }

    /** Opens a store or web [link] as [openUrl] does. */
    @JvmStatic
    fun openLink(context: Context, link: String) = openUrl(context, link)
}

/** Views [url] as [ContextHelpers.openUrl] does. */
fun Context.openUrl(url: String) = ContextHelpers.openUrl(this, url)
