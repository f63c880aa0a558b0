package com.valrino.feature.detail.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration.Companion.minutes

internal fun DetailViewModel.liveMinutePollingFlow() = flow {
    // Ticks once a minute until the match goes live or the state has no data
    while (true) {
        // The state is reread on every tick, so the flow ends on the first check after the match
        // goes live.
        val data = state.value?.data
        // With no data or a live match the flow completes without emitting.
        if (data == null || data.live) return@flow
        emit(Unit)
        delay(1.minutes)
    }
}
