/*
 * Drives the category screens through BrowseFixture's server: filtering the sports list, opening a
 * league page from a deep link, following and unfollowing a team (including the over-cap 400), and
 * retrying a failed page load. Each test sets the fixture's switches first. It then either builds
 * a view model through fixture.viewModel with a SwitchingProvider case and route arguments, or
 * lets a NavHost destination get its own. It waits for text with awaitText, then checks the
 * screen, the callbacks, and fixture.paths, which records the requests the screen caused.
 */
package com.valrino.feature.category

import android.os.Looper
import androidx.compose.material3.Text
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navgraph.DeepLinkRouter
import com.valrino.feature.category.model.LeagueTagDestination
import com.valrino.feature.category.ui.mobile.tag.LeagueTagScreen
import com.valrino.feature.category.ui.mobile.tag.TeamTagScreen
import com.valrino.feature.category.viewmodel.CategoryListViewModel
import com.valrino.feature.category.viewmodel.TeamTagViewModel
import com.valrino.navigation.SportScreen
import com.valrino.navigation.screen.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh server, request log and
     * switches.
     */
    private val fixture = BrowseFixture()

    @get:Rule
    val rules = fixture.rules

    private val compose get() = fixture.compose

    @Test
    fun sportsListIsFilteredByTheSearchAndATapOpensTheSportsLeagues() {
        // CategoryListViewModel as SwitchingProvider case 16 builds it.
        val vm = fixture.viewModel<CategoryListViewModel>(16)
        // Collects the (title, slug) pairs the screen passes to topBar when a sport is opened.
        val opened = mutableListOf<Pair<String, String>>()
        compose.setContent { SportScreen(onAllClick = {}, topBar = { title, tags -> opened += title to tags }, viewModel = vm) }
        // Waiting for a loaded sport keeps the typing below from running against an empty list.
        fixture.awaitText("بسکتبال")

        // "فوت" begins both "فوتبال" and "فوتسال" but not "بسکتبال", so exactly two of the three
        // sports should stay.
        compose.onNodeWithText("جستجو").performTextInput("فوت")

        compose.onNodeWithText("فوتبال").assertIsDisplayed()
        compose.onNodeWithText("فوتسال").assertIsDisplayed()
        assertTrue(compose.onAllNodesWithText("بسکتبال").fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("فوتبال").performClick()
        assertEquals(listOf("فوتبال" to "football"), opened)
    }

    @Test
    fun aTagLinkOpensTheLeagueTagPageWithItsSections() {
        // Assigned during composition, which setContent runs before the deep link below uses it.
        lateinit var navController: NavHostController
        val openedItems = mutableListOf<String>()
        compose.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = Screen.Main) {
                composable<Screen.Main> { Text("main") }
                // The league page takes its view model from the app's ViewModelFactory.
                composable<LeagueTagDestination> {
                    // The fourth callback records the id of each item the page opens.
                    LeagueTagScreen({}, navController, {}, { id, _ -> openedItems += id })
                }
            }
        }

        // Navigation happens on the UI thread; the league part of the path is what leads to the
        // get_tag_page request checked below.
        compose.runOnUiThread { DeepLinkRouter.forApp(navController)("/tag/sport-football/league-premier-league") }

        fixture.awaitText("بازی‌های زنده")
        // The recorded paths are the failure message, so a miss shows what was requested.
        assertTrue(fixture.paths.toString(), fixture.paths.any { it.startsWith("v2/tag/tag/get_tag_page?type=premier-league") })
        compose.onNodeWithText("لیگ برتر").assertIsDisplayed()
        // Both menu sections give a tab; a tap on a match opens it, a tab scrolls to its section.
        compose.onNodeWithText("زنده").assertIsDisplayed()
        // Both sections use the same match text, so index 0 picks the first one, the live match
        // m-1.
        compose.onAllNodesWithText("جام: الف 2 - 1 ب")[0].performClick()
        compose.onNodeWithText("آینده").performClick()
        compose.onNodeWithText("بازی‌های آینده").assertIsDisplayed()
        // The open reaches the callback asynchronously, so the test waits for it before reading.
        compose.waitUntil(5_000) { openedItems.isNotEmpty() }
        assertEquals("u-m-1", openedItems.first())
    }

    @Test
    fun teamPageFollowsTheTeam() {
        // TeamTagViewModel as SwitchingProvider case 17 builds it.
        val vm = fixture.viewModel<TeamTagViewModel>(17, "team" to "esteghlal", "league" to "premier-league")
        compose.setContent { TeamTagScreen({}, rememberNavController(), {}, { _, _ -> }, vm) }
        // With followed false the follow data is an empty list, so the page offers to follow.
        fixture.awaitText("دنبال کردن")
        compose.onNodeWithText("استقلال").assertIsDisplayed()

        compose.onNodeWithText("دنبال کردن").performClick()

        fixture.awaitText("لغو دنبال کردن")
        // team_id 12 comes from TEAM_PAGE's team information.
        assertTrue(fixture.paths.toString(), fixture.paths.contains("v1/sport/sport/follow_team?team_id=12&device_type=m"))
    }

    @Test
    fun clearingTheSearchBringsBackEverySportAndANonMatchingOneShowsNone() {
        val vm = fixture.viewModel<CategoryListViewModel>(16)
        compose.setContent { SportScreen(onAllClick = {}, topBar = { _, _ -> }, viewModel = vm) }
        fixture.awaitText("بسکتبال")

        // "تنیس" matches none of the three sports.
        compose.onNodeWithText("جستجو").performTextInput("تنیس")
        assertTrue(compose.onAllNodesWithText("فوتبال").fetchSemanticsNodes().isEmpty())
        // The field now holds the typed text, so it is found by that text.
        compose.onNodeWithText("تنیس").performTextClearance()

        listOf("فوتبال", "بسکتبال", "فوتسال").forEach { compose.onNodeWithText(it).assertIsDisplayed() }
    }

    @Test
    fun aFollowOverTheCapKeepsTheTeamUnfollowedAndShowsTheServersMessage() {
        // Set before the view model is built, so the first follow gets a 400 with the fixture's
        // reason phrase.
        fixture.followStatus = 400
        val vm = fixture.viewModel<TeamTagViewModel>(17, "team" to "esteghlal", "league" to "premier-league")
        compose.setContent { TeamTagScreen({}, rememberNavController(), {}, { _, _ -> }, vm) }
        fixture.awaitText("دنبال کردن")

        compose.onNodeWithText("دنبال کردن").performClick()

        compose.waitUntil(10_000) {
            // Idling the main looper lets a posted toast show; the latest toast text stays null
            // until one does.
            shadowOf(Looper.getMainLooper()).idle()
            ShadowToast.getTextOfLatestToast() != null
        }
        assertEquals("Follow limit reached", ShadowToast.getTextOfLatestToast())
        // The button still offers to follow, so the refused follow did not change the shown state.
        compose.onNodeWithText("دنبال کردن").assertIsDisplayed()
    }

    @Test
    fun aFollowedTeamCanBeUnfollowed() {
        // The follow data then holds team 12, so the page opens already followed.
        fixture.followed = true
        val vm = fixture.viewModel<TeamTagViewModel>(17, "team" to "esteghlal", "league" to "premier-league")
        compose.setContent { TeamTagScreen({}, rememberNavController(), {}, { _, _ -> }, vm) }
        fixture.awaitText("لغو دنبال کردن")

        compose.onNodeWithText("لغو دنبال کردن").performClick()

        fixture.awaitText("دنبال کردن")
        assertTrue(fixture.paths.toString(), fixture.paths.contains("v1/sport/sport/unfollow_team?team_id=12&device_type=m"))
    }

    @Test
    fun aTagPageThatFailedToLoadLoadsAgainOnRetry() {
        // One failure: the first load gets a 500 and the retry gets the page.
        fixture.leaguePageFailures = 1
        lateinit var navController: NavHostController
        compose.setContent {
            navController = rememberNavController()
            // The page is the start destination, so no deep link is needed.
            NavHost(navController, startDestination = LeagueTagDestination("premier-league")) {
                composable<LeagueTagDestination> { LeagueTagScreen({}, navController, {}, { _, _ -> }) }
            }
        }
        fixture.awaitText("تلاش مجدد")

        compose.onNodeWithText("تلاش مجدد").performClick()

        fixture.awaitText("بازی‌های زنده")
        // Exactly two tag page loads, the failed one and the retry; any extra reload would break
        // this count.
        assertEquals(2, fixture.paths.count { it.startsWith("v2/tag/tag/get_tag_page") })
    }
}
