/*
 * Writes a Rating, built from the incoming status and the store link in the view model's config,
 * into home state, with a default state used when data is absent.
 */
package com.valrino.feature.home.viewmodel

import com.norbevex.common.model.toSuccess
import com.valrino.domain.rating.model.RatingStatus
import com.valrino.feature.home.model.Rating
import kotlinx.coroutines.flow.update

internal class RatingStatusCollector(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke(status: RatingStatus) {
        viewModel.stateFlow.update {
            viewModel.orDefaultState(it.data)
                .copy(rating = Rating(status.hasNeverAskAgain, viewModel.config.storeLink))
                .toSuccess()
        }
    }
}
