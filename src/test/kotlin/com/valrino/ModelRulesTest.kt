/*
 * Pins the derived properties of several model and UI state classes to fixed inputs. It covers
 * reporter labels, player sections, score text, detail tabs, info and statistics flags, button
 * order and a screen title. Each test builds a state through a small local factory or a
 * constructor with defaults and asserts the computed values. The private team and chat helpers at
 * the end fill in the many constructor fields these states need, leaving only the values that
 * matter to vary.
 */
package com.valrino

import app.ui.state.FollowedTeamsState
import com.valrino.core.model.Language
import com.valrino.core.model.MatchInfo
import com.valrino.core.model.TabInfo
import com.valrino.core.model.TagItem
import com.valrino.core.model.chat.Acl
import com.valrino.core.model.chat.ChatConfig
import com.valrino.core.model.chat.ChatConnectionSetting
import com.valrino.core.model.chat.ChatStatus
import com.valrino.core.model.chat.Term
import com.valrino.core.model.chat.TermItem
import com.valrino.designsystem.model.TeamTabData
import com.valrino.domain.match.model.H2HMatch
import com.valrino.domain.match.model.SubmitButtonState
import com.valrino.domain.match.model.TeamBaseModel
import com.valrino.domain.match.model.TeamInfo
import com.valrino.domain.match.model.TeamLineUp
import com.valrino.domain.match.model.ScoreModel
import com.valrino.feature.detail.model.DetailUiState
import com.valrino.feature.detail.model.InfoUiState
import com.valrino.feature.detail.model.PredictionUiState
import com.valrino.feature.detail.model.StatisticsUiState
import com.valrino.feature.detail.model.TabType
import com.valrino.feature.player.state.AparatPlayerUiState
import com.valrino.feature.player.state.MatchSection
import kotlinx.collections.immutable.persistentListOf
import load.LoadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.PlayerUiState
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ModelRulesTest {

    @Test
    fun reporterLabelJoinsTheNamedReportersOfOtherLanguages() {
        // Each extra reporter becomes its own Language with that reporter name as its last field.
        fun match(reporter: String?, vararg others: String?) = MatchInfo(
            matchId = 1, uid = "u", title = "t", isAparatVideo = false, m3u8 = null, isLive = true,
            archive = false, remainTime = 0, description = "", startTimeDate = Date(0), reporterName = reporter,
            otherLanguages = others.map { Language(1, "t", "fa", null, null, it) }.let { persistentListOf(*it.toTypedArray()) }
        )
        assertEquals("Main", match("Main").reporterLabel)
        assertEquals("", match(null).reporterLabel)
        // With other languages present the main name is dropped: of "A", null, "" and "B", only
        // the non-empty names remain, joined with "، ".
        assertEquals("A، B", match("Main", "A", null, "", "B").reporterLabel)
        // The main reporter is dropped here too, though the only other language has no name, so
        // the label is empty.
        assertEquals("", match("Main", null).reporterLabel)
    }

    @Test
    fun playerShowsMatchSectionsOnlyWithALineupAndChatOnlyWhenActive() {
        // Only the lineup flag and the chat config vary; every other field is fixed and has no
        // bearing on the two properties.
        fun player(lineup: Boolean, chat: ChatConfig?) = AparatPlayerUiState(
            title = "t", language = Language(1, "t", "fa", null, null, null), loadState = object : LoadState() {},
            isAparatVideo = true, ispAlert = null, isDvrEnabled = false, tabInfo = TabInfo(lineup = lineup),
            chatConfig = chat, statLink = "", playerUiState = PlayerUiState(),
            otherLanguages = persistentListOf(), playbackSpeedList = persistentListOf()
        )
        // The three sections come in this fixed order whenever the lineup flag is set.
        assertEquals(listOf(MatchSection.COMPOSITION, MatchSection.STATISTICS, MatchSection.INCIDENT), player(true, null).matchSections)
        assertTrue(player(false, null).matchSections.isEmpty())
        assertFalse(player(true, null).isChatEnabled)
        // A chat config alone is not enough: its status flag must also be true.
        assertFalse(player(true, chat(active = false)).isChatEnabled)
        assertTrue(player(true, chat(active = true)).isChatEnabled)
    }

    @Test
    fun detailScoresPreferPenaltiesThenExtraTime() {
        // The result text is padded with one space on each side.
        assertEquals(" 1 - 0 ", DetailUiState(homeScore = 1, awayScore = 0).finalResult)
        // Once both extra-time scores are set, they replace the regular 1 - 1.
        assertEquals(" 2 - 1 ", DetailUiState(homeScore = 1, awayScore = 1, homeExtraTimeScore = 2, awayExtraTimeScore = 1).finalResult)
        // One side's extra-time score alone does not count
        assertEquals(" 1 - 1 ", DetailUiState(homeScore = 1, awayScore = 1, homeExtraTimeScore = 2).finalResult)
        // Penalties go inside the extra-time score, each next to its own side: home 2 (4), away
        // (3) 2.
        assertEquals(
            " 2 (4) - (3) 2 ",
            DetailUiState(homeExtraTimeScore = 2, awayExtraTimeScore = 2, homePenaltyScore = 4, awayPenaltyScore = 3).finalResult
        )
        assertTrue(DetailUiState(predictStatus = true, homeScore = -1, awayScore = -1).showPredictionButton)
        assertFalse(DetailUiState(predictStatus = true, homeScore = -1, awayScore = 0).showPredictionButton)
        assertFalse(DetailUiState(predictStatus = true, archive = true, homeScore = -1, awayScore = -1).showPredictionButton)
        assertTrue(DetailUiState().isIndividualSport)
    }

    @Test
    fun detailTabsFollowSportChatAndLineup() {
        val football = persistentListOf(TagItem("football", "فوتبال", "sport"))
        val full = DetailUiState(
            live = true, chatConfig = chat(active = true), predictStatus = true, tagList = football,
            tabInfo = TabInfo(lineup = true, isPlayable = true)
        )
        assertEquals(
            listOf(TabType.TODAY_MATCH, TabType.CHAT, TabType.PREDICTION, TabType.INFO, TabType.COMPOSITION, TabType.STATISTICS, TabType.INCIDENT),
            full.tabItems.map { it.type }
        )
        // The TV variant keeps only three of the seven mobile tabs.
        assertEquals(listOf(TabType.TODAY_MATCH, TabType.INFO, TabType.STATISTICS), full.tabItemsTv.map { it.type })
        // Chat needs a live match; lineup tabs need football
        assertEquals(
            listOf(TabType.TODAY_MATCH, TabType.PREDICTION),
            DetailUiState(live = false, chatConfig = chat(active = true), predictStatus = true, tabInfo = TabInfo(lineup = true, isPlayable = true))
                .tabItems.map { it.type }
        )
    }

    @Test
    fun infoStateCountsOnlyRealSectionsAndTabsFollowTheLineup() {
        assertFalse(InfoUiState().hasAnyInfoData)
        assertFalse(InfoUiState(latestH2HMatch = persistentListOf<H2HMatch>()).hasAnyInfoData)
        val side = TeamBaseModel(1, "a", "", ScoreModel(0))
        assertTrue(InfoUiState(latestH2HMatch = persistentListOf(H2HMatch(homeTeam = side, awayTeam = side, startTime = ""))).hasAnyInfoData)

        val lineUp = TeamLineUp(team("استقلال", "home.png"), team("پرسپولیس", "away.png"))
        val info = InfoUiState(teamLineUp = lineUp)
        assertTrue(info.hasAnyInfoData)
        // Home comes first and carries the true flag; away comes second with false.
        assertEquals(
            listOf(TeamTabData("home.png", true, "استقلال"), TeamTabData("away.png", false, "پرسپولیس")),
            info.teamTabData
        )
        // With nothing picked, the selected tab is the home team's.
        assertEquals(TeamTabData("home.png", true, "استقلال"), info.selectedTab)
    }

    @Test
    fun predictionAndStatisticsFlags() {
        assertTrue(PredictionUiState(10, 60, 30, persistentListOf()).haveAllPercentages)
        // One missing percentage is enough to make the flag false.
        assertFalse(PredictionUiState(10, null, 30, persistentListOf()).haveAllPercentages)

        fun tabs(n: Int) = persistentListOf(*Array(n) { TeamTabData(displayName = "$it") })
        // Five period tabs count as an extra period, while three do not.
        assertTrue(StatisticsUiState(periodTabs = tabs(5)).hasExtraPeriod)
        assertFalse(StatisticsUiState(periodTabs = tabs(3)).hasExtraPeriod)
        assertNull(StatisticsUiState().selectedTab)
    }

    @Test
    fun submitButtonOrderAndFollowTitle() {
        // SubmitButton switches on these ordinals: 0-1 text, 2 icon, 3 nothing
        assertEquals(
            listOf(SubmitButtonState.BeforeLiveSubmit, SubmitButtonState.BeforeLiveLogin, SubmitButtonState.BeforeLiveEdit, SubmitButtonState.Empty),
            SubmitButtonState.entries
        )
        // Of the four states, only the edit state is expected to carry an icon.
        assertTrue(SubmitButtonState.BeforeLiveEdit.icon != null)

        val follow = FollowedTeamsState(persistentListOf(), persistentListOf(), showAddTeam = true, maxFollow = 5)
        assertEquals(R.string.available_leagues_list, follow.titleRes)
        // The title follows showAddTeam: the available-leagues title when it is true, the
        // preferred-leagues title when it is false.
        assertEquals(R.string.preferred_league_list, follow.copy(showAddTeam = false).titleRes)
    }

    private fun team(name: String, logo: String) =
        TeamInfo(name, logo, "4-3-3", "#fff", "#000", "#0f0", "#000", persistentListOf())

    /**
     * Only the status flag changes between calls; every other field is a fixed placeholder.
     */
    private fun chat(active: Boolean) = ChatConfig(
        acl = Acl(true, false, false), ban = null, delay = 0, uid = "u",
        terms = Term(TermItem("", ""), "", persistentListOf()), poll = null, token = "", login = false,
        source = "", roomId = "r", timestamp = 0, username = "", authToken = "", maxCharacter = 100,
        status = ChatStatus("", "", active), ipHermesWs = "", termMessage = "", serverDiffTime = 0,
        maxCountHistory = 0, isEmoteOnly = false, isDefaultUsername = false, matchDetails = null,
        emotes = null, reactions = persistentListOf(), connectionSetting = ChatConnectionSetting(0, 0, 0.0, 0)
    )
}
