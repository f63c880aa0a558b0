/*
 * Loads the leagues of one sport, named by the typed navigation route in SavedStateHandle. It
 * publishes Loading, then either a success state titled with the route's title or the converted
 * error. Loading starts from init and can be rerun through loadCategory.
 */
package com.valrino.feature.category.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.norbevex.common.model.State
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.valrino.domain.category.usecase.GetLeaguesUseCase
import com.valrino.feature.category.R
import com.valrino.feature.category.model.CategoryUiState
import com.valrino.feature.category.model.LeaguesDestination
import kotlinx.coroutines.launch
import result.Failure
import result.Success

class CategoryViewModel(
    application: Application,
    private val categoryUseCase: GetLeaguesUseCase,
    savedStateHandle: SavedStateHandle
) : CategoryBaseViewModel(application) {

    /**
     * The route is decoded once, at construction, so every rerun of loadCategory asks for the same
     * title and tags.
     */
    private val destination = savedStateHandle.toRoute<LeaguesDestination>()

    init {
        loadCategory()
    }

    fun loadCategory() {
        updateCategories(State.Loading())
        viewModelScope.launch {
            // The route title is formatted into the category_of_sport_title string resource and
            // passed along with the route tags. The first argument is true, as in the sport list
            // request.
            val categories =
                categoryUseCase.fetchLeagues(
                    true,
                    getApplication<Application>().getString(R.string.category_of_sport_title, destination.title),
                    destination.tags
                )
            when (categories) {
                is Success -> {
                    // The success title is the raw route title, not the formatted resource string
                    // sent in the request.
                    updateCategories(
                        CategoryUiState(
                            destination.title,
                            categories.value
                        ).toSuccess()
                    )
                }

                is Failure -> {
                    updateCategories(categories.error.toError())
                }
            }
        }
    }
}
