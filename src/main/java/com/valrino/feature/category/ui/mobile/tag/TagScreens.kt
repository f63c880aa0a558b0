@file:JvmName("TagScreens")

package com.valrino.feature.category.ui.mobile.tag

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import factory.appViewModel
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.network.error.toMessage
import app.network.result.ApiError
import coil.compose.AsyncImage
import com.norbevex.common.model.State
import com.norbevex.sport.R
import com.valrino.designsystem.component.mobile.IconAction
import com.valrino.designsystem.component.mobile.NetworkErrorContent
import com.valrino.designsystem.component.mobile.StyledButton
import com.valrino.designsystem.component.mobile.TitleHeader
import com.valrino.feature.category.model.LeagueTagDestination
import com.valrino.feature.category.model.SportTagDestination
import com.valrino.feature.category.model.TagTab
import com.valrino.feature.category.model.TagUiState
import com.valrino.feature.category.model.TeamTagDestination
import com.valrino.feature.category.viewmodel.LeagueTagViewModel
import com.valrino.feature.category.viewmodel.SportTagViewModel
import com.valrino.feature.category.viewmodel.TagBaseViewModel
import com.valrino.feature.category.viewmodel.TeamTagViewModel
import com.valrino.navigation.TagNavigation
import common.LoadingIndicator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import mapper.ShowMessage
import tagaction.LoadMore
import tagaction.OpenBanner
import tagaction.OpenItem
import tagaction.OpenTag
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The sport tag page (NavigationContent kind 4). [onLink] gets a banner's URL, [onBack] leaves,
 * [onItemClick] opens a match or video by id; a tapped league opens its tag page.
 */
@Composable
fun TagScreen(
    onLink: (Any?) -> Any?,
    onBack: () -> Any?,
    onItemClick: (String, Boolean) -> Any?,
    navController: NavController,
    viewModel: SportTagViewModel? = null,
) {
    // A view model passed in is used as is; otherwise appViewModel supplies one.
    val tagViewModel = viewModel ?: appViewModel<SportTagViewModel>()
    // The sport page takes its actions from stateFlow. A tapped league carries the sport of this
    // page's destination along with the tag name.
    TagPage(tagViewModel, tagViewModel.stateFlow, onLink, onBack, { navController.reopen<SportTagDestination>() }, onItemClick) { tagName ->
        navController.navigate(LeagueTagDestination(tagName, tagViewModel.sportDestination.sport))
    }
}

/** The league tag page (NavigationContent kind 1); a tapped team opens its tag page. */
@Composable
fun LeagueTagScreen(
    onLink: (Any?) -> Any?,
    navController: NavController,
    onBack: () -> Any?,
    onItemClick: (String, Boolean) -> Any?,
    viewModel: LeagueTagViewModel? = null,
) {
    val tagViewModel = viewModel ?: appViewModel<LeagueTagViewModel>()
    TagPage(tagViewModel, tagViewModel.eventsFlow, onLink, onBack, { navController.reopen<LeagueTagDestination>() }, onItemClick) { tagName ->
        val league = tagViewModel.state.value.data?.information?.tagName.orEmpty()
        navController.navigate(TeamTagDestination(tagName, league))
    }
}

/** The team tag page (NavigationContent kind 5), with the follow button; a tapped tag opens its league. */
@Composable
fun TeamTagScreen(
    onLink: (Any?) -> Any?,
    navController: NavController,
    onBack: () -> Any?,
    onItemClick: (String, Boolean) -> Any?,
    viewModel: TeamTagViewModel? = null,
) {
    val tagViewModel = viewModel ?: appViewModel<TeamTagViewModel>()
    // Only the team page passes onFollowClick, so only it shows the follow button in the header.
    TagPage(tagViewModel, tagViewModel.tagFlow, onLink, onBack, { navController.reopen<TeamTagDestination>() }, onItemClick, onFollowClick = tagViewModel::onFollowClick) { tagName ->
        navController.navigate(LeagueTagDestination(tagName))
    }
}

/** Retry of a tag page: the page is opened again on its route, with a new view model that loads it. */
private inline fun <reified T : Any> NavController.reopen() {
    // Without a current entry whose route decodes as T, retry does nothing.
    val route = currentBackStackEntry?.toRoute<T>() ?: return
    // The entry is popped before navigating, so the page isn't stacked twice, and the fresh entry
    // gets a new view model that loads again.
    popBackStack()
    navigate(route)
}

/**
 * One tag page over [viewModel]: header, tabs, slider and sections, with the view model's [actions]
 * handled here. A tag link opens its page; another tag name goes to [onTagClick]; a failed load
 * offers [onRetry].
 */
