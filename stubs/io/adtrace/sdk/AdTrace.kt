// Stand-in for the AdTrace attribution SDK (io.adtrace.sdk, not served by Maven Central): does nothing but let the app's code run.
package io.adtrace.sdk

import android.content.Context

/** AdTrace's static entry point; only the calls the app makes, each doing nothing. */
object AdTrace {
    /** Starts the SDK with [config]. */
    @JvmStatic
    fun onCreate(config: AdTraceConfig) {}

    /** Reports that an activity of the app resumed. */
    @JvmStatic
    fun onResume() {}

    /** Reports that an activity of the app paused. */
    @JvmStatic
    fun onPause() {}

    /** Hands the push (FCM) token to the SDK. */
    @JvmStatic
    fun setPushToken(token: String, context: Context) {}

    /** Reports [event]. */
    @JvmStatic
    fun trackEvent(event: AdTraceEvent) {}
}
