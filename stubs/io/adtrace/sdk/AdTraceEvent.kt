// Stand-in for the AdTrace attribution SDK (io.adtrace.sdk, not served by Maven Central): does nothing but let the app's code run.
package io.adtrace.sdk

/** An event to report, named by its dashboard token. */
class AdTraceEvent(val eventToken: String)
