/*
 * Builds the match detail screen in layers. ScreenContent obtains the detail and follow view
 * models, forwards their toast events, and switches on the detail state between the body, an error
 * with retry, and a loading indicator. DetailBody puts a top bar, the score row and the tab host
 * into the collapsing detail screen, and shows the follow dialog over it when the follow state
 * asks. The info and lineup tabs come from a replaceable DetailTabContent, while statistics and
 * incidents are fixed. Each per-match tab gets its own view model for the match uuid and renders
 * its load state through TabState.
 */
package screen

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.detail.ui.DetailTabs
import app.detail.ui.FollowDialog
import app.detail.ui.DetailInfoList
import app.incident.ui.incidentsScreen
import com.norbevex.common.model.State
import com.valrino.core.model.MatchItem
import com.valrino.core.model.TagItem
import com.valrino.feature.chat.ui.ChatScreen
import com.valrino.feature.detail.R
import com.valrino.feature.detail.model.DetailUiState
import com.valrino.feature.detail.model.DetailsUiEvent
import com.valrino.feature.detail.viewmodel.DetailViewModel
import com.valrino.feature.detail.viewmodel.FollowViewModel
import com.valrino.feature.detail.viewmodel.onChangeSelectedTab
import com.valrino.feature.detail.viewmodel.onCollapsingOffsetChange
import com.valrino.feature.detail.viewmodel.onDismiss
import com.valrino.feature.detail.viewmodel.onExpandDescriptionClicked
import com.valrino.feature.detail.viewmodel.onFollowClick
import com.valrino.feature.detail.viewmodel.onPrediction
import com.valrino.feature.detail.viewmodel.onRemindClick
import com.valrino.feature.detail.viewmodel.onToggleFollow
import com.valrino.feature.detail.viewmodel.refresh
import detail.statistics.ui.MatchStatisticsScreen
import com.valrino.feature.detail.viewmodel.MatchIncidentsViewModel
import com.valrino.feature.detail.viewmodel.StatisticsViewModel
import factory.assistedViewModel
import app.standings.ui.MatchInfoContent
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import com.valrino.feature.detail.viewmodel.CompositionViewModel
import com.valrino.feature.detail.viewmodel.MatchDetailsViewModel
import kotlinx.collections.immutable.toImmutableList
import theme.LocalAppColors
import theme.LocalAppTypography
import util.localizeDigits

/**
 * The match detail destination: the match of the route's uuid with its header, reminder, follow
 * sheet and tabs. [onPlay] gets the match uuid, [onShare] its title and uuid, [onNavigateToDetail]
 * another match's uuid.
 */
