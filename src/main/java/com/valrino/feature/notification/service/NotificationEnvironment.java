package com.valrino.feature.notification.service;

import android.content.Context;

import com.valrino.core.model.AppConfig;

/**
 * Immutable pair of the Android context and app config handed to notification code together.
 */
public final class NotificationEnvironment {
    public final AppConfig appConfig;
    public final Context context;

    public NotificationEnvironment(Context context, AppConfig appConfig) {
        this.context = context;
        this.appConfig = appConfig;
    }
}