@Composable
private fun TagPage(
    viewModel: TagBaseViewModel,
    actions: Flow<Any>,
    onLink: (Any?) -> Any?,
    onBack: () -> Any?,
    onRetry: () -> Unit,
    onItemClick: (String, Boolean) -> Any?,
    onFollowClick: (() -> Unit)? = null,
    onTagClick: (String) -> Unit,
) {
    val context = LocalContext.current
    // Keyed on the view model: a new one restarts collection. Collection runs while the page is in
    // composition.
    LaunchedEffect(viewModel) {
        // A tag name starting with "/tag" is a link and goes to onLink; any other name goes to
        // onTagClick. LoadMore goes back to the view model with the item id and next URL.
        actions.collect { action ->
            when (action) {
                is OpenItem -> onItemClick(action.id, false)
                is LoadMore -> viewModel.requestMoreVideos(action.itemId, action.nextUrl)
                is OpenBanner -> onLink(action.action.url)
                is OpenTag -> if (action.tagName.startsWith("/tag")) onLink(action.tagName) else onTagClick(action.tagName)
                is ShowMessage -> Toast.makeText(context, action.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        // The back action sits above every state, so the user can leave during loading or after an
        // error.
        IconAction { onBack() }
        // An error that isn't an ApiError shows an empty message with the retry still offered; any
        // state other than Success or Error shows the loader.
        when (val current = state) {
            is State.Success -> TagContent(current.data!!, onFollowClick, Modifier.fillMaxSize())
            is State.Error -> NetworkErrorContent(
                message = (current.error as? ApiError)?.toMessage().orEmpty(),
                modifier = Modifier.fillMaxSize(),
                onRefreshNetwork = onRetry,
            )
            else -> LoadingIndicator(Modifier.fillMaxSize())
        }
    }
}

/** The header, the tab row that scrolls to its section, and every section of [uiState]. */
@Composable
fun TagContent(uiState: TagUiState, onFollowClick: (() -> Unit)?, modifier: Modifier = Modifier) {
    val listState = rememberLazyListState()
    // The scroll coroutines run in this remembered scope, which is cancelled when TagContent
    // leaves composition.
    val scope = rememberCoroutineScope()
    // A slider held apart from the sections is drawn under the header.
    val slider = uiState.slider?.takeIf { it !in uiState.tagUiItems }
    // The header, the slider and the tab row come before the sections.
    val firstSection = 1 + (if (slider == null) 0 else 1) + (if (uiState.tabItems.isNullOrEmpty()) 0 else 1)
    // Rows before the sections must match firstSection's count; a row added above the sections
    // without updating it makes every tab scroll to the wrong section.
    LazyColumn(modifier, state = listState) {
        item { TagHeader(uiState, onFollowClick) }
        // A slider that is also among the sections is drawn only there, not twice.
        slider?.let { item { it.Content(Modifier) } }
        uiState.tabItems?.takeIf { it.isNotEmpty() }?.let { tabs ->
            item {
                // A tab's itemIndex counts within tagUiItems only. With a slider and tabs,
                // firstSection is 3, so itemIndex 2 scrolls to row 5.
                TagTabSelector(tabs) { tab -> scope.launch { listState.animateScrollToItem(firstSection + tab.itemIndex) } }
            }
        }
        // LazyColumn throws on duplicate keys, so itemIds must be unique within the page.
        itemsIndexed(uiState.tagUiItems, key = { _, item -> item.itemId }) { _, item -> item.Content(Modifier) }
    }
}

/** The tag's logo and name, with the follow button where the page has one, and a team's league and coach. */
@Composable
fun TagHeader(uiState: TagUiState, onFollowClick: (() -> Unit)?) {
    Column {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(model = uiState.information.logoUrl, contentDescription = null, modifier = Modifier.size(48.dp))
            Spacer(Modifier.width(12.dp))
            TitleHeader(uiState.information.persianTagName, Modifier.weight(1f))
            // The button label follows followed; pages without a follow action show no button.
            if (onFollowClick != null) {
                StyledButton(
                    stringResource(if (uiState.followed) R.string.tag_unfollow else R.string.tag_follow),
                    LocalAppColors.current.buttonBase,
                    Modifier,
                    onClick = onFollowClick,
                )
            }
        }
        // A tag without extra, such as a sport or league, shows no league-and-coach block.
        uiState.information.extra?.let {
            CoachAndLeagueInfo(it.leagueName, it.leagueLogoUrl, it.leagueLabel, it.leagueLabelLogo, it.coachName, it.coachLogoUrl, Modifier)
        }
    }
}

/** The section tabs; a tap goes to [onTabClick]. */
@Composable
fun TagTabSelector(tabs: List<TagTab>, onTabClick: (TagTab) -> Unit) {
    LazyRow(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        // Tab ids are LazyRow keys and must be unique, or the row throws.
        itemsIndexed(tabs, key = { _, tab -> tab.id }) { _, tab -> TagTabItem(tab.label) { onTabClick(tab) } }
    }
}

/** One tab of the section tabs. */
@Composable
fun TagTabItem(label: String, onClick: () -> Unit) {
    Text(
        text = label,
        modifier = Modifier.clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 8.dp),
        color = LocalAppColors.current.primaryText,
        style = LocalAppTypography.current.label,
    )
}
