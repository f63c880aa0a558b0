package detail.statistics.ui

import L5.formatValue

import Y3.AppPalette

import Z3.LocalAppColors
import Z3.LocalAppTypography

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.t_2
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norbevex.common.compose.extension.showError
import com.norbevex.common.compose.extension.showLoading
import com.norbevex.common.compose.extension.showSuccess
import com.valrino.designsystem.component.mobile.PeriodTabRow
import com.valrino.designsystem.model.TeamTabData
import com.valrino.domain.match.model.StatisticsItem
import com.valrino.feature.detail.model.StatisticsUiState
import com.valrino.feature.detail.viewmodel.StatisticsViewModel

import kotlinx.collections.immutable.ImmutableList

import app.detail.ui.ButtonLabelLambda

import app.standings.ui.StatisticsBar

import w3.ChatFocusEffect

// Content shown while the statistics are loading.
private val defaultLambda = R.e_2(-431746796, ButtonLabelLambda(4), false)

/**
 * One labelled comparison row: home value, two bars sharing the same weights, then away value,
 * each bar taking an equal half of the space left after the texts.
 */
@Composable
fun TeamScoreRow(
    title: String,
    homeValue: String,
    awayValue: String,
    homeWeight: Float,
    awayWeight: Float,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = title,
            color = t_2.d,
            style = LocalAppTypography.current.titleStyle,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = formatValue(homeValue),
                color = t_2.d,
                style = LocalAppTypography.current.valueStyle.copy(
                    fontWeight = androidx.compose.ui.text.font.t_2.i,
                ),
            )
            // The two bars receive identical weights and differ only in colour and isHomeSide, so
            // together they draw both sides of one comparison.
            StatisticsBar(
                homeWeight = homeWeight,
                awayWeight = awayWeight,
                modifier = Modifier
                    .weight(1f)
                    .height(4.dp),
                color = AppPalette.primary,
            )
            StatisticsBar(
                homeWeight = homeWeight,
                awayWeight = awayWeight,
                modifier = Modifier
                    .weight(1f)
                    .height(4.dp),
                color = LocalAppColors.current.secondary,
                isHomeSide = true,
            )
            Text(
                text = formatValue(awayValue),
                color = t_2.d,
                style = LocalAppTypography.current.valueStyle.copy(
                    fontWeight = androidx.compose.ui.text.font.t_2.i,
                ),
            )
        }
    }
}

/**
 * Renders the flat item list in order; Title rows become headers, Comparison rows become score
 * rows, and Empty rows take a slot but draw nothing.
 */
@Composable
fun StatisticsItemsSection(
    items: ImmutableList<StatisticsItem>,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(12.dp, 8.dp, 12.dp, 8.dp),
    ) {
        items.forEach { statisticsItem ->
            item(key = statisticsItem.key) {
                when (statisticsItem) {
                    is StatisticsItem.Comparison -> {
                        TeamScoreRow(
                            title = statisticsItem.title,
                            homeValue = statisticsItem.homeValue,
                            awayValue = statisticsItem.awayValue,
                            homeWeight = statisticsItem.homeWeight,
                            awayWeight = statisticsItem.awayWeight,
                        )
                    }
                    is StatisticsItem.Title -> {
                        SectionHeader(
                            title = statisticsItem.title,
                            modifier = Modifier.fillMaxWidth().height(50.dp),
                        )
                    }
                    // Empty still occupies a lazy item with its key, so it must keep a distinct
                    // key even though nothing is drawn.
                    StatisticsItem.Empty -> Unit
                }
            }
        }
    }
}

/**
 * The period tabs appear only when a tab is selected; the item list is always rendered below them.
 */
@Composable
fun StatisticsContent(
    state: StatisticsUiState,
    modifier: Modifier = Modifier,
    onSelectedTab: (TeamTabData) -> Unit,
) {
    Column(
        modifier = modifier
            .background(
                color = LocalAppColors.current.surface,
                shape = RectangleShape,
            )
            .fillMaxWidth()
            .padding(
                horizontal = 12.dp,
                vertical = 16.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        when {
            // A null selectedTab hides the tab row entirely, so a state without periods shows just
            // the items.
            state.selectedTab != null -> {
                PeriodTabRow(
                    tabs = state.periodTabs,
                    selectedTab = state.selectedTab,
                    showExtra = state.hasExtraPeriod,
                    onSelectedTab = { onSelectedTab(it) },
                )
            }
        }
        StatisticsItemsSection(items = state.currentStatisticsItem)
    }
}

/**
 * The view model is created per uuid through its assisted factory, so each match gets its own
 * instance.
 */
@Composable
fun MatchStatisticsScreen(
    uuid: String,
    home: Boolean,
    onBackPress: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: StatisticsViewModel = hiltViewModel<StatisticsViewModel, StatisticsViewModel.Factory>(
        creationCallback = { factory -> factory.create(uuid) },
    ),
) {
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner so the observer is moved if the owner changes and is always
    // removed on dispose.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                // Runs on every ON_START, so returning from the background reloads with the
                // current home flag, not only the first show.
                viewModel.onStart(home)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    ChatFocusEffect(
        onBackPress = { onBackPress() },
    )
    // Loading, error and success are each given the same state; each helper renders only when the
    // state matches its case.
    showLoading(
        state = state,
        content = defaultLambda,
    )
    showError(
        state = state,
        content = { MatchErrorContent(error = it, modifier = modifier, viewModel = viewModel) },
    )
    showSuccess(
        state = state,
        content = { uiState -> MatchStatisticsContent(uiState = uiState, modifier = modifier, viewModel = viewModel) },
    )
}
