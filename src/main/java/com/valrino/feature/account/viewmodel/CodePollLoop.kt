/*
 * Repeatedly verifies one login code for the view model until its stopped flag becomes true.
 */
package com.valrino.feature.account.viewmodel

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.codePollLoop(viewModel: AccountViewModel2, code: String) {
    /**
     * Verify the code every 5 seconds until polling is stopped
     */
    while (true) {
        if (viewModel.stopped.get()) {
            break
        }

        delay(5.seconds)

        // Join keeps checks sequential, and a stop set during the delay still lets one more check
        // run.
        launch {
            viewModel.verifyLoginCode(code)
        }.join()
    }
}
