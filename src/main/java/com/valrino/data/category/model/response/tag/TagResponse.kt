/*
 * Models one tag section read from JSON: a required id, an optional type, titles and menu flag, a
 * free-form data value and optional nested sections of the same shape. String keys naming section
 * kinds follow the class.
 */
package com.valrino.data.category.model.response.tag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because data is typed Any, Moshi fills it with maps, lists, strings, doubles or booleans, so
 * callers must convert it. A missing id or data fails parsing.
 */
@JsonClass(generateAdapter = true)
data class TagResponse(
    @Json (name = "id") val id: String,
    @Json (name = "type") val type: String? = null,
    @Json (name = "title") val title: String? = null,
    @Json (name = "menu_title") val menuTitle: String? = null,
    @Json (name = "has_menu") val hasMenu: Boolean? = null,
    @Json (name = "data") val data: Any,
    @Json (name = "nested_data") val nestedData: List<TagResponse>? = null,
) {

}

const val VIDEO_KEY = "video_slider"
const val TEAM_SLIDER_KEY = "team_slider"
const val LEAGUES_SLIDER_KEY = "leagues_slider"
const val PROMOTE_TEAM_KEY = "promoted_team"
const val SPORT_INFORMATION_KEY = "sport_information"
const val TEAM_INFORMATION_KEY = "team_information"
const val LEAGUE_INFORMATION_KEY = "league_information"
const val LIVE_MATCH_KEY = "live_matches"
const val UPCOMING_MATCH_KEY = "upcoming_matches"
const val BANNER_KEY = "banner"
const val PROMOTE_KEY = "promoted_leagues"
