package com.valrino.feature.player.viewmodel

import com.valrino.data.match.repository.MatchRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

internal class SendStatCoroutine(
    private val viewModel: PlayerViewModel2,
) {
    suspend fun run() {
        // Reports playback stats once per interval for as long as the job runs.
        while (true) {
            val interval = 60.seconds
            delay(interval)
            // With no data yet this waits another interval.
            val uiData = viewModel.uiState.value.data ?: continue
            // Watched time grows by 60 per report, counting elapsed job time rather than actual
            // playback.
            viewModel.watchedTime += interval.inWholeSeconds
            // Player state is read on the main thread; the network call below stays on the
            // caller's dispatcher.
            val request = withContext(Dispatchers.Main) {
                VideoStatCollector(viewModel)
                    .collect()
            }

            (viewModel.sendStatUseCase.repository as MatchRepositoryImpl).api.service.sendStat(
                uiData.statLink,
                request,
            )
        }
    }
}
