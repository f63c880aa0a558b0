/*
 * Downloads a VAST document as text with the loader's HTTP client. The request is built from the
 * loader's context, the target URL and the loader's ads URL.
 */
package com.norbevex.player.core.exo.ad

import util.toRequest
import java.io.IOException

internal class VastUrlFetcher(private val loader: VastAdsLoader, private val url: String) {
    @Throws(IOException::class)
    suspend fun fetch(): String {
        val request = toRequest(loader.context, url, loader.adsUrl)
        // Every failure, including a non-success status, leaves as a wrapped IOException; use
        // closes the response.
        return try {
            loader.dataSourceFactory.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("Unexpected code $response")
                response.body!!.string()
            }
        } catch (exception: Exception) {
            throw IOException(exception)
        }
    }
}
