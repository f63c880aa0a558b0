/*
 * After half a second, runs the latest refresh callback, then clears the refreshing flag.
 */
package com.valrino.designsystem.component.mobile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

internal suspend fun RefreshDelayCoroutine(
    latestOnRefreshDelegate: State<() -> Unit>,
    isRefreshingDelegate: MutableState<Boolean>,
) {
    delay(500)
    // Reading the State after the delay picks up any callback that was replaced during the wait.
    val refreshAction = latestOnRefreshDelegate.value
    refreshAction.invoke()
    isRefreshingDelegate.value = false
}
