package com.valrino.feature.account.ui.mobile.follow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.network.result.ApiError
import app.ui.state.FollowedTeamsState
import com.norbevex.common.model.State
import com.norbevex.sport.R
import com.valrino.designsystem.component.mobile.SectionTitle
import com.valrino.designsystem.component.mobile.StyledButton
import com.valrino.domain.user.model.Team
import com.valrino.feature.account.ui.mobile.AccountTopBar
import com.valrino.feature.account.ui.mobile.ErrorView
import com.valrino.feature.account.ui.mobile.LoginPrompt
import com.valrino.feature.account.ui.mobile.MessageToasts
import com.valrino.feature.account.ui.mobile.errorMessage
import com.valrino.feature.account.viewmodel.AccountFollowViewModel
import com.valrino.feature.account.viewmodel.LoginStatusViewModel
import com.valrino.feature.account.viewmodel.onLeagueClick
import com.valrino.feature.account.viewmodel.onRefresh
import com.valrino.navigation.LoginRedirectEffect
import com.valrino.navigation.screen.Screen
import common.LoadingIndicator
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The followed teams (FollowDestination without the add list): a tap unfollows a team, the add
 * button runs [onNavigate]; a true [refreshKey] reloads.
 */
@Composable
fun FollowScreen(
    refreshKey: Boolean?,
    onNavigateUp: () -> Unit,
    onNavigate: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AccountFollowViewModel? = null,
) {
    // Same frame as the picker; only the content differs, and a tap here toggles, which unfollows
    // a listed team.
    FollowScaffold(refreshKey, onNavigateUp, modifier, viewModel) { state, followViewModel ->
        FollowList(state, followViewModel::toggleTeamSelection, onNavigate)
    }
}

/**
 * The team picker (FollowDestination with showAddItem): sport chips, then the sport's leagues, then
 * the league's teams, all filtered by the search; a tap on a team follows or unfollows it, up to the
 * follow cap. Confirm runs [onNavigationUp], the followed count [onNavigateToFollow].
 */
@Composable
fun FollowAddScreen(
    refreshKey: Boolean?,
    onNavigationUp: () -> Unit,
    onNavigateToFollow: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AccountFollowViewModel? = null,
) {
    FollowScaffold(refreshKey, onNavigationUp, modifier, viewModel) { state, followViewModel ->
        FollowAddContent(state, followViewModel, onNavigationUp, onNavigateToFollow)
    }
}

/**
 * The follow deep link's landing (Screen.FollowAdd): a signed-in user goes on to the picker
 * ([onResult] true); others see the login wall, whose button opens the login.
 */
@Composable
internal fun FollowAddLandingScreen(
    parentNavController: NavHostController,
    mainNavController: NavHostController,
    onBack: () -> Unit,
    onResult: (Boolean) -> Unit,
    viewModel: LoginStatusViewModel? = null,
) {
    val statusViewModel = viewModel ?: viewModel<LoginStatusViewModel>()
    val status = statusViewModel.loginStatus.collectAsState()
    // This is not saved across recreation. It starts false, so the spinner shows until the
    // effect's logged-out callback sets it.
    val loggedOut = remember { mutableStateOf(false) }
    LoginRedirectEffect(status, { onResult(true) }, { loggedOut.value = true })
    Column(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        AccountTopBar(stringResource(R.string.videos_follow_add_title), onBack)
        // The login is opened on mainNavController, not on this screen's parent controller.
        if (loggedOut.value) LoginPrompt({ mainNavController.navigate(Screen.Login) }) else LoadingIndicator()
    }
}

/** The follow screens' frame: top bar, messages, refresh, and the state's loading, error or content. */
@Composable
private fun FollowScaffold(
    refreshKey: Boolean?,
    onBack: () -> Unit,
    modifier: Modifier,
    viewModel: AccountFollowViewModel?,
    content: @Composable ColumnScope.(FollowedTeamsState, AccountFollowViewModel) -> Unit,
) {
    val followViewModel = viewModel ?: viewModel<AccountFollowViewModel>()
    val state by followViewModel.state.collectAsState()
    MessageToasts(followViewModel.eventFlow)
    // Runs again whenever refreshKey changes, for example from false to true, as well as for a
    // different view model.
    LaunchedEffect(followViewModel, refreshKey) { refreshFollowing(followViewModel, refreshKey) }
    Column(modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        val current = state
        // In loading or error states data can be null, and the title falls back to menu_follow.
        AccountTopBar(stringResource(current.data?.titleRes ?: R.string.menu_follow), onBack)
        when (current) {
            is State.Success -> content(current.data!!, followViewModel)
            is State.Error -> ErrorView(errorMessage(current.error as ApiError), Modifier, followViewModel::onRefresh)
            else -> LoadingIndicator()
        }
    }
}

