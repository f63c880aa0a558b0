/*
 * Counts down from timeout minus currentTime, writing MM:SS into the chat UI state once per
 * second. When the count ends it clears the countdown, stops loading, marks the terms as read and
 * empties the input field.
 */
package com.valrino.feature.chat

import androidx.compose.ui.text.input.TextFieldValue
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class CountdownTimerLambda(
    private val timeout: Long,
    private val currentTime: Long,
    private val viewModel: ChatViewModel
) {
    suspend operator fun invoke() {
        // Each pass subtracts one and then waits a second, so the difference is treated as
        // seconds. For example, 125 shows 02:05, then 02:04.
        var remainingTime = timeout - currentTime

        // A zero or negative difference skips the loop and goes straight to the final reset. If
        // the coroutine is cancelled during delay, the reset never runs.
        while (remainingTime > 0) {
            viewModel.uiState.update { currentState ->
                val minutes = remainingTime / 60
                val seconds = remainingTime % 60
                currentState.copy(
                    banTimeOut = String.format(Locale.US, "%02d:%02d", minutes, seconds)
                )
            }
            remainingTime--

            delay(TimeUnit.SECONDS.toMillis(1)) // Wait for 1 second
        }

        // When the loop finishes, update the state one final time
        viewModel.uiState.update { currentState ->
            currentState.copy(
                banTimeOut = null,
                loading = false,
                isReadTerm = true,
                value = TextFieldValue()
            )
        }
    }
}
