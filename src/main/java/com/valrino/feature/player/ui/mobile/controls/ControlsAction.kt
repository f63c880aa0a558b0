/*
 * Holds four unrelated callbacks in one class whose three slots are cast according to element.
 * Element 0 handles a float value change, 1 handles a string selection followed by a list scroll
 * task, and 2 fills a lazy list with detail info sections. Any other value fills a list with match
 * predictions. The casts are unchecked, so the slot values given at construction must match the
 * chosen element or invoke throws ClassCastException.
 */
package com.valrino.feature.player.ui.mobile.controls

import androidx.compose.foundation.gestures.z_2
import androidx.compose.foundation.lazy.A_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.h0_2
import com.valrino.designsystem.component.mobile.ListItemLookup
import com.valrino.feature.chat.ui.ChatItemContent
import com.valrino.feature.detail.model.InfoUiState
import com.valrino.feature.detail.model.PredictionUiState
import com.valrino.feature.shared.ui.mobile.ListScrollTask
import detailcards.DetailCardContent
import detailsections.DetailSectionContent
import kotlinx.coroutines.u_2
import kotlinx.coroutines.w_2

// The element value selects which of the four bodies runs.
class ControlsAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val element: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (element) {
            0 -> {
                val onValueChange = first as (Float) -> Unit
                val isEnabled = second as d0_2<*>
                val valueState = third as b0_2
                val value = p1 as Float
                val floatValue = value
                // h(floatValue) and onValueChange run only while isEnabled holds true; otherwise
                // the new value is dropped.
                if (isEnabled.value as Boolean) {
                    (valueState as h0_2).h(floatValue)
                    onValueChange.invoke(value)
                }
            }
            1 -> {
                val onSelect = first as (String) -> Unit
                val scope = second as u_2
                val listState = third as A_2
                val selectedValue = p1 as String
                // onSelect runs synchronously first; only then is a ListScrollTask for listState
                // handed to w_2.y with scope.
                onSelect.invoke(selectedValue)
                w_2.y(scope, null, null, ListScrollTask(listState, null), 3)
            }
            2 -> {
                val state = first as InfoUiState
                val onTeamLineUpAction = second as () -> Unit
                val onStandingAction = third as () -> Unit
                // Each section that passes its check adds one entry via u_2.v, so the list order
                // is line-up, standings, head-to-head, then featured player, and absent data adds
                // nothing.
                val listScope = p1 as androidx.compose.foundation.lazy.j

                // Team line-up, only if present
                val teamLineUp = state.teamLineUp
                if (teamLineUp != null) {
                    val lineUpContent = DetailSectionContent(state, teamLineUp, onTeamLineUpAction, 9)
                    androidx.compose.foundation.u_2.v(listScope, R.e_2(-278932012, lineUpContent, true), 3)
                }

                // Tournament standings, only if present and not empty
                if (state.tournamentInfo != null && !state.tournamentInfo!!.standing.isEmpty()) {
                    // The standings content gets state and onStandingAction, while the line-up
                    // content gets the teamLineUp value read above.
                    val standingContent = z_2(23, state, onStandingAction)
                    androidx.compose.foundation.u_2.v(listScope, R.e_2(-1607359628, standingContent, true), 3)
                }

                // Latest H2H matches, only if present and not empty
                val latestH2HMatch: Collection<*>? = state.latestH2HMatch
                if (latestH2HMatch != null && !latestH2HMatch.isEmpty()) {
                    val h2hContent = DetailCardContent(state, 4)
                    androidx.compose.foundation.u_2.v(listScope, R.e_2(1659445981, h2hContent, true), 3)
                }

                // Featured player card, only if present
                val featuredPlayer = state.featuredPlayer
                if (featuredPlayer != null) {
                    val featuredContent = DetailCardContent(featuredPlayer, 2)
                    androidx.compose.foundation.u_2.v(listScope, R.e_2(-479591078, featuredContent, true), 3)
                }
            }
            else -> {
                val state = first as PredictionUiState
                val predictionOptions = second as A3.h_2
                val itemRenderer = third as Function4<*, *, *, *, *>
                val listScope = p1 as androidx.compose.foundation.lazy.j
                // Adds matchPredictions.size entries to listScope in one q call; an empty list
                // adds no entries.
                val matchPredictions = state.matchPredictions
                val size = matchPredictions.size
                val keyLookup = ListItemLookup(matchPredictions, 9)
                val contentTypeLookup = ListItemLookup(matchPredictions, 10, false)
                val itemContent = ChatItemContent(matchPredictions, state, predictionOptions, itemRenderer, 2)
                listScope.q(size, keyLookup, contentTypeLookup, R.e_2(802480018, itemContent, true))
            }
        }
    }
}
