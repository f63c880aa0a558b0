package com.valrino.feature.detail.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.statisticsPollingLoop(viewModel: StatisticsViewModel) {
    // Reload statistics once a minute while the scope is active
    while (isActive) {
        viewModel.loadStatistics()
        // The wait comes after the call, so the first load happens immediately and later ones
        // start one minute apart; loadStatistics launches and returns at once.
        delay(60000L)
    }
}
