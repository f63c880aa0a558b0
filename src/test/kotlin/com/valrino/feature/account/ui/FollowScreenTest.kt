/*
 * Tests the follow screens end to end against a scripted account server, with a stored config that
 * caps follows at 2. The `viewModel` helper installs a profile with chosen followed teams and
 * fetches the config. It also answers `get_teams` with leagues or teams depending on the request,
 * then builds the follow view model for the add or the list destination. One test walks from
 * league to team and follows it. The other checks that the cap refuses a third team without a
 * request, and that tapping a followed team unfollows it. Both read the follow counter the screen
 * shows.
 */
package com.valrino.feature.account.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.norbevex.sport.R
import com.valrino.feature.account.ui.mobile.follow.FollowAddScreen
import com.valrino.feature.account.ui.mobile.follow.FollowScreen
import com.valrino.feature.account.viewmodel.AccountFollowViewModel
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FollowScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val backend = AccountServer(app)
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /** AccountFollowViewModel as SwitchingProvider case 5 builds it for FollowDestination([showAddItem]). */
    private fun viewModel(showAddItem: Boolean, followed: String = TEAM_1): AccountFollowViewModel {
        backend.session("jwt-42")
        backend.route("user_profile_data", PROFILE_DATA.replace("FOLLOWED", followed))
        // One route answers both kinds of lookup: a request line containing `"type":"team"` gets
        // the team list, any other gets the league list.
        backend.routes["get_teams"] = { line -> MockResponse().setBody(if ("\"type\":\"team\"" in line) TEAMS_JSON else LEAGUES_JSON) }
        backend.route("follow_team", """["ok"]""")
        runCatchingConfig()
        // `showAddItem` reaches the view model through its saved state, which is how the
        // destination is told apart here.
        return backend.component(SavedStateHandle(mapOf("showAddItem" to showAddItem))).scopedProvider5.get() as AccountFollowViewModel
    }

    /** The stored config the splash fetched, with the follow cap of 2. */
    private fun runCatchingConfig() = kotlinx.coroutines.runBlocking {
        backend.component().component.provideConfigRepository().fetchAndStoreConfig()
    }

    /**
     * Waits until any node shows `text`; used as an assertion that it appears.
     */
    private fun shows(text: String) = compose.await { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aTeamIsFollowedThroughSportLeagueAndTeam() {
        val viewModel = viewModel(showAddItem = true)
        // The add screen opens on the league list.
        compose.setContent { FollowAddScreen(null, {}, {}, Modifier, viewModel) }

        shows("لیگ برتر")
        compose.onNodeWithText(app.getString(R.string.available_leagues_list)).assertExists()
        // Tapping a league loads its teams through the same `get_teams` route.
        compose.onNodeWithText("لیگ برتر").performClick()
        shows("سپاهان")
        // The search narrows the league's teams.
        compose.onNode(hasSetTextAction()).performTextReplacement("sepa")
        // "sepa" matches only the Latin tag name "sepahan", so the other team drops out of the
        // list.
        compose.onNodeWithText("تراکتور").assertDoesNotExist()
        compose.onNodeWithText("سپاهان").performScrollTo().performClick()

        compose.await { backend.requests("follow_team").isNotEmpty() }
        // Cuts the path at the first `&`, leaving only the team id from the follow request.
        assertEquals("/api/fa/v1/sport/sport/follow_team?team_id=3", backend.requests("follow_team").single().substringBefore("&"))
        // One team was followed already, and the new one makes 2 of a cap of 2.
        shows(app.getString(R.string.follow_count, 2, 2))
    }

    @Test
    fun theFollowCapRefusesAThirdTeamAndAFollowedTeamIsUnfollowed() {
        backend.route("unfollow_team", """["ok"]""")
        // Two followed teams fill the cap before the screen opens.
        val viewModel = viewModel(showAddItem = false, followed = "$TEAM_1, $TEAM_2")
        compose.setContent { FollowScreen(null, {}, {}, Modifier, viewModel) }
        shows("استقلال")
        compose.onNodeWithText(app.getString(R.string.preferred_league_list)).assertExists()

        // At the cap of 2 a third team is refused without a request.
        compose.runOnIdle { viewModel.toggleTeamSelection(com.valrino.domain.user.model.Team("3", "sepahan", "سپاهان", "m3.png")) }
        compose.await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.account_follow_limit, 2) }
        // No `follow_team` request went out for the refused team.
        assertEquals(0, backend.requests("follow_team").size)

        // Tapping a followed team's row unfollows it.
        compose.onNodeWithText("استقلال").performClick()
        compose.await { backend.requests("unfollow_team").isNotEmpty() }
        // Waits until the unfollowed team's row is gone from the list.
        compose.await { compose.onAllNodes(hasText("استقلال")).fetchSemanticsNodes().isEmpty() }
        // The counter drops to 1 of 2.
        shows(app.getString(R.string.follow_count, 1, 2))
    }

    /**
     * `TEAM_1` and `TEAM_2` are the followed-team entries spliced into `PROFILE_DATA`.
     * `LEAGUES_JSON` holds one league and `TEAMS_JSON` the two teams of that league.
     */
    private companion object {
        const val TEAM_1 = """{"id": "1", "tag_name": "Persepolis", "f_tag_name": "پرسپولیس", "large_logo": "l1", "medium_logo": "m1", "tag_pic": null}"""
        const val TEAM_2 = """{"id": "2", "tag_name": "Esteghlal", "f_tag_name": "استقلال", "large_logo": "l2", "medium_logo": "m2", "tag_pic": null}"""

        val PROFILE_DATA = """
            {"user_noty": {"start_match": "yes", "match_result": "no", "match_summary": "yes"},
             "all_sport": [{"id": "4", "tag_name": "football", "f_tag_name": "فوتبال", "large_logo": "l4", "medium_logo": "m4", "tag_pic": null}],
             "user_default_pic": "a", "user_invite_count": "3", "user_follows_team": [FOLLOWED],
             "profile_pic_list": [{"id": "a", "priority": "1", "url": "a.png"}]}
        """.trimIndent()

        val LEAGUES_JSON = """
            {"data": {"attributes": [{"id": "7", "tag_name": "premier-league", "f_tag_name": "لیگ برتر",
              "large_logo": "l7.png", "medium_logo": "m7.png", "tag_pic_url": "p7.png", "background_desktop": null}]}}
        """.trimIndent()

        val TEAMS_JSON = """
            {"data": {"attributes": [
              {"id": "3", "tag_name": "sepahan", "f_tag_name": "سپاهان", "large_logo": "l3.png", "medium_logo": "m3.png", "tag_pic_url": "p3.png", "background_desktop": null},
              {"id": "5", "tag_name": "tractor", "f_tag_name": "تراکتور", "large_logo": "l5.png", "medium_logo": "m5.png", "tag_pic_url": "p5.png", "background_desktop": null}]}}
        """.trimIndent()
    }
}
