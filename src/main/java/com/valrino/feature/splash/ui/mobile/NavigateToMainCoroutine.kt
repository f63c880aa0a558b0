package com.valrino.feature.splash.ui.mobile

import androidx.compose.runtime.State
import com.valrino.core.model.Event
import com.valrino.feature.splash.model.SplashUiState
import kotlinx.coroutines.CoroutineScope

/**
 * Moves on to the main screen right away when no update is pending.
 */
class NavigateToMainCoroutine(
    private val state: SplashUiState,
    private val latestOnNavigateToMain: State<(Event?) -> Unit>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs once per effect launch, so navigation happens at most once per key change.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // With an update pending, the user has to act through the update content instead.
        if (state.update == null) {
            latestOnNavigateToMain.value(state.event)
        }
    }
}
