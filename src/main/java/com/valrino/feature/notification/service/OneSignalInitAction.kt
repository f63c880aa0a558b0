package com.valrino.feature.notification.service

import com.onesignal.OneSignal
import handler.NotificationPer
import kotlinx.coroutines.flow.first

/**
 * Reads the current user once, then configures OneSignal with the app id, the open and foreground handlers
 * and user id before starting it with the context.
 */
class OneSignalInitAction(private val service: NotificationService) {
    suspend fun run() {
        val user = service.userUseCase.createLoader().first()
        val userIdentifier = user?.userId
        OneSignal.setAppId(service.appConfig.appId)
        // OneSignal 4.x sends to its own fixed address: the SDK has no setting for surturUrl (README).
        OneSignal.setNotificationOpenedHandler(service.notificationOpenHandler)
        OneSignal.setNotificationWillShowInForegroundHandler(NotificationPer(7))
        // Falls back to "1" when there is no user id
        var ppuid: String? = "1"
        // A null or empty userId keeps "1", so setExternalUserId never receives null here.
        userIdentifier?.let {
            ppuid = userIdentifier.ifEmpty { ppuid }
        }
        OneSignal.setExternalUserId(ppuid!!)
        OneSignal.initWithContext(service.context)
    }
}
