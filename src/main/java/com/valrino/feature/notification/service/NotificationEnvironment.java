/*
 * Handles an opened notification by starting the app's own launcher activity, carrying the
 * notification's launch URL as intent data when it has one.
 */
package com.valrino.feature.notification.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.valrino.core.model.AppConfig;

public final class NotificationEnvironment implements OneSignal.OSNotificationOpenedHandler {
    public final AppConfig appConfig;
    public final Context context;

    public NotificationEnvironment(Context context, AppConfig appConfig) {
        this.context = context;
        this.appConfig = appConfig;
    }

    /**
     * Opens the app's launcher activity; a notification's launch URL goes along as the intent's
     * data, which the activity routes as a deep link.
     */
    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage gives null when the package has no launcher activity, and then
        // nothing is started.
        if (intent == null) {
            return;
        }
        String url = result.getNotification().getLaunchURL();
        if (url != null && !url.isEmpty()) {
            intent.setData(Uri.parse(url));
        }
        // NEW_TASK is needed because the stored Context may not be an Activity; SINGLE_TOP reuses
        // an instance already on top instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
