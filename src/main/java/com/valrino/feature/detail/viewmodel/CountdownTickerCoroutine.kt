package com.valrino.feature.detail.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits the remaining time once per second until it drops below zero.
internal suspend fun FlowCollector<Long>.countdownTickerCoroutine(
    remainTime: Long,
) {
    var counter = remainTime
    // Emits remainTime, then every 1000 ms lower while non-negative; 2500 yields 2500, 1500, 500.
    while (counter >= 0) {
        emit(counter)
        counter -= 1000
        delay(1000)
    }
}
