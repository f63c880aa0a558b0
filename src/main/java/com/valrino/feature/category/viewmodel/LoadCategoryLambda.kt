/*
 * Fetches the teams for the view model's destination and publishes the result as its category
 * state. On success the state holds the destination title and the fetched items; on failure it
 * holds the mapped error.
 */
package com.valrino.feature.category.viewmodel

import androidx.work.I
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.valrino.feature.category.R
import com.valrino.feature.category.model.CategoryUiState
import result.Failure
import result.Success

internal class LoadCategoryLambda(
    private val viewModel: TeamCategoryViewModel
) {
    suspend operator fun invoke() {
        // The first argument is always true, and the destination's tags are passed through
        // unchanged.
        when (val res = viewModel.loadCategoryUseCase.fetchTeams(
            true,
            I.z(viewModel, R.string.categories_and_teams, viewModel.destination.title),
            viewModel.destination.tags
        )
        ) {
            is Success -> viewModel.updateCategories(
                CategoryUiState(
                    title = viewModel.destination.title,
                    items = res.value
                ).toSuccess()
            )

            is Failure -> viewModel.updateCategories(res.error.toError())
        }
    }
}
