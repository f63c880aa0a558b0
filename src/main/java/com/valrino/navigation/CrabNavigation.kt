package com.valrino.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import factory.appViewModel
import com.norbevex.crab.presentation.ui.CrabScreen
import com.valrino.navigation.screen.Screen

/** Opens the crab screen. */
fun NavController.navigateToCrab() {
    navigate(Screen.Crab)
}

/** Registers the crab screen; its back button calls [onBackClick], its toori button [onTooriClick]. */
fun NavGraphBuilder.addCrabDestination(onBackClick: () -> Unit, onTooriClick: () -> Unit) {
    composable<Screen.Crab> {
        // The view model comes from this back-stack entry's store, so each visit to the screen
        // gets its own.
        CrabScreen(onBackClick = onBackClick, onTooriClick = onTooriClick, viewModel = appViewModel())
    }
}
