/*
 * Factories that build composable lambdas for a lazy-list sticky header and for navigation
 * destinations. Each factory captures its arguments and ignores the index or back stack entry it
 * receives. Where a wrapper object is built from those arguments, remember is keyed on them, so
 * the wrapper is recreated only when an argument changes. loginStatusDestination draws nothing: it
 * collects login state from a Hilt view model and drives a launched redirect effect from it.
 */
package com.valrino.designsystem.component.mobile

import A.P0_2
import account.AccountEditScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import category.CategoryScreen
import com.valrino.feature.account.ui.mobile.AccountActionDispatcher
import com.valrino.feature.account.ui.mobile.AccountScreen
import com.valrino.feature.account.viewmodel.LoginStatusViewModel
import com.valrino.navigation.LoginRedirectEffect
import v2.C_2

/**
 * Sticky header that draws [content] in a full-width box on the theme background.
 */
internal fun stickyHeaderContent(
    modifier: Modifier,
    content: @Composable () -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { _ ->
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background),
    ) {
        // The box paints the theme background under content. While the header is pinned, this
        // color sits between the header and the list items scrolling beneath it.
        content()
    }
}

/**
 * Destination showing [AccountEditScreen] with a remembered action for [navController] and [action].
 */
internal fun accountEditDestination(
    navController: C_2,
    action: Function<*>,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
    val onAction = remember(navController, action) {
        // Keyed on navController and action, the dispatcher is built once and reused across
        // recompositions. AccountEditScreen therefore receives the same callback object until one
        // of those inputs changes.
        AccountActionDispatcher(14, navController, action)
    }
    AccountEditScreen(onAction, null, null)
}

/**
 * Destination without UI that observes the login status and restarts the redirect
 * effect whenever the status changes.
 */
internal fun loginStatusDestination(
    first: Function<*>,
    second: Function<*>,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
    val viewModel: LoginStatusViewModel = hiltViewModel()
    val loginStatus = viewModel.loginStatus.collectAsState()
    val isLoggedIn = loginStatus.value
    val redirect = remember(loginStatus, first, second) {
        // The effect is remembered against the State holder, not its value, so the same block
        // survives status changes. The LaunchedEffect below is keyed on isLoggedIn, and reading
        // loginStatus.value above subscribes this lambda to recomposition. As a result, each new
        // login status cancels the running redirect and launches it again.
        LoginRedirectEffect(first, second, loginStatus, null)
    }
    LaunchedEffect(isLoggedIn, redirect)
}

/**
 * Destination showing [AccountScreen].
 */
internal fun accountDestination(
    action: () -> Unit,
    callback: (Any?, Any?) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
    AccountScreen(action, callback, null)
}

/**
 * Destination showing [CategoryScreen]; [forwardedCallback] is wrapped before it is passed on.
 */
internal fun categoryDestination(
    callback: (Any?) -> Unit,
    forwardedCallback: (Any?) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { _ ->
    val wrapped = remember(forwardedCallback) { P0_2(forwardedCallback, 23) }
    CategoryScreen(callback, wrapped, null)
}
