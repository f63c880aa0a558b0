package com.valrino.navigation

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import factory.appViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.category.CategoryScreen
import com.valrino.core.model.extension.toTags
import com.valrino.feature.category.model.LeaguesDestination
import com.valrino.feature.category.viewmodel.CategoryListViewModel
import com.valrino.feature.category.viewmodel.CategoryViewModel
import com.valrino.feature.category.viewmodel.TeamCategoryViewModel

/** A callback that gets a tag or link string. */
typealias Consumer = (String) -> Any?

/** A callback that gets a category's title and tags. */
typealias CategoryClickHandler = (String, String) -> Any?

/** Opens the leagues of the sport [title]; [tags] is split by toTags. */
fun navigateToLeagues(navController: NavController, title: String, tags: String) =
    navController.navigate(LeaguesDestination(title = title, tags = tags.toTags()))

/** Opens the teams of the league [title]; [tags] is split by toTags. */
fun navigateToTeams(navController: NavController, title: String, tags: String) =
    with(TeamNavigation) { navController.navigateToTeam(title, tags) }

/** Registers the leagues list; [onAllClick] gets the sport's tag link, [onClick] a league's title and tags. */
fun NavGraphBuilder.addLeagueDestination(
    onAllClick: Consumer,
    onClick: CategoryClickHandler,
) {
    // All four transitions are the same 100 ms fade.
    composable<LeaguesDestination>(
        enterTransition = { fadeIn(animationSpec = tween(100)) },
        exitTransition = { fadeOut(animationSpec = tween(100)) },
        popEnterTransition = { fadeIn(animationSpec = tween(100)) },
        popExitTransition = { fadeOut(animationSpec = tween(100)) },
    ) {
        LeagueRoute(onAllClick = onAllClick, onClick = onClick)
    }
}

/** The sports list: a tap on a sport goes to [topBar] with its title and tags. */
@Composable
fun SportScreen(
    onAllClick: Consumer,
    topBar: CategoryClickHandler,
    viewModel: CategoryListViewModel? = null,
) {
    val sportsViewModel = viewModel ?: appViewModel<CategoryListViewModel>()
    // The sports header opens the tag page of the first sport tag.
    CategoryScreen(sportsViewModel, sportsViewModel::loadCategories, { onAllClick(sportTagLink(it)) }) { title, tags ->
        topBar(title, tags)
    }
}

/** The leagues of a sport: the header opens the sport's tag page, a league goes to [onClick]. */
@Composable
fun LeagueRoute(
    onAllClick: Consumer,
    onClick: CategoryClickHandler,
    viewModel: CategoryViewModel? = null,
) {
    val leaguesViewModel = viewModel ?: appViewModel<CategoryViewModel>()
    CategoryScreen(leaguesViewModel, leaguesViewModel::loadCategory, { onAllClick(sportTagLink(it)) }) { title, tags ->
        onClick(title, tags)
    }
}

/** The teams of a league: the header opens the league's tag page, a team its own tag page. */
@Composable
fun TeamRoute(
    onNextScreen: Consumer,
    onClick: Consumer,
    viewModel: TeamCategoryViewModel? = null,
) {
    val teamsViewModel = viewModel ?: appViewModel<TeamCategoryViewModel>()
    // The league is the destination's first tag. With no tags it is empty and the links become
    // /tag/league- without a name.
    val league = teamsViewModel.destination.tags.firstOrNull().orEmpty()
    // With league 12 and team tags "5,7" the team link is /tag/league-12/team-5.
    CategoryScreen(teamsViewModel, teamsViewModel::loadCategory, { onNextScreen("/tag/league-$league") }) { _, tags ->
        onClick("/tag/league-$league/team-${firstTag(tags)}")
    }
}

/** The tag link of the sports named in [tags] (the first one). */
private fun sportTagLink(tags: String) = "/tag/sport-" + firstTag(tags)

/** The first of the comma-separated [tags]. */
private fun firstTag(tags: String) = tags.split(",").first()
