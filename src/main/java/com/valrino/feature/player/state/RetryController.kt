package com.valrino.feature.player.state

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Drives a one-per-second countdown. Any emitted count restarts it from that value, and zero or
 * below stops it.
 */
class RetryController(coroutineScope: CoroutineScope, val initialCount: Int) {

    val countFlow = MutableStateFlow(0)

    suspend fun reset() {
        countFlow.emit(0)
    }

    suspend fun emitCount(count: Int) {
        countFlow.emit(count)
    }

    /** Restarts the countdown from [initialCount]. */
    suspend fun restartFrom() = restartFrom(this)

    companion object {
        // Restarts the countdown of the given controller from its initial count.
        @JvmStatic
        suspend fun restartFrom(retryController: RetryController) {
            // With initialCount 3, the count goes 3, 2, 1, 0 over about three seconds.
            retryController.emitCount(retryController.initialCount)
        }
    }

    val countingDown get() = countingDown_.value

    private val countingDown_ = mutableStateOf(false)

    init {
        // Counts down by one every second while the count is positive.
        coroutineScope.launch {
            // collectLatest cancels a pending delay when a new count arrives, so reset() or a new
            // emitCount during the wait replaces the running countdown instead of adding to it.
            countFlow.collectLatest { count ->
                if (count <= 0) {
                    countingDown_.value = false
                } else {
                    countingDown_.value = true
                    delay(1000)
                    // Reads the current value rather than the captured count.
                    countFlow.emit(countFlow.value - 1)
                }
            }
        }
    }
}
