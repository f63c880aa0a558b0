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
            // With no data yet this loops again at once without suspending, so it spins until data
            // appears.
            val uiData = viewModel.uiState.value.data ?: continue
            val interval = 60.seconds
            delay(interval)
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
