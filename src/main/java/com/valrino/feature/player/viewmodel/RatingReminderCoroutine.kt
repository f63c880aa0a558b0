/*
 * Waits ten minutes in the view model scope, then calls deleteRating with the current time;
 * clearing the view model first skips it.
 */
package com.valrino.feature.player.viewmodel

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.minutes

internal class RatingReminderCoroutine(
    private val viewModel: PlayerViewModel2,
) {
    suspend fun run() {
        delay(10.minutes)
        viewModel.ratingUseCase.deleteRating(System.currentTimeMillis())
    }
}
