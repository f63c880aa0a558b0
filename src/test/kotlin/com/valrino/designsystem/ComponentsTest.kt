/*
 * Robolectric Compose tests for the mobile design-system components, each rendering one composable
 * through the compose rule and checking it by its text nodes. A rule chain first registers
 * ComponentActivity with the shadow package manager and then runs the compose rule, which launches
 * that activity. Most tests share one MatchItem fixture. Several pass labels with Latin digits and
 * look them up with Persian digits, which checks that the component converts them. Click callbacks
 * append to a list or bump a counter, and the countdown test moves the rule's main clock to see
 * the timer tick.
 */
package com.valrino.designsystem

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import com.valrino.core.model.MatchItem
import com.valrino.designsystem.component.mobile.AnimatedCountText
import com.valrino.designsystem.component.mobile.LazyItemContent
import kotlinx.collections.immutable.persistentListOf
import com.valrino.designsystem.component.mobile.ArticleCard
import com.valrino.designsystem.component.mobile.CountdownTimer
import com.valrino.designsystem.component.mobile.StyledButton
import com.valrino.designsystem.component.mobile.MatchDetails
import com.valrino.designsystem.component.mobile.MatchItemCard
import com.valrino.designsystem.component.mobile.OutlinedButtonContent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComponentsTest {
    private val compose = createComposeRule()

    /** The app's manifest declares no activity; the host activity of the compose rule is registered first. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // addActivityIfNotPresent does nothing when the activity is already known, so running
            // this before every test is harmless.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    /**
     * Only the title, subtitle, reporter, start time, team names and league name are asserted. The
     * other fields are left empty.
     */
    private val live = MatchItem(
        id = "m1", uuid = "u1", link = "", tags = "", image = "",
        title = "پخش زنده استقلال - پرسپولیس", description = "",
        subTitle = "هفته دهم لیگ برتر", reporter = "علی", persianStartTime = "۲۰:۳۰",
        homeTeamName = "استقلال", awayTeamName = "پرسپولیس", leagueName = "لیگ برتر",
    )

    @Test
    fun matchCardShowsTheLiveMatchAndReportsTaps() {
        val tapped = mutableListOf<MatchItem>()
        compose.setContent { MatchItemCard(live, { tapped += it }, Modifier.width(280.dp)) }

        compose.onNodeWithText("هفته دهم لیگ برتر").assertIsDisplayed()
        // The title heads the card and labels its button.
        assertEquals(2, compose.onAllNodesWithText(live.title).fetchSemanticsNodes().size)
        // Index 1 is the second node carrying the title. The next assertion expects that one tap
        // to hand the card's callback exactly the fixture item.
        compose.onAllNodesWithText(live.title)[1].performClick()
        assertEquals(listOf(live), tapped)
    }

    @Test
    fun lazyMatchItemDrawsTheRowsMatchCardAndReportsTaps() {
        val tapped = mutableListOf<Any?>()
        // The list holds only the fixture, so the row built here has a single item to draw.
        val row = LazyItemContent(persistentListOf(live), { it: Any? -> tapped += it }, 1)
        compose.setContent {
            // The row lambda is invoked by hand inside a one-item LazyColumn. Index 0 therefore
            // picks the only match in the list.
            LazyColumn(Modifier.width(280.dp)) { items(1) { index -> row.invoke(this, index, currentComposer, 0) } }
        }

        compose.onNodeWithText("هفته دهم لیگ برتر").assertIsDisplayed()
        // The lazy row forwards the tap to the callback given to LazyItemContent, which receives
        // the item as Any?.
        compose.onAllNodesWithText(live.title)[1].performClick()
        assertEquals(listOf<Any?>(live), tapped)
    }

    @Test
    fun matchDetailsShowTeamsReporterLeagueAndTime() {
        compose.setContent { Column { MatchDetails(live) {} } }

        compose.onNodeWithText("استقلال").assertExists()
        compose.onNodeWithText("پرسپولیس").assertExists()
        // The reporter appears after a fixed prefix and colon, so the bare name alone would not
        // match this node.
        compose.onNodeWithText("گزارشگر: علی").assertExists()
        compose.onNodeWithText("لیگ برتر").assertExists()
        compose.onNodeWithText("۲۰:۳۰").assertExists()
    }

    @Test
    fun outlinedButtonLabelShowsPersianDigitsAndCounts() {
        compose.setContent {
            // The count lives in remembered state, so the Text below recomposes after each click.
            var count by remember { mutableIntStateOf(0) }
            Column {
                OutlinedButton(
                    onClick = { count++ },
                    content = OutlinedButtonContent(null, null, Color.White, "پیش‌بینی 3 بازی", TextStyle()),
                )
                Text("$count")
            }
        }

        compose.onNodeWithText("پیش‌بینی ۳ بازی").performClick()
        // The plain Text shows the count with a Latin digit, so one click reads as "1".
        compose.onNodeWithText("1").assertExists()
    }

    @Test
    fun countTextPadsSingleDigitsAndShowsTheUnitBelow() {
        // The returned composable is invoked directly with a count of 5.
        compose.setContent { AnimatedCountText(true, "روز").invoke(null, 5, currentComposer, 0) }

        // 5 is padded to two digits and converted to Persian digits, with the unit after a newline
        // inside the same text node.
        compose.onNodeWithText("۰۵\nروز").assertExists()
    }

    @Test
    fun countdownShowsTheRemainingTimeAndTicks() {
        // One day, two hours, three minutes and five seconds.
        compose.setContent { CountdownTimer(((26 * 60 + 3) * 60 + 5) * 1000L, Color.Transparent, Modifier) }

        // The duration is 93,785 s, or 93,785,000 ms. Its 26 hours split into one day and two
        // hours, so the day field reads 01 and the hour field 02.
        compose.onNodeWithText("۰۱\nروز").assertExists()
        compose.onNodeWithText("۰۲\nساعت").assertExists()
        compose.onNodeWithText("۰۳\nدقیقه").assertExists()
        compose.onNodeWithText("۰۵\nثانیه").assertExists()
        // Moves the rule's virtual clock 2 s ahead, so the seconds field drops from 05 to 03.
        compose.mainClock.advanceTimeBy(2_000)
        compose.waitForIdle()
        compose.onNodeWithText("۰۳\nثانیه").assertExists()
    }

    @Test
    fun styledButtonShowsItsLabelAndReportsClicksOnlyWhenEnabled() {
        var clicks = 0
        // The state is created outside the composition, and changing it later recomposes the
        // button with the new flag.
        var enabled by mutableStateOf(false)
        compose.setContent { StyledButton("ثبت 2", Color.Blue, enabled = enabled) { clicks++ } }

        // The button is disabled, so the click is performed but the callback does not run and
        // clicks stays 0.
        compose.onNodeWithText("ثبت ۲").assertIsNotEnabled().performClick()
        assertEquals(0, clicks)
        enabled = true
        // The finder waits for the composition to go idle, so this click lands on the re-enabled
        // button.
        compose.onNodeWithText("ثبت ۲").performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun articleCardShowsTitleDescriptionAndReporterAndReportsTaps() {
        var taps = 0
        compose.setContent {
            // The card gets an empty first argument, the fixture title, two true flags, a reporter
            // name, a description and a tap counter.
            ArticleCard("", live.title, true, "علی", true, "خلاصه بازی", { taps++ }, Modifier.width(280.dp))
        }

        compose.onNodeWithText("خلاصه بازی").assertExists()
        compose.onNodeWithText("علی").assertExists()
        // Tapping the title node reaches the card's click handler, so taps becomes 1.
        compose.onNodeWithText(live.title).performClick()
        assertEquals(1, taps)
    }
}
