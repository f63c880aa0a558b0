/*
 * Forwards the resume lifecycle event to the AdTrace SDK when invoked.
 */
package app.di

import io.adtrace.sdk.AdTrace

object AdTraceOnResume : () -> Unit {
    override operator fun invoke() {
        AdTrace.onResume()
    }
}
