@file:JvmName("ContextHelpers")

package app.error

import android.content.Context
import android.content.Intent
import androidx.core.net.toUri

/** Opens [url] (a web page, store or tel: link) in the app that handles it. */
fun Context.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, url.toUri()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
