/*
 * Holds the match details decoded from a JSON object, with each property bound to its JSON key by
 * @Json, plus three computed flags read from those properties. The flags recompute their result on
 * every read from the current property values and store nothing. Decoding itself happens outside
 * this file; these types only describe the shape and the derived checks.
 */
package com.valrino.data.match.model.response

import com.valrino.core.model.Ads
import com.valrino.core.model.chat.Status
import com.valrino.core.model.response.ChatConfigDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.ui.util.isNullOrNegative
import java.util.Date

/**
 * generateAdapter = false tells Moshi not to generate an adapter for this class, so whatever Moshi
 * instance decodes it must supply one by another route, such as reflection.
 */
@JsonClass(generateAdapter = false)
data class MatchResponse(
    @Json(name = "ads") val ads: Ads?,
    @Json(name = "info") val info: Info,
    @Json(name = "uid") val uid: String?,
    @Json(name = "m3u8") val m3u8: String?,
    @Json(name = "dvr") val dvr: Status?,
    @Json(name = "title") val title: String,
    @Json(name = "match_id") val matchId: Int?,
    @Json(name = "live_end") val liveEnd: String,
    @Json(name = "home_team_id") val homeTeamId: String,
    @Json(name = "away_team_id") val awayTeamId: String,
    @Json(name = "descr") val description: String,
    @Json(name = "stat_url") val statUrl: String?,
    @Json(name = "team1_name") val homeTeamName: String?,
    @Json(name = "team2_name") val awayTeamName: String?,
    @Json(name = "result_team1") val homeScore: Int?,
    @Json(name = "result_team2") val awayScore: Int?,
    @Json(name = "extra_time_result_team1") val homeExtraTimeScore: Int,
    @Json(name = "extra_time_result_team2") val awayExtraTimeScore: Int,
    @Json(name = "home_team_penalty_score") val homePenaltyScore: Int,
    @Json(name = "away_team_penalty_score") val awayPenaltyScore: Int,
    @Json(name = "video_link") val videoLink: String,
    @Json(name = "loginForce") val loginForce: Boolean,
    @Json(name = "league_logo") val leagueLogo: String,
    @Json(name = "home_team_logo") val homeTeamLogo: String,
    @Json(name = "away_team_logo") val awayTeamLogo: String,
    @Json(name = "league_f_tag_name") val leagueName: String,
    @Json(name = "is_aparat_hash") val isAparatVideo: Boolean,
    @Json(name = "reporter_name") val reporterName: String?,
    @Json(name = "start_time") val persianStartTime: String,
    @Json(name = "start_time_date") val startTimeDate: Date?,
    @Json(name = "extra_alert") val extraAlert: ExtraAlert?,
    @Json(name = "chat_config") val chatConfig: ChatConfigDTO?,
    @Json(name = "tag_config") val tagConfig: List<List<String>>,
    @Json(name = "video_data") val videoData: VideoDetailsResponse?,
    @Json(name = "predict_status") val predictStatus: PredictStatus,
    @Json(name = "remind_match") val enabledRemindMatch: RemindMatch,
    @Json(name = "match_background_mobile") val matchBackground: String?,
    @Json(name = "match_background_desktop") val matchBackgroundTv: String?,
    @Json(name = "sport_tag_background_mobile") val sportBackground: String?,
    @Json(name = "sport_tag_background_desktop") val sportBackgroundTv: String?,
    @Json(name = "league_tag_background_mobile") val leagueBackground: String?,
    @Json(name = "league_tag_background_desktop") val leagueBackgroundTv: String?,
    @Json(name = "other_language") val otherLanguages: List<LanguageResponse>?
) {
    // True only when isNullOrNegative returns false for both homeScore and awayScore, so if either
    // score fails that check the match is treated as having no result.
    val hasResult: Boolean
        get() = !homeScore.isNullOrNegative() && !awayScore.isNullOrNegative()

    // Compares liveEnd to "yes" ignoring case, so "YES" or "Yes" also count; any other text,
    // including an empty string, gives false.
    val isArchive: Boolean
        get() = liveEnd.equals("yes", ignoreCase = true)

    // Requires the same "yes" test on liveEnd plus a non-empty videoLink, so liveEnd "Yes" with
    // videoLink "" is an archive but not playable.
    val isPlayableArchive: Boolean
        get() = liveEnd.equals("yes", ignoreCase = true) && videoLink.isNotEmpty()
}
