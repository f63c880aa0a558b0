/*
 * Holds the category screen for one team destination read from the navigation route, and starts
 * loading as soon as it is created. Each load first posts a loading state and then hands the fetch
 * to LoadCategoryLambda in the view model scope.
 */
package com.valrino.feature.category.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.norbevex.common.model.State
import com.valrino.domain.category.usecase.GetTeamsUseCase
import com.valrino.feature.category.model.TeamDestination
import kotlinx.coroutines.launch

/**
 * ViewModel for the Team Category screen.
 */
class TeamCategoryViewModel(
    application: Application,
    val loadCategoryUseCase: GetTeamsUseCase,
    savedStateHandle: SavedStateHandle
) : CategoryBaseViewModel(application) {

    /**
     * This is declared above init because initializers run in declaration order, and the first
     * load reads destination.
     */
    val destination = savedStateHandle.toRoute<TeamDestination>()

    init {
        loadCategory()
    }

    fun loadCategory() {
        // Loading is set synchronously, so it is shown before the coroutine runs. The coroutine is
        // cancelled when the view model is cleared.
        updateCategories(State.Loading())
        viewModelScope.launch {
            LoadCategoryLambda(this@TeamCategoryViewModel)()
        }
    }

}
