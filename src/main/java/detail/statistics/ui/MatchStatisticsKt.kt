/*
 * Renders the match statistics screen. MatchStatisticsScreen gets a StatisticsViewModel created
 * with the given uuid and calls its onStart with the home flag on each lifecycle start. It passes
 * the collected state to a loading indicator, MatchErrorContent or MatchStatisticsContent. On
 * success, StatisticsContent draws an optional period tab row above StatisticsItemsSection, which
 * turns each StatisticsItem into a TeamScoreRow, a SectionTitle or nothing. Tab clicks go back to
 * the ViewModel through onSelectedTab.
 */
package detail.statistics.ui

import util.toPersianDigits

import theme.LocalAppColors
import theme.LocalAppTypography

import androidx.activity.compose.BackHandler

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norbevex.common.compose.extension.showError
import com.norbevex.common.compose.extension.showLoading
import com.norbevex.common.compose.extension.showSuccess
import com.valrino.designsystem.component.mobile.SectionTitle
import com.valrino.designsystem.component.mobile.TeamTabRow
import com.valrino.designsystem.model.TeamTabData
import com.valrino.domain.match.model.StatisticsItem
import com.valrino.feature.detail.model.StatisticsUiState
import com.valrino.feature.detail.viewmodel.StatisticsViewModel

import kotlinx.collections.immutable.ImmutableList

import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import common.LoadingIndicator

import app.standings.ui.StatisticsBar


// Content shown while the statistics are loading.
private val defaultLambda: @Composable (Boolean) -> Unit = { LoadingIndicator() }

/**
 * Draws one comparison line: the title on top, then a row holding the home value, two bars and the
 * away value, spaced 8dp apart. Both bars receive the same homeWeight and awayWeight, so they read
 * the same proportion.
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
            color = Color.White,
            style = LocalAppTypography.current.label,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The value strings are shown after toPersianDigits and only label the row. The bar
            // lengths come from the separate weight floats, so the text and the bars can differ if
            // a caller passes mismatched values.
            Text(
                text = homeValue.toPersianDigits(),
                color = Color.White,
                style = LocalAppTypography.current.body.copy(
                    fontWeight = FontWeight.Black,
                ),
            )
            // Each bar has weight(1f), so the two bars split evenly the width left after both
            // value texts, and each is 4dp tall.
            StatisticsBar(
                homeWeight = homeWeight,
                awayWeight = awayWeight,
                modifier = Modifier
                    .weight(1f)
                    .height(4.dp),
                color = LocalAppColors.current.accent,
            )
            // Differs from the first bar only in its colour and in passing isHomeSide = true.
            StatisticsBar(
                homeWeight = homeWeight,
                awayWeight = awayWeight,
                modifier = Modifier
                    .weight(1f)
                    .height(4.dp),
                color = LocalAppColors.current.secondaryText,
                isHomeSide = true,
            )
            Text(
                text = awayValue.toPersianDigits(),
                color = Color.White,
                style = LocalAppTypography.current.body.copy(
                    fontWeight = FontWeight.Black,
                ),
            )
        }
    }
}

/**
 * Lays out the statistics list lazily, with 12dp start and end padding and 8dp top and bottom
 * padding.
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
                            title = stringResource(statisticsItem.labelRes),
                            homeValue = statisticsItem.home,
                            awayValue = statisticsItem.away,
                            homeWeight = statisticsItem.homeValue,
                            awayWeight = statisticsItem.awayValue,
                        )
                    }
                    is StatisticsItem.Title -> {
                        SectionTitle(
                            title = statisticsItem.title,
                            modifier = Modifier.fillMaxWidth().height(50.dp),
                        )
                    }
                    // An Empty entry still takes up a keyed slot but draws nothing.
                    StatisticsItem.Empty -> Unit
                }
            }
        }
    }
}

/**
 * Lays out the selected period's statistics on the theme background, with 12dp horizontal and 16dp
 * vertical padding.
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
                color = LocalAppColors.current.background,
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
            // The tab row appears only when a tab is selected, and it scrolls when hasExtraPeriod
            // is true. With no selection, only the item list is drawn.
            state.selectedTab != null -> {
                TeamTabRow(
                    items = state.periodTabs,
                    selectedTab = state.selectedTab,
                    scrollable = state.hasExtraPeriod,
                    onTabClick = { onSelectedTab(it) },
                )
            }
        }
        // Always shows currentStatisticsItem. Switching tabs changes the list only through the
        // state that onSelectedTab leads the ViewModel to emit.
        StatisticsItemsSection(items = state.currentStatisticsItem)
    }
}

/**
 * The default ViewModel comes from Hilt's assisted factory, which receives uuid when the ViewModel
 * is created. A later change to uuid does not rebuild an existing ViewModel.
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
    // Keyed on the lifecycle owner, so a new owner removes the old observer and registers a new
    // one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                // Runs on every ON_START, including each return from the background. An observer
                // added to an already started lifecycle also receives ON_START at once.
                viewModel.onStart(home)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when the composition leaves stops onStart calls after the screen
        // is gone.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    BackHandler(
        onBack = { onBackPress() },
    )
    // All three show calls run on every recomposition with the same state. Which content appears
    // depends on how each extension checks that state.
    state.showLoading(
        content = defaultLambda,
    )
    state.showError(
        content = { MatchErrorContent(error = it as com.valrino.feature.detail.model.MatchDetailsError, modifier = modifier, viewModel = viewModel) },
    )
    state.showSuccess(
        content = { uiState -> MatchStatisticsContent(uiState = uiState as StatisticsUiState, modifier = modifier, viewModel = viewModel) },
    )
}
