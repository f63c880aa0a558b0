package util

import android.content.Context
import okhttp3.Request

/** A GET request for an ad or tracking URL, sent with the ads User-Agent. */
fun toRequest(context: Context, url: String, userAgent: String): Request =
    Request.Builder().url(url).header("User-Agent", userAgent).get().build()
