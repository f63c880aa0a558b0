/*
 * Forwards the pause lifecycle event to the AdTrace SDK when invoked.
 */
package app.di

import io.adtrace.sdk.AdTrace

object AdTraceOnPause : () -> Unit {
    override operator fun invoke() {
        AdTrace.onPause()
    }
}
