/*
 * Hands the five Compose states to a MainNavigationState and registers it as a destination-change
 * listener on the given controller.
 */
package com.norbevex.sport.ui.main

import androidx.compose.runtime.MutableState
import androidx.navigation.NavDestination
import v2.AppNavController

internal fun observeBackStack(
    navController: AppNavController,
    currentDestination: MutableState<NavDestination?>,
    selectedId: MutableState<Int?>,
    hasNavigateUp: MutableState<Boolean?>,
    isCategories: MutableState<Boolean?>,
    isHome: MutableState<Boolean?>,
) {
    // What is written into each state on a destination change is decided by MainNavigationState,
    // not here.
    navController.addOnDestinationChangedListener(
        MainNavigationState(
            currentDestination,
            selectedId,
            hasNavigateUp,
            isCategories,
            isHome,
        ),
    )
}
