package extensions

import android.content.Context
import app.error.ContextHelpers

/** Opens [url] as [ContextHelpers.openUrl] does. */
fun Context.openUrl(url: String) = ContextHelpers.openUrl(this, url)
