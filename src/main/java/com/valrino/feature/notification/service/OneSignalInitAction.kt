package com.valrino.feature.notification.service

import android.util.Patterns
import android.webkit.URLUtil
import com.onesignal.OneSignal
import handler.NotificationPer
import kotlinx.coroutines.flow.first
import network.baseUrl

/**
 * Reads the current user once, then configures OneSignal with the app id, base URL, open handler
 * and user id before starting it with the context.
 */
class OneSignalInitAction(private val service: NotificationService) {
    suspend fun run() {
        val user = service.userUseCase.createLoader().first()
        val userIdentifier = user?.userId
        OneSignal.G(service.appConfig.appId)
        val tempUrl = service.appConfig.surturUrl
        // An invalid URL leaves baseUrl unchanged and only logs a message.
        if (URLUtil.isValidUrl(tempUrl) && Patterns.WEB_URL.matcher(tempUrl).matches()) {
            // The base URL must always end with a slash
            baseUrl = if (tempUrl.endsWith("/")) {
                tempUrl
            } else {
                "$tempUrl/"
            }
        } else {
            OneSignal.a(3, "Make sure the url is valid", null)
        }
        OneSignal.i = service.notificationOpenHandler
        // The handler is applied immediately only when both OneSignal.j is set and the handler is
        // non-null.
        if (OneSignal.j && OneSignal.i != null) {
            OneSignal.f()
        }
        OneSignal.h = NotificationPer(7)
        // Falls back to "1" when there is no user id
        var ppuid: String? = "1"
        // A null or empty userId keeps "1", so OneSignal.H never receives null here.
        userIdentifier?.let {
            ppuid = userIdentifier.ifEmpty { ppuid }
        }
        OneSignal.H(ppuid)
        OneSignal.u(service.context)
        OneSignal.E(service.appConfig.store)
    }
}
