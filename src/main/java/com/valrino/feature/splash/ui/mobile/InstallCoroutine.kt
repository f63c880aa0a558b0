/*
 * Suspending block that reads the State when it runs and calls the install callback that the State
 * holds at that moment.
 */
package com.valrino.feature.splash.ui.mobile

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class InstallCoroutine(private val latestOnInstall: State<() -> Unit>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        latestOnInstall.value()
    }
}
