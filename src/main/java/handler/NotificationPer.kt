package handler

import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

/**
 * OneSignal's foreground handler, built with kind 7 by OneSignalInitAction: a notification that
 * arrives while the app is open is shown as it came.
 */
class NotificationPer(val kind: Int) : OneSignal.OSNotificationWillShowInForegroundHandler {
    override fun notificationWillShowInForeground(event: OSNotificationReceivedEvent) {
        // complete must be called to finish the event. Passing the notification shows it
        // unchanged.
        event.complete(event.notification)
    }
}
