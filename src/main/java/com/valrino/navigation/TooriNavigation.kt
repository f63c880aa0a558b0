package com.valrino.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import factory.appViewModel
import com.norbevex.toori.presentation.ui.TooriDetailsScreen
import com.norbevex.toori.presentation.ui.TooriListScreen
import com.norbevex.toori.presentation.ui.model.TooriDetailsDestination
import com.norbevex.toori.presentation.ui.model.TooriListDestination

/** Opens the toori list. */
fun NavController.navigateToTooriList() {
    navigate(TooriListDestination)
}

/** Opens the details of the toori with [id]. */
fun NavController.navigateToTooriDetails(id: Long) {
    navigate(TooriDetailsDestination(id))
}

/** Registers the toori list and details; a tapped toori opens its details, back pops [navController]. */
fun NavGraphBuilder.tooriGraph(navController: NavController) {
    composable<TooriListDestination> {
        // Back pops rather than navigates, so it returns to whichever screen opened the list.
        TooriListScreen(
            onBackClick = { navController.popBackStack() },
            onTooriClick = { navController.navigateToTooriDetails(it) },
            viewModel = appViewModel(),
        )
    }
    // Each opened toori has its own entry and view model, reading its id from that entry's route.
    composable<TooriDetailsDestination> {
        TooriDetailsScreen(onBackClick = { navController.popBackStack() }, viewModel = appViewModel())
    }
}