/** The followed teams, each tap unfollowing, and the add button. */
@Composable
fun FollowList(state: FollowedTeamsState, onTeamClick: (Team) -> Unit, onAddClick: () -> Unit) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        // The empty text sits above the count and the add button, which always show.
        if (state.followedTeams.isEmpty()) {
            Text(stringResource(R.string.follow_empty), color = LocalAppColors.current.secondaryText, style = LocalAppTypography.current.body)
        }
        // Every listed team is shown as checked, because the list holds only followed teams.
        state.followedTeams.forEach { TeamRow(it, true) { onTeamClick(it) } }
        FollowCount(state)
        StyledButton(stringResource(R.string.follow_add), LocalAppColors.current.buttonBase, Modifier.fillMaxWidth().padding(top = 16.dp), onClick = onAddClick)
    }
}

/** The picker: search, sport chips, leagues, the chosen league's teams and the confirm bar. */
@Composable
fun FollowAddContent(
    state: FollowedTeamsState,
    viewModel: AccountFollowViewModel,
    onConfirmClick: () -> Unit,
    onFollowedClick: () -> Unit,
) {
    // These are remembered without a key, so they outlive changes to state. The first sport is
    // picked only on first composition. With no sports, no chip is selected.
    val search = remember { mutableStateOf("") }
    val sport = remember { mutableStateOf(state.allSports.firstOrNull()) }
    val league = remember { mutableStateOf<Team?>(null) }
    // A blank search matches every team. Otherwise the trimmed text must appear, ignoring case, in
    // either name. For example, " real " matches a tagName of "Real Madrid".
    val matches = { team: Team -> search.value.isBlank() || listOf(team.persianTagName, team.tagName).any { it.contains(search.value.trim(), true) } }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        OutlinedTextField(
            search.value, { search.value = it }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.follow_search)) }, singleLine = true,
        )
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            state.allSports.forEach {
                // Chips are compared by id, so a new Team object for the same sport still shows as
                // selected.
                SportChip(it.persianTagName, it.id == sport.value?.id) {
                    sport.value = it
                    // The league is cleared before loading, so the old league's teams never show
                    // under the new sport. Tapping the current sport reloads it too.
                    league.value = null
                    viewModel.loadTeamTags(it)
                }
            }
        }
        // With a league chosen, only that league is listed and the search does not hide it. With
        // none chosen, leagues are filtered by the search.
        state.leagues.filter { league.value == null || it.id == league.value?.id }.filter { league.value != null || matches(it) }.forEach {
            TeamRow(it, it.id == league.value?.id, checkable = false) {
                // Tapping the chosen league again clears it. Leagues are only loaded when one is
                // chosen, not when it is cleared.
                league.value = if (league.value?.id == it.id) null else it
                if (league.value != null) viewModel.onLeagueClick(it)
            }
        }
        // Teams show only while a league is chosen and are filtered by the same search.
        if (league.value != null) {
            SectionTitle(stringResource(R.string.follow_teams))
            state.teams.filter(matches).forEach { TeamRow(it, it.selected) { viewModel.toggleTeamSelection(it) } }
        }
        Row(Modifier.fillMaxWidth().padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The whole count area is the tap target for the followed list.
            Column(Modifier.weight(1f).clickable(onClick = onFollowedClick)) { FollowCount(state) }
            StyledButton(stringResource(R.string.follow_confirm), LocalAppColors.current.buttonBase, onClick = onConfirmClick)
        }
    }
}

/** How many teams are followed of the cap. */
@Composable
fun FollowCount(state: FollowedTeamsState) {
    // The arguments are the followed count, then the cap; for example, 3 and 10 for three teams
    // followed under a cap of ten.
    Text(
        stringResource(R.string.follow_count, state.followedTeams.size, state.maxFollow), Modifier.padding(top = 8.dp),
        color = LocalAppColors.current.secondaryText, style = LocalAppTypography.current.label,
    )
}

/** A team or league row with its name; [selected] shows as a check on checkable rows. */
@Composable
fun TeamRow(team: Team, selected: Boolean, checkable: Boolean = true, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(vertical = 4.dp).clip(RoundedCornerShape(12.dp))
            .background(LocalAppColors.current.iconBackground).clickable(onClick = onClick).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(team.persianTagName, Modifier.weight(1f), color = LocalAppColors.current.primaryText, style = LocalAppTypography.current.body)
        // The checkbox has no change handler, so taps go to the row's click. Rows that cannot be
        // checked show a mark only when selected.
        if (checkable) Checkbox(selected, null)
        else if (selected) Text("✓", color = LocalAppColors.current.accent)
    }
}

/** A sport to pick leagues from; the picked one is filled with the accent colour. */
@Composable
fun SportChip(name: String, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Text(
        name,
        Modifier.clip(RoundedCornerShape(16.dp)).background(if (selected) colors.accent else colors.iconBackground)
            .clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 6.dp),
        color = colors.primaryText, style = LocalAppTypography.current.label,
    )
}