@Composable
fun ScreenContent(
    onPlay: (String) -> Unit,
    onNavigateUp: () -> Unit,
    onTagClick: (TagItem) -> Unit,
    onNavigateToLogin: () -> Unit,
    onShare: (String, String) -> Unit,
    onNavigateToDetail: (String, Boolean) -> Unit,
    modifier: Modifier? = null,
    viewModel: DetailViewModel? = null,
    followViewModel: FollowViewModel? = null,
    tabContent: DetailTabContent = DetailTabContent(),
) {
    // A view model passed in is used as is; only when it is null is one obtained from the current
    // ViewModelStoreOwner through viewModel().
    val detailViewModel = viewModel ?: viewModel<DetailViewModel>()
    // Resolved the same way, independently of the detail view model.
    val follow = followViewModel ?: viewModel<FollowViewModel>()
    val context = LocalContext.current
    // Keyed on both view models: if either instance changes, the running collection is cancelled
    // and restarted on the new pair, and it also ends when ScreenContent leaves the composition.
    LaunchedEffect(detailViewModel, follow) {
        // Events of both view models go into one stream; only Toast events are acted on, and all
        // others are dropped here.
        kotlinx.coroutines.flow.merge(detailViewModel.events, follow.events).collect { event ->
            // Events may arrive on the sending thread; a toast is shown from the main thread.
            if (event is DetailsUiEvent.Toast) {
                androidx.core.content.ContextCompat.getMainExecutor(context).execute {
                    Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    // The by-delegate reads the flow's current value, so each new emission recomposes this
    // function.
    val state by detailViewModel.state.collectAsState()
    // A success with null data draws nothing at all, neither the body nor the loader.
    when (val current = state) {
        is State.Success -> current.data?.let { data ->
            DetailBody(data, detailViewModel, follow, onPlay, onNavigateUp, onTagClick, onNavigateToLogin, onShare, onNavigateToDetail, tabContent, modifier ?: Modifier)
        }
        is State.Error -> Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // A null error shows an empty text above the retry button.
            Text(current.error?.toString().orEmpty(), color = LocalAppColors.current.textPrimary)
            // Retry calls refresh on the detail view model; the screen then follows whatever state
            // the flow emits next.
            Button(onClick = { detailViewModel.refresh() }) { Text(stringResource(R.string.detail_retry)) }
        }
        else -> common.LoadingIndicator()
    }
}

/** What the info and lineup tabs draw. */
class DetailTabContent(
    val info: @Composable (DetailUiState) -> Unit = { InfoTab(it.uuid) },
    val composition: @Composable (DetailUiState) -> Unit = { CompositionTab(it.uuid) },
)

/** A row of today's matches as the info list writes it: its title. */
private class TodayMatch(val item: MatchItem) {
    // The info list writes each match through toString, so this sets its label: the item's title
    // with its digits localized.
    override fun toString(): String = localizeDigits(item.title)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DetailBody(
    data: DetailUiState,
    viewModel: DetailViewModel,
    followViewModel: FollowViewModel,
    onPlay: (String) -> Unit,
    onNavigateUp: () -> Unit,
    onTagClick: (TagItem) -> Unit,
    onNavigateToLogin: () -> Unit,
    onShare: (String, String) -> Unit,
    onNavigateToDetail: (String, Boolean) -> Unit,
    tabContent: DetailTabContent,
    modifier: Modifier,
) {
    // Collected apart from the detail state, so a follow change recomposes the body without a new
    // detail state.
    val followState by followViewModel.uiState.collectAsState()
    // Remembered in DetailBody rather than inside the tab lambda, so the today list's scroll
    // position lasts across tab switches while DetailBody stays composed.
    val listState = rememberLazyListState()
    app.detail.ui2.DetailScreen(
        uiState = data,
        header = {
            TopAppBar(
                title = { Text(localizeDigits(data.title), maxLines = 1) },
                navigationIcon = {
                    IconButton(onClick = onNavigateUp) {
                        // The auto-mirrored arrow points the other way in right-to-left layouts.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.detail_back))
                    }
                },
                actions = {
                    if (!data.isIndividualSport) {
                        // Follow is offered only for team sports; the click passes both team ids
                        // to the follow view model, whose state decides whether the dialog below
                        // appears.
                        IconButton(onClick = { followViewModel.onFollowClick(data.homeTeamId, data.awayTeamId) }) {
                            Icon(Icons.Filled.Favorite, contentDescription = stringResource(R.string.detail_follow))
                        }
                    }
                    IconButton(onClick = { onShare(data.title, data.uuid) }) {
                        // Share passes the title first and the uuid second, the order onShare
                        // takes.
                        Icon(Icons.Filled.Share, contentDescription = stringResource(R.string.detail_share))
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
            )
        },
        content = {
            Column {
                // The score row sits above the tabs, so it stays visible whichever tab is chosen.
                ScoreRow(data, onPlay)
                // Tab selection lives in the detail state: a tap calls onChangeSelectedTab and the
                // host follows data.selectedTab once the state updates. Today's matches are
                // flattened across all rows into one list of TodayMatch wrappers; a tap opens that
                // match's uuid with false as the second argument, and its more action shares its
                // title and uuid.
                DetailTabs(
                    selectedTab = data.selectedTab,
                    onSelectedChange = { viewModel.onChangeSelectedTab(it) },
                    todayMatchContent = {
                        DetailInfoList(
                            listState = listState,
                            title = data.reporterName.orEmpty(),
                            description = data.description,
                            maxLines = data.maxDescriptionLines,
                            tagList = data.tagList.toImmutableList(),
                            matches = data.matches.flatMap { row -> row.items.map(::TodayMatch) }.toImmutableList(),
                            onTagClick = { onTagClick(it as TagItem) },
                            onMatchClick = { onNavigateToDetail((it as TodayMatch).item.uuid, false) },
                            onExpandDescriptionClick = { viewModel.onExpandDescriptionClicked() },
                            onMoreClick = { (it as TodayMatch).item.let { item -> onShare(item.title, item.uuid) } },
                        )
                    },
                    chatContent = {
                        data.chatConfig?.let { config ->
                            ChatScreen(config, data.chatLoginRequired, onNavigateToLogin, onNavigateUp, {}, null, Modifier, null)
                        }
                    },
                    predictionContent = { data.predictionParam?.let { app.match.ui.PredictionScreen(it, onNavigateToLogin) } },
                    infoContent = { tabContent.info(data) },
                    compositionContent = { tabContent.composition(data) },
                    statisticsContent = { StatisticsTab(data.uuid, onNavigateUp) },
                    incidentContent = { IncidentsTab(data.uuid, data.live, onNavigateUp) },
                    tabDataItems = data.tabItems,
                )
            }
        },
        onPrediction = { viewModel.onPrediction() },
        onRemindClick = { viewModel.onRemindClick() },
        onCollapsingOffsetChange = { viewModel.onCollapsingOffsetChange(it) },
        modifier = modifier,
    )
    // Drawn after the detail screen so it lies above it; it appears only while the follow state's
    // flag is set.
    if (followState.shouldShowFollowModal) {
        // A toggle tells home from away by comparing the tapped id with the home team id, so any
        // other id counts as away: with home 3 and away 9, tapping 9 sends the away name with
        // isHome false.
        FollowDialog(
            state = followState,
            homeTeamId = data.homeTeamId,
            homeTeamName = data.homeTeamName,
            homeTeamLogo = data.homeTeamLogo,
            awayTeamId = data.awayTeamId,
            awayTeamName = data.awayTeamName,
            awayTeamLogo = data.awayTeamLogo,
            onDismiss = { followViewModel.onDismiss() },
            onFollowClick = { teamId ->
                val isHome = teamId == data.homeTeamId
                followViewModel.onToggleFollow(teamId, if (isHome) data.homeTeamName else data.awayTeamName, isHome)
            },
        )
    }
}

/** The score or the live mark, and the play button where the match can be watched. */
@Composable
private fun ScoreRow(data: DetailUiState, onPlay: (String) -> Unit) {
    // Items are centred with 16dp between them; which ones appear depends only on the live, result
    // and playable flags.
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (data.live) {
            Text(stringResource(R.string.detail_live), color = Color.Red, style = LocalAppTypography.current.title)
        }
        // The score shows for a live match or one with a result: live false and hasResult true
        // gives the final result with no live mark.
        if (data.live || data.hasResult) {
            Text(localizeDigits(data.finalResult), color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.title)
        }
        // A finished match with a result but no playable archive gets its score and no play
        // button.
        if (data.live || data.isPlayableArchive) {
            Button(onClick = { onPlay(data.uuid) }) {
                Icon(Icons.Filled.PlayArrow, contentDescription = null)
                Text(stringResource(R.string.detail_play))
            }
        }
    }
}

/** The statistics tab over the view model the activity's factory builds for [uuid]. */
@Composable
internal fun StatisticsTab(uuid: String, onBack: () -> Unit) {
    // The uuid is passed both as the view-model key and to the factory's create.
    val statistics = assistedViewModel<StatisticsViewModel, StatisticsViewModel.Factory>(uuid) { it.create(uuid) }
    // The statistics screen always opens with home set to true and the tab's back action as its
    // back press.
    MatchStatisticsScreen(uuid = uuid, home = true, onBackPress = onBack, viewModel = statistics)
}

/** The incidents tab over the view model the activity's factory builds for [uuid]; a live match's list refreshes. */
@Composable
internal fun IncidentsTab(uuid: String, live: Boolean, onBack: () -> Unit) {
    // Obtained like the statistics view model, with the uuid as key and as the create argument.
    val incidents = assistedViewModel<MatchIncidentsViewModel, MatchIncidentsViewModel.Factory>(uuid) { it.create(uuid) }
    incidentsScreen(uuid = uuid, autoRefresh = live, onBackPress = onBack, viewModel = incidents)
}

/** The info tab (line-up, featured players, standings, last meetings) over the view model the activity's factory builds for [uuid]. */
@Composable
internal fun InfoTab(uuid: String) {
    // Here the factory is a plain function from uuid to view model, called with the same uuid used
    // as the key.
    val info = assistedViewModel<MatchDetailsViewModel, (String) -> MatchDetailsViewModel>(uuid) { it(uuid) }
    val state by info.state.collectAsState()
    // Retry calls loadMatchDetails; a success with data hands that data to MatchInfoContent.
    TabState(state, { info.loadMatchDetails() }) { MatchInfoContent(it) }
}

/** The line-up tab: each position's home and away players, over the view model the activity's factory builds for [uuid]. */
@Composable
internal fun CompositionTab(uuid: String) {
    // Same pattern as the info tab: a view model for the uuid from a function factory, read
    // through its stateFlow.
    val composition = assistedViewModel<CompositionViewModel, (String) -> CompositionViewModel>(uuid) { it(uuid) }
    val state by composition.stateFlow.collectAsState()
    TabState(state, { composition.loadComposition() }) { data ->
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // A section may open with a position header, a string resource id resolved here; a
            // section without one goes straight to its rows.
            data.teamPlayers.forEach { section ->
                section.positionHeader?.let { Text(stringResource(it.value), color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.title) }
                section.teamPlayers.forEach { row ->
                    Row(Modifier.fillMaxWidth()) {
                        // Home and away players share each row in two equal-width columns; a
                        // missing player leaves an empty cell so the other side keeps its column.
                        // Shirt number 10 gives "10 " followed by the name, with digits localized.
                        listOf(row.homePlayerInfo, row.awayPlayerInfo).forEach { player ->
                            Text(player?.let { localizeDigits("${it.shirtNumber} ${it.name}") }.orEmpty(), Modifier.weight(1f), color = LocalAppColors.current.textPrimary)
                        }
                    }
                }
            }
        }
    }
}

/** A tab's loaded [state]: its content, the error with a retry, or the loading mark. */
@Composable
private fun <T> TabState(state: State<T>, onRetry: () -> Unit, content: @Composable (T) -> Unit) {
    // A success without data draws nothing; an error shows only a retry button, without the error
    // text the screen-level error prints; any other state shows the loader.
    when (state) {
        is State.Success -> state.data?.let { content(it) }
        is State.Error -> Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Button(onClick = onRetry) { Text(stringResource(R.string.detail_retry)) }
        }
        else -> common.LoadingIndicator()
    }
}
