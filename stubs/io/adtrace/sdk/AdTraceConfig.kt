// Stand-in for the AdTrace attribution SDK (io.adtrace.sdk, not served by Maven Central): does nothing but let the app's code run.
package io.adtrace.sdk

import android.content.Context

/** AdTrace's start configuration: the app token and the environment ("production" or "sandbox"). */
class AdTraceConfig(val context: Context, val appToken: String, val environment: String)
