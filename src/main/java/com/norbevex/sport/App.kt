/*
 * Application entry that forces the Persian locale on the base context. On creation it starts
 * Firebase, the notification service, AppMetrica and AdTrace, forwards the Firebase Messaging push
 * token to AdTrace, and cancels the notification service scope on termination.
 */
package com.norbevex.sport

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.valrino.feature.notification.service.NotificationService
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.HiltAndroidApp
import app.di.AdTraceOnPause
import app.di.BaseApplication
import app.di.AdTraceOnResume
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceConfig
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import tracking.AdTraceLifecycleCallbacks

@HiltAndroidApp
class App : BaseApplication() {
    @Inject
    lateinit var surtur: NotificationService

    /**
     * Runs before onCreate; the locale is set on both the JVM default and the configuration so
     * resources resolve to fa.
     */
    override fun attachBaseContext(base: Context) {
        val locale = Locale("fa")
        Locale.setDefault(locale)
        val config = base.resources.configuration
        config.setLocale(locale)
        super.attachBaseContext(base.createConfigurationContext(config))
    }

    override fun onCreate() {
        super.onCreate()
        // Initialised first, because the messaging token request below needs Firebase.
        FirebaseApp.initializeApp(this)
        val notificationService = surtur
        // start runs on the service's own scope, so onCreate does not wait for it.
        notificationService.scope.launch { notificationService.start() }
        val configuration = AppMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build()
        AppMetrica.activate(this, configuration)
        AdTrace.onCreate(AdTraceConfig(this, "YOUR_ADTRACE_APP_TOKEN", "production"))
        AdTraceOnResume
        AdTraceOnPause
        registerActivityLifecycleCallbacks(AdTraceLifecycleCallbacks())
        surtur
        // A null token is ignored; AdTrace only receives non-null tokens.
        val onTokenReceived: (String?) -> Unit = { token -> if (token != null) AdTrace.setPushToken(token, this) }
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token -> onTokenReceived.invoke(token) }
    }

    override fun onTerminate() {
        super.onTerminate()
        surtur.scope.cancel()
    }
}
