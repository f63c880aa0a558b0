package com.valrino.data.category.model.response.tag

/**
 * Section type keys matched against the server's tag payload; each value must equal the wire
 * string exactly, or that section is never recognised.
 */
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
