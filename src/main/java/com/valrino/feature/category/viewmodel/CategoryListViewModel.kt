/*
 * Loads the sport list when the view model is created, and again on each call to loadCategories.
 * It publishes Loading first, then either a success state with an empty title and the fetched
 * list, or the converted error.
 */
package com.valrino.feature.category.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.norbevex.common.model.State
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.valrino.domain.category.usecase.GetSportsUseCase
import com.valrino.feature.category.model.CategoryUiState
import kotlinx.coroutines.launch
import result.Failure
import result.Success

class CategoryListViewModel(
    application: Application,
    private val categoriesUseCase: GetSportsUseCase
) : CategoryBaseViewModel(application) {

    init {
        loadCategories()
    }

    /**
     * Can be called again to reload. Each call resets the state to Loading before the request
     * starts.
     */
    fun loadCategories() {
        updateCategories(State.Loading())
        viewModelScope.launch {
            // The request runs in viewModelScope, so it is cancelled if the view model is cleared
            // before it returns.
            val categories = categoriesUseCase.fetchSports(true)
            when (categories) {
                is Success -> {
                    updateCategories(CategoryUiState("", categories.value).toSuccess())
                }

                is Failure -> {
                    updateCategories(categories.error.toError())
                }
            }
        }
    }
}
