/*
 * Composable screen body that branches on a variant set by its constructor. Variant 0 drives the
 * splash flow from a SplashUiState, and any other value renders the home screen from a
 * HomeUiState. A private constructor stores untyped owner and callback slots. Invoke casts them
 * back to the types the matching public constructor accepted, so the uiState passed in must match
 * the variant.
 */
package com.valrino.feature.splash.ui.mobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import com.valrino.core.model.Event
import com.valrino.feature.home.model.HomeUiState
import com.valrino.feature.home.viewmodel.HomeViewModel
import com.valrino.feature.splash.model.SplashUiState
import dialogs.showConfirmDialog
import screens.HomeContent

/**
 * Screen content for a ui state: variant 0 renders the splash screen, variant 1 the home screen.
 */
class SplashContentLambda private constructor(
    private val variant: Int,
    private val owner: Any,
    private val firstArg: Function<*>,
    private val secondArg: Function<*>,
    private val onAction: (Any?) -> Unit,
    private val onSelect: (Any?) -> Unit,
) {
    /**
     * Splash variant: the navigation callback is stored as the owner.
     */
    constructor(
        onNavigateToMain: (Event?) -> Unit,
        firstArg: () -> Unit,
        secondArg: () -> Unit,
        onAction: (Any?) -> Unit,
        onSelect: (Any?) -> Unit,
    ) : this(0, onNavigateToMain, firstArg, secondArg, onAction, onSelect)

    /**
     * Argument order matters here: error goes into firstArg and onShowWeb goes into secondArg.
     */
    constructor(
        vm: HomeViewModel,
        onAction: (Any?) -> Unit,
        error: Function<*>,
        onSelect: (Any?) -> Unit,
        onShowWeb: (Any?) -> Unit,
    ) : this(1, vm, error, onShowWeb, onAction, onSelect)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(uiState: Any) {
        when (variant) {
            0 -> {
                val onNavigateToMain = owner as (Event?) -> Unit
                val state = uiState as SplashUiState
                val latestOnNavigateToMain = rememberUpdatedState(onNavigateToMain)
                val navigateToMain = remember(state, latestOnNavigateToMain) {
                    NavigateToMainCoroutine(state, latestOnNavigateToMain)
                }
                // The effect restarts when an update appears or disappears, and on each new state,
                // because navigateToMain is rebuilt for every state. rememberUpdatedState lets the
                // effect call the newest navigation callback without restarting.
                LaunchedEffect(state.update != null, navigateToMain) { navigateToMain(this) }
                // When there is no update, the effect has already navigated and nothing is drawn.
                // Otherwise the splash layout gets a navigation callback bound to this state's
                // event.
                if (state.update != null) {
                    val onNavigate = remember(onNavigateToMain, state) { { onNavigateToMain(state.event) } }
                    SplashLayout(
                        firstArg as () -> Unit,
                        state,
                        secondArg as () -> Unit,
                        onNavigate,
                        onAction,
                        onSelect,
                    )
                }
            }
            else -> {
                val vm = owner as HomeViewModel
                val error = firstArg
                val onShowWeb = secondArg as (Any?) -> Unit
                val state = uiState as HomeUiState
                // Only the first match is passed on, or null when the list is empty.
                val row = state.matchList.firstOrNull()
                val onRefresh = remember(vm) { vm::onRefreshClicked }
                val onScheduleClick = remember(vm) { vm::onScheduleClicked }
                // Clicking an item forwards it unchanged to onAction.
                val onItemClick = remember(onAction, error) { { item: Any? -> onAction(item) } }
                HomeContent(
                    state.date,
                    state.topTeams,
                    state.topGames,
                    row,
                    onRefresh,
                    state.listRefreshing,
                    onItemClick,
                    state.home,
                    onSelect,
                    onShowWeb,
                    state.slider,
                    state.footballVideos,
                    state.otherVideos,
                    onScheduleClick,
                    state.schedules,
                    null,
                )
                val rating = state.rating
                // The rating dialog appears only while the state carries rating data.
                if (rating != null) {
                    val context = LocalContext.current
                    val onRatingDismissed = remember(vm) { vm::onRatingDismissed }
                    val hasNeverAskAgain = rating.hasNeverAskAgain
                    val onNeverAskAgain = remember(vm) { vm::onNeverAskAgainClicked }
                    // The remember is keyed on context, state and vm, so rating always uses the
                    // current state and context.
                    val onRate = remember(context, state, vm) { { vm.onRateClicked(context, state) } }
                    showConfirmDialog(onRatingDismissed, onRate, hasNeverAskAgain, onNeverAskAgain, null)
                }
            }
        }
    }
}
