/*
 * Packs several unrelated callbacks into one class: the kind given at construction decides the
 * branch, and also which types owner and the three arguments must have, so a mismatch fails at the
 * first cast. Kinds 0, 5 and 7 show an ApiError's message with a retry callback bound to a view
 * model, and kind 3 does the same for a MatchDetailsError unless it marks empty content. Kinds 1,
 * 2 and 4 each draw one lazy-list item, and kind 6 fills a FlowRow with icon labels. Every other
 * kind places one navigation argument into a RouteBuilder.
 */
package app.detail.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.navigation.CollectionNavType
import androidx.navigation.NavType
import cards.FeaturedPlayerCard
import cards.LatestH2HMatchCard
import com.valrino.designsystem.component.mobile.DetailContentPlaceholder
import com.valrino.domain.match.model.FeaturedPlayer
import com.valrino.feature.detail.model.DetailUiState
import com.valrino.feature.detail.model.InfoUiState
import com.valrino.feature.detail.model.MatchDetailsError
import com.valrino.feature.detail.model.TeamSectionInfo
import com.valrino.feature.detail.viewmodel.DetailViewModel
import com.valrino.feature.detail.viewmodel.MatchDetailsViewModel
import com.valrino.feature.detail.viewmodel.PredictionViewModel
import com.valrino.feature.home.viewmodel.HomeViewModel
import com.onesignal.O0_2
import errors.toErrorMessage
import labels.IconLabel
import app.network.result.ApiError
import placement.ArgumentPlacement
import resources.stringResource
import routes.RouteBuilder
import section.SectionTitle

// Shared three-argument function object; [kind] selects which body runs for [owner].
class DetailLambda(val owner: Any, val kind: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val viewModel = owner as DetailViewModel
                val error = p1 as ApiError
                val composer = p2 as Composer
                val message = error.toErrorMessage(composer)
                // The retry reference is rebuilt only when a different DetailViewModel instance
                // arrives, or when the slot is still empty on first composition; otherwise the
                // remembered viewModel::refresh is reused, so O0_2.b gets the same function object
                // on each recomposition.
                val invalid = composer.changedInstance(viewModel)
                var onRetry = composer.rememberedValue()
                if (invalid || onRetry == Composer.Empty) {
                    onRetry = viewModel::refresh
                    composer.updateRememberedValue(onRetry)
                }
                O0_2.b(message, null, null, onRetry as Function0<*>, composer, 0, 6)
            }
            1 -> {
                val team = owner as TeamSectionInfo
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val dirty = p3 as Int
                // With dirty = 16, dirty and 0x11 is 16, so the first argument is false and bit 0
                // is clear, and shouldExecute may skip to the group end; with dirty = 0 or 17 the
                // comparison is true. Kinds 2 and 4 repeat this test, and none of the three uses
                // the LazyItemScope.
                if (composer.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
                    SectionTitle(stringResource(team.positionHeader.value, composer), null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val player = owner as FeaturedPlayer
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val dirty = p3 as Int
                if (composer.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
                    FeaturedPlayerCard(player, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val viewModel = owner as MatchDetailsViewModel
                val state = p1 as MatchDetailsError
                val composer = p2 as Composer
                // Empty content shows only the placeholder, with no retry. The two replace-group
                // keys keep each branch's remembered slots apart, so switching branches does not
                // reuse the other branch's retry callback.
                if (state.isEmptyContent) {
                    composer.startReplaceGroup(-1888429243)
                    DetailContentPlaceholder(0, 1, composer, null)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1888385750)
                    val message = state.callError.toErrorMessage(composer)
                    val invalid = composer.changedInstance(viewModel)
                    var onRetry = composer.rememberedValue()
                    if (invalid || onRetry == Composer.Empty) {
                        onRetry = viewModel::onRefresh
                        composer.updateRememberedValue(onRetry)
                    }
                    O0_2.b(message, null, null, onRetry as Function0<*>, composer, 0, 6)
                    composer.endReplaceGroup()
                }
            }
            4 -> {
                val info = owner as InfoUiState
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val dirty = p3 as Int
                if (composer.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
                    LatestH2HMatchCard(info.latestH2HMatch, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val viewModel = owner as PredictionViewModel
                val error = p1 as ApiError
                val composer = p2 as Composer
                val message = error.toErrorMessage(composer)
                // Same remembering pattern as kind 0, keyed on the PredictionViewModel and bound
                // to its onRefresh.
                val invalid = composer.changedInstance(viewModel)
                var onRetry = composer.rememberedValue()
                if (invalid || onRetry == Composer.Empty) {
                    onRetry = viewModel::onRefresh
                    composer.updateRememberedValue(onRetry)
                }
                O0_2.b(message, null, null, onRetry as Function0<*>, composer, 0, 6)
            }
            6 -> {
                val uiState = owner as DetailUiState
                val flowRowScope = p1 as FlowRowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // If bits 1 and 2 carry nothing about the scope, they are filled from
                // composer.changed: 4 if the FlowRowScope differs from last time, 2 if not. For
                // example, changed = 0 with an unchanged scope becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(flowRowScope)) 4 else 2)
                }
                // changed = 18 gives 18 and 0x13 = 18 with bit 0 clear, so the labels may be
                // skipped; changed = 2 gives 2 and they are drawn. scopeFlags keeps bits 1 to 3,
                // so each IconLabel receives the scope's change state.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val scopeFlags = changed and 0xe
                    IconLabel(flowRowScope, uiState.persianStartTime, 2131231049, null, composer, scopeFlags)
                    // A blank or null reporter name still opens an empty replace group, so both
                    // branches share the single endReplaceGroup below.
                    if (uiState.reporterName.isNullOrBlank()) {
                        composer.startReplaceGroup(1807381419)
                    } else {
                        composer.startReplaceGroup(1810637752)
                        IconLabel(flowRowScope, uiState.reporterName, 2131231072, null, composer, scopeFlags)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val viewModel = owner as HomeViewModel
                val error = p1 as ApiError
                val composer = p2 as Composer
                val message = error.toErrorMessage(composer)
                val invalid = composer.changedInstance(viewModel)
                var onRetry = composer.rememberedValue()
                if (invalid || onRetry == Composer.Empty) {
                    onRetry = viewModel::onRefreshClicked
                    composer.updateRememberedValue(onRetry)
                }
                O0_2.b(message, null, null, onRetry as Function0<*>, composer, 0, 6)
            }
            else -> {
                // Used for every kind other than 0 to 7. name is passed as the element index to
                // the route's serial descriptor, and navArgument is the argument name.
                val builder = owner as RouteBuilder
                val name = p1 as Int
                val navArgument = p2 as String
                val source = p3 as NavType<*>
                when (
                    if (source is CollectionNavType || builder.schema.descriptor.isElementOptional(index = name)) {
                        ArgumentPlacement.QUERY
                    } else {
                        ArgumentPlacement.PATH
                    }
                ) {
                    ArgumentPlacement.PATH -> builder.appendPathArgument(
                        "{$navArgument}")
                    ArgumentPlacement.QUERY -> builder.appendQueryArgument(
                        navArgument, "{$navArgument}")
                }
            }
        }
    }
}
