/*
 * Builds the main tab screen around a Scaffold and supplies its view model. The bottom bar is
 * driven by MainViewModel's tabs. The top bar follows mainNavController's current destination: its
 * title is looked up in navItems by the route's first segment's last segment. Tab clicks go
 * through navigateToTab. A view model built here receives the event through MainEventKey in its
 * creation extras.
 */
@file:JvmName("MainScreenKt")

package com.norbevex.sport.ui.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.navgraph.EventScreen
import app.navgraph.NavActionLambda
import coil.compose.AsyncImage
import com.norbevex.sport.R
import com.valrino.core.model.Event
import com.valrino.navigation.screen.DrawerScreen
import com.valrino.navigation.screen.DrawerTab
import com.valrino.navigation.screen.Screen
import com.valrino.navigation.screen.firstSegment
import com.valrino.navigation.screen.lastSegment
import com.valrino.navigation.screen.navItems
import D4.DrawerItem
import D4.DrawerLinkItem
import permission.ui.PermissionDialog
import permission.ui.rememberNotificationPermissionRequest
import theme.LocalAppColors
import theme.LocalAppTypography

/** The extra that carries the config's event to [MainViewModel] (Hilt's assisted argument). */
val MainEventKey = object : CreationExtras.Key<Event> {}

/**
 * The main screen: a top bar with the current tab screen's title (and back while a tab has a
 * screen above its first), the tab graph ([EventScreen]) and a bottom bar with an item for each of
 * [MainUiState.tabs].
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun MainScreen(
    event: Event?,
    onRestart: () -> Unit,
    onCrabClick: () -> Unit,
    onMatchClick: (String) -> Unit,
    onLinkClick: (String) -> Unit,
    onTagClick: (String) -> Unit,
    onTeamTagClick: (String) -> Unit,
    onSliderTagClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    appNavController: NavHostController,
    mainNavController: NavHostController,
    viewModel: MainViewModel? = null,
) {
    // A passed-in view model is used as is; otherwise mainViewModel builds one, and the store
    // owner keeps it across recompositions.
    val mainViewModel = viewModel ?: mainViewModel(event)
    // collectAsState keeps collecting regardless of lifecycle.
    val state by mainViewModel.uiState.collectAsState()
    val entry by mainNavController.currentBackStackEntryAsState()
    val destination = entry?.destination
    // A route with no navItems entry gives a null title, which shows as empty text.
    val titleRes = navItems[destination?.route.firstSegment().lastSegment()]
    // A tab's first screen is its graph's start; anything above it gets a back arrow.
    val canGoBack = destination != null && destination.parent?.startDestinationId != destination.id
    Scaffold(
        modifier = modifier,
        containerColor = LocalAppColors.current.background,
        topBar = {
            TopAppBar(
                // A long press on the title opens the crab viewer.
                title = {
                    Text(
                        titleRes?.let { stringResource(it) }.orEmpty(), color = LocalAppColors.current.primaryText, style = LocalAppTypography.current.heading,
                        modifier = Modifier.combinedClickable(onLongClick = onCrabClick, onClick = {}),
                    )
                },
                navigationIcon = {
                    if (canGoBack) {
                        // navigateUp pops only within the main controller; the app controller's
                        // stack is left alone.
                        IconButton(onClick = { mainNavController.navigateUp() }) {
                            Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null)
                        }
                    }
                },
                actions = {
                    // The video list opens the sports list that the video tab's graph holds (NavActionLambda kind 8).
                    if (destination?.hasRoute(Screen.VideoList::class) == true) {
                        // A new NavActionLambda is built on each click and invoked at once.
                        TextButton(onClick = { NavActionLambda(mainNavController, 8)() }) {
                            Text(stringResource(R.string.base_screen_competitions), color = LocalAppColors.current.primaryText)
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = LocalAppColors.current.background),
            )
        },
        bottomBar = {
            NavigationBar(containerColor = LocalAppColors.current.background) {
                // One item for each tab in the current state; the bar recomposes when uiState
                // emits a new tab list.
                state.tabs.forEach { item ->
                    val screen = item.screen()
                    // selected checks the whole hierarchy, so a tab stays highlighted while a
                    // nested screen of its graph is shown.
                    NavigationBarItem(
                        selected = destination.isIn(screen),
                        onClick = { mainNavController.navigateToTab(screen) },
                        icon = { TabIcon(item) },
                        label = { Text(item.title()) },
                    )
                }
            }
        },
    ) { padding ->
        EventScreen(
            event, onRestart, onTagClick, onLinkClick, onMatchClick, onSliderTagClick, onTeamTagClick,
            appNavController, mainNavController, Modifier.padding(padding)
        )
    }
    // The notification permission sheet, once a start while notifications are not allowed (API 33 and later).
    val context = LocalContext.current
    // rememberSaveable keeps the flag across configuration changes and state restore, so a
    // dismissed dialog stays dismissed. Below API 33 the flag starts false, so the dialog never
    // shows.
    var askPermission by rememberSaveable {
        mutableStateOf(Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
    }
    if (askPermission) {
        val request = rememberNotificationPermissionRequest()
        // The first callback launches the system request and clears the flag; the other two only
        // clear it.
        PermissionDialog({ request(); askPermission = false }, { askPermission = false }, { askPermission = false })
    }
}

/** The main view model for [event], built by the activity's view-model factory. */
@Composable
private fun mainViewModel(event: Event?): MainViewModel {
    // checkNotNull fails fast when this is composed outside any ViewModelStoreOwner.
    val owner = checkNotNull(LocalViewModelStoreOwner.current)
    // Copies the owner's default extras, when it has any, so the event is added alongside them
    // rather than replacing them.
    val extras = MutableCreationExtras((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty)
    // With a null event the key is simply absent from the extras.
    if (event != null) extras[MainEventKey] = event
    // The cast throws when the screen is hosted by any activity that does not extend
    // Hilt_MobileActivity.
    val factory = (LocalActivity.current as Hilt_MobileActivity).viewModelFactory
    // viewModel returns the owner's existing instance when there is one, so the factory and extras
    // matter only on first creation.
    return viewModel(owner, factory = factory, extras = extras)
}

/**
 * Maps a tab to its navigation destination; any other DrawerItem subtype throws.
 */
private fun DrawerItem.screen(): DrawerScreen = when (this) {
    is DrawerTab -> id
    is DrawerLinkItem -> screen
    else -> error("Unknown tab $this")
}

/**
 * Tabs take a string resource and link items a ready string; any other item gets an empty label.
 */
@Composable
private fun DrawerItem.title(): String = when (this) {
    is DrawerTab -> stringResource(title)
    is DrawerLinkItem -> title
    else -> ""
}

@Composable
private fun TabIcon(item: DrawerItem) {
    // Tabs show a local drawable, and link items load their target through Coil at 24 dp; other
    // item types show no icon.
    when (item) {
        is DrawerTab -> Icon(painterResource(item.icon), contentDescription = null)
        is DrawerLinkItem -> AsyncImage(model = item.target, contentDescription = null, modifier = Modifier.size(24.dp))
    }
}

/**
 * A null destination, before the graph has one, selects no tab.
 */
private fun NavDestination?.isIn(screen: DrawerScreen): Boolean =
    this?.hierarchy?.any { it.hasRoute(screen::class) } == true

/** Opens [screen]'s tab, keeping one copy of each tab and the state of the one left. */
private fun NavHostController.navigateToTab(screen: DrawerScreen) {
    // For example, going from a detail screen in tab A to tab B saves A's stack and pops back to
    // the graph's start before opening B. Returning to A restores its detail screen, and tapping
    // the current tab again does not push a second copy.
    navigate(screen) {
        popUpTo(graph.findStartDestination().id) { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}
