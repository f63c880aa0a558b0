/*
 * Groups one featured-player entry for each side, home and away.
 */
package com.valrino.domain.match.model

data class FeaturedPlayer(val home: FeaturedPlayerTeam, val away: FeaturedPlayerTeam)
