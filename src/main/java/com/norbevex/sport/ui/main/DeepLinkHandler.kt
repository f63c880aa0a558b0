/*
 * Routes the data URI of each incoming Intent to the main controller when its graph matches the
 * link. Otherwise it goes to the fallback controller, but only if that controller has a current
 * destination and its graph matches. Intents without data are ignored, and links that neither
 * graph matches are dropped without any report.
 */
package com.norbevex.sport.ui.main

import android.content.Intent
import android.net.Uri
import androidx.core.util.Consumer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import t1.DeepLinkRequest
import v2.AppNavController

class DeepLinkHandler(
    activity: MobileActivity,
    private val navController: AppNavController,
    private val fallbackNavController: AppNavController,
) : Consumer<Intent> {


    override fun accept(intent: Intent) {
        val uri = intent.data ?: return

        // Only IllegalArgumentException and IllegalStateException from matching or navigating are
        // caught and logged; any other exception reaches the caller.
        try {

            if (navController.graph.matchDeepLink(DeepLinkRequest(uri)) != null) {
                navController.navigate(uri)
            } else {
                // the fallback controller is only used once it has a destination
                if (fallbackNavController.currentDestination != null) {
                    if (fallbackNavController.graph.matchDeepLink(DeepLinkRequest(uri)) != null) {
                        fallbackNavController.navigate(uri)
                    }
                }

            }
        } catch (e: IllegalArgumentException) {
            reportDeepLinkError(uri)
        } catch (e: IllegalStateException) {
            reportDeepLinkError(uri)
        }

    }

    private fun reportDeepLinkError(uri: Uri) {
        FirebaseCrashlytics.getInstance().log("handle deeplink mobile:$uri")
    }

}
