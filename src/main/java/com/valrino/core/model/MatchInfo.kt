/*
 * Holds everything the app shows and plays for one match as an immutable data class, with defaults
 * for most fields so callers can build it from partial data. The one derived value, reporterLabel,
 * is fixed when the object is built, and copy rebuilds it from the new field values.
 */
package com.valrino.core.model

import collections.ItemList
import com.valrino.core.model.chat.ChatConfig
import kotlinx.collections.immutable.persistentListOf
import java.util.Date

/**
 * Because reporterLabel is declared in the body, it is left out of equals, hashCode, toString and
 * componentN. When otherLanguages is not empty, the main reporterName is ignored. Languages whose
 * reporter names are null or empty are skipped, so reporters "A", null and "B" give "A، B". If no
 * language has a reporter, the label is empty.
 */
data class MatchInfo(
    val matchId: Int,
    val uid: String,
    val title: String,
    val image: String = "",
    val homeTeamId: String = "0",
    val awayTeamId: String = "0",
    val isAparatVideo: Boolean,
    val m3u8: String?,
    val isLive: Boolean,
    val archive: Boolean,
    val isPlayableArchive: Boolean = false,
    val remainTime: Long,
    val homeScore: Int = 0,
    val awayScore: Int = 0,
    val homeExtraTimeScore: Int = -1,
    val awayExtraTimeScore: Int = -1,
    val homePenaltyScore: Int = -1,
    val awayPenaltyScore: Int = -1,
    val description: String,
    val startTimeDate: Date,
    val reporterName: String? = null,
    val homeTeamName: String = "",
    val awayTeamName: String = "",
    val tabInfo: TabInfo = TabInfo(),
    val persianStartTime: String = "",
    val homeTeamLogo: String = "",
    val awayTeamLogo: String = "",
    val leagueLogo: String = "",
    val leagueName: String = "",
    val vastLink: String = "",
    val videoLink: String = "",
    val statLink: String? = null,
    val hasResult: Boolean = false,
    val isPredictActive: Boolean = false,
    val enableRemindMatch: Boolean = false,
    val background: String = "",
    val isLiveEnd: Boolean = false,
    val isDvrEnabled: Boolean = false,
    val isLoginForce: Boolean = false,
    val chatConfig: ChatConfig? = null,
    val predictStatus: Boolean = false,
    val ispAlert: IspAlert? = null,
    val enabledRemindMatch: Boolean = false,
    val tagList: ItemList<Any> = persistentListOf(),
    val otherLanguages: ItemList<Language> = persistentListOf(),
    val playbackSpeedList: ItemList<Any> = persistentListOf()
) {
    // Main reporter name, or the reporter names of the other languages joined together
    val reporterLabel: String = if (otherLanguages.isEmpty())
        (reporterName ?: "")
    else
        otherLanguages.filter { !it.reporterName.isNullOrEmpty() }.joinToString(
            separator = "، ",
            transform = { language -> language.reporterName ?: "" }
        )
}
