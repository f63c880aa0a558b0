/*
 * Models a JSON match group with a type, a title and per-match details, mapped from snake_case
 * keys through Moshi @Json names. isLive and hasResul are derived from parsed fields, so callers
 * can read them instead of checking type or scores themselves.
 */
package com.valrino.core.model

import app.ui.util.isNullOrNegative
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class Match(
    @Json(name = "type")
    val type: Type?,

    @Json(name = "title")
    val title: String,

    @Json(name = "match_detail")
    val detail: List<MatchDetail>
) {
    /**
     * Set once at construction, so a null type or any type other than Live gives false.
     */
    val isLive = type == Type.Live

    @JsonClass(generateAdapter = false)
    data class MatchDetail(
        @Json(name = "id")
        val id: String,
        @Json(name = "uuid")
        val uuid: String,
        @Json(name = "title")
        val title: String,
        @Json(name = "team1_name")
        val teamOne: String?,
        @Json(name = "team2_name")
        val teamTwo: String?,
        @Json(name = "result_team1")
        val resultOne: Int?,
        @Json(name = "result_team2")
        val resultTwo: Int?,
        @Json(name = "video_link")
        val videoLik: String?,
        @Json(name = "reporter_name")
        val reporter: String,
        @Json(name = "league_f_tag_name")
        val league: String?,
        @Json(name = "thumb_mobile")
        val thumbnailsMobile: String?,
        @Json(name = "thumb_website")
        val thumbnailsTv: String,
        @Json(name = "start_time_hour_minute")
        val startTimeHour: String?,
        @Json(name = "show_match")
        val showMatch: ShowType = ShowType.YES,
        @Json(name = "thumb_mobile_reserve")
        val thumbnailsMobileReserve: String?,
        @Json(name = "thumb_website_reserve")
        val thumbnailsTvReserve: String?,
        @Json(name = "other_info")
        val matchLogos: MatchLogo?
    ){
        /**
         * Recomputed on each read; true only when neither score fails the isNullOrNegative check,
         * so one missing side hides the whole result.
         */
        val hasResul: Boolean
            get() = !resultOne.isNullOrNegative() && !resultTwo.isNullOrNegative()
    }
}
