/*
 * Holds the match detail screen's state as one immutable snapshot. From it, the class derives the
 * phone and TV tab lists, the score text that accounts for extra time and penalties, and whether
 * the prediction button shows. The sport flags and tab lists are computed once, when an instance
 * is built, so a new copy is needed to refresh them. The score strings and the button flag are
 * recomputed on every read. A negative extra-time or penalty score means that stage has no score.
 */
package com.valrino.feature.detail.model

import com.valrino.core.model.IspAlert
import com.valrino.core.model.MatchRow
import com.valrino.core.model.TabInfo
import com.valrino.core.model.TagItem
import com.valrino.core.model.chat.ChatConfig
import com.valrino.feature.detail.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import app.ui.util.isNullOrNegative

data class DetailUiState(
    val matchId: Int = 0,
    val uuid: String = "",
    val title: String = "",
    val homeScore: Int = 0,
    val awayScore: Int = 0,
    val homeExtraTimeScore: Int = -1,
    val awayExtraTimeScore: Int = -1,
    val homePenaltyScore: Int = -1,
    val awayPenaltyScore: Int = -1,
    val remainTime: Long = 0,
    val homeTeamName: String = "",
    val awayTeamName: String = "",
    val leagueName: String = "",
    val leagueLogo: String = "",
    val homeTeamLogo: String = "",
    val awayTeamLogo: String = "",
    val homeTeamId: String = "",
    val awayTeamId: String = "",
    val tabInfo: TabInfo = TabInfo(),
    val background: String = "",
    val live: Boolean = false,
    val archive: Boolean = false,
    val isPlayableArchive: Boolean = false,
    val description: String = "",
    val reporterName: String? = null,
    val predictStatus: Boolean = false,
    val persianStartTime: String = "",
    val ispAlert: IspAlert? = null,
    val hasResult: Boolean = false,
    val maxDescriptionLines: Int = 2,
    val chatConfig: ChatConfig? = null,
    val loginRequired: Boolean = false,
    val languageNotice: Boolean = false,
    val chatLoginRequired: Boolean = false,
    val isAparatVideo: Boolean = false,
    val enabledRemindMatch: Boolean = false,
    val predictionParam: PredictionParam? = null,
    val tagList: ImmutableList<TagItem> = persistentListOf(),
    val matches: ImmutableList<MatchRow> = persistentListOf(),
    var selectedTab: TabData = TabData(TabType.TODAY_MATCH, R.string.tab_today_match),
    val isCollapse: Boolean = false,
    val collapsingOffset: Float = 0f,
) {
    // Teams that share one id count as an individual sport, and that includes two empty ids, which
    // is the default.
    val isIndividualSport: Boolean = homeTeamId == awayTeamId
    // True when any tag has the id "football". This flag gates every tab beyond today match, chat
    // and prediction.
    val isFootballSport: Boolean =
        tagList.any { item ->
            item.id == "football"
        }

    // The chat tab needs a config, an active status and a live match, so a finished match hides
    // chat even when its config is still active.
    private val hasChat: Boolean =
        chatConfig != null && chatConfig.status.active && live

    // Phone tabs are added in a fixed order. Today match always comes first, so the list is never
    // empty. Statistics and incident need lineup as well as isPlayable, so a playable match
    // without a lineup shows neither.
    private fun getTabs(): ImmutableList<TabData> =
        buildList {
            add(TabData(TabType.TODAY_MATCH, R.string.tab_today_match))
            if (hasChat) {
                add(TabData(TabType.CHAT, R.string.tab_chat))
            }
            if (predictStatus) {
                add(TabData(TabType.PREDICTION, R.string.tab_prediction))
            }

            if (isFootballSport) {
                if (tabInfo.showInfo) add(TabData(TabType.INFO, R.string.tab_info))

                if (tabInfo.lineup) {
                    add(TabData(TabType.COMPOSITION, R.string.tab_compositions))

                    if (tabInfo.isPlayable) {
                        add(TabData(TabType.STATISTICS, R.string.tab_statistics))
                        add(TabData(TabType.INCIDENT, R.string.tab_incident))
                    }
                }
            }
        }.toImmutableList()

    // The TV list leaves out chat, prediction and composition, and gives each tab an icon.
    private fun getTvTabs(): ImmutableList<TabData> =
        buildList {
            add(TabData(TabType.TODAY_MATCH, R.string.tab_today_match, R.drawable.ic_camera))
            if (isFootballSport) {
                if (tabInfo.showInfo) {
                    add(TabData(TabType.INFO, R.string.tab_info, R.drawable.ic_info))
                }
                if (tabInfo.isPlayable && tabInfo.lineup) {
                    add(TabData(TabType.STATISTICS, R.string.tab_statistics, R.drawable.ic_stats))
                }
            }
        }.toImmutableList()

    private val hasExtraTime: Boolean
        get() = !homeExtraTimeScore.isNullOrNegative() && !awayExtraTimeScore.isNullOrNegative()

    private val hasPenaltyShootout: Boolean
        get() = !homePenaltyScore.isNullOrNegative() && !awayPenaltyScore.isNullOrNegative()

    // Property initializers run in declaration order, so these lists must stay below
    // isFootballSport and hasChat. Moved above them, the lists would read those flags before they
    // are set and see false.
    val tabItems: ImmutableList<TabData> = getTabs()

    val tabItemsTv: ImmutableList<TabData> = getTvTabs()

    val finalResult: String
        get() = " $homeFinalResult - $awayFinalResult "

    val homeFinalResult: String
        get() =
            when {
                // A penalty result shows the extra-time score, not the regular one. For example,
                // home 2 after extra time with 4 penalties gives "2 (4)", and away mirrors this as
                // "(3) 2", so finalResult reads " 2 (4) - (3) 2 ".
                hasPenaltyShootout -> "$homeExtraTimeScore ($homePenaltyScore)"
                hasExtraTime -> homeExtraTimeScore.toString()
                else -> homeScore.toString()
            }

    val awayFinalResult: String
        get() =
            when {
                hasPenaltyShootout -> "($awayPenaltyScore) $awayExtraTimeScore"
                hasExtraTime -> awayExtraTimeScore.toString()
                else -> awayScore.toString()
            }

    // The button shows only for prediction-enabled, non-archived matches where both scores are -1.
    // The scores default to 0, so the state must set -1 explicitly for the button to appear.
    val showPredictionButton: Boolean
        get() =
            predictStatus &&
                !archive &&
                awayScore == -1 &&
                homeScore == -1

    // Adds up the rows of all match groups, giving 0 when matches is empty.
    val totalMatchItems: Int
        get() =
            matches.sumOf { item ->
                item.items.size
            }
}
