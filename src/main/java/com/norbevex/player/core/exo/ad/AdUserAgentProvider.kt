/*
 * Builds the ad tracking User-Agent in the form name/version (form factor; Android release). The
 * name is a brand label chosen from the host of a fixed URI, and the form factor comes from the UI
 * mode service.
 */
package com.norbevex.player.core.exo.ad

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import java.net.URI

/**
 * Builds the `User-Agent` string sent with ad tracking requests.
 */
internal object AdUserAgentProvider {

    /**
     * Each part falls back instead of throwing: an empty OS release, and version "0" when the
     * package lookup fails or has no versionName.
     */
    fun buildUserAgent(context: Context): String {
        val deviceType = uiModeFormFactor(context)
        val osVersion = Build.VERSION.RELEASE ?: ""
        val appName = context.brandName
        val appVersion = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull() ?: "0"
        return "$appName/$appVersion ($deviceType; Android $osVersion)"
    }

    /**
     * Any mode other than television, including a missing service, is reported as phone.
     */
    private fun uiModeFormFactor(context: Context): String {
        val manager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        return if (manager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            "TV"
        } else {
            "phone"
        }
    }

    private val Context.brandName: String
        get() {
            // If URI parsing throws or yields no host, the full fixed string is used in place of
            // the host.
            val baseUrl = runCatching { URI("https://games-tv.example").host }.getOrNull() ?: "https://games-tv.example"
            val host = baseUrl.lowercase()
            // Substrings are tested in order, so the longer pattern is checked before the shorter
            // one it contains; a host that matches none is returned unchanged as the name.
            return when {
                host.contains("moviehub.example") -> "MovieHub"
                host.contains("games-tv.example") -> "sport"
                host.contains("clips.streamhub.example") -> "short"
                host.contains("streamhub.example") -> "StreamHub"
                else -> baseUrl
            }
        }
}
