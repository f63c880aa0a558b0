/*
 * Runs one step of a stream retry, counted by retryCount. While delays remain, it shows the retry
 * state, waits the delay at the current count and then runs func. Past the last delay it publishes
 * a full PlayerError instead.
 */
package com.valrino.feature.player.viewmodel

import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.valrino.feature.player.model.PlayerError
import com.valrino.feature.player.state.AparatPlayerUiState
import com.valrino.feature.player.state.ErrorState
import com.valrino.feature.player.state.ReadyState
import kotlinx.coroutines.delay
import app.network.result.ApiError

suspend fun PlayerViewModel2.streamRetryCoroutine(
    exception: ApiError,
    data: AparatPlayerUiState,
    func: () -> Unit
) {
    if (retryCount.get() >= retryDelays.size) {
        eventChannel.value = PlayerError(
            error = exception,
            isMobile = false
        ).toError()
    } else {
        // The last retry shows ErrorState while it waits. With four delays, counts 0 to 2 show
        // ReadyState(true), count 3 shows ErrorState and count 4 gives up.
        if (retryCount.get() == retryDelays.lastIndex) {
            eventChannel.value = data.copy(
                loadState = ErrorState(
                    PlayerError(
                        error = exception,
                        isMobile = false
                    )
                )
            ).toSuccess()
        } else {
            eventChannel.value =
                data.copy(loadState = ReadyState(true)).toSuccess()
        }
        // The delay is read at the count before it is raised, so the first retry waits the first
        // delay.
        delay(retryDelays[retryCount.getAndIncrement()])
        func()
    }
}
