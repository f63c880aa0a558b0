/*
 * A serializable pair of a league name and a sport that defaults to empty text.
 */
package com.valrino.feature.category.model

import kotlinx.serialization.Serializable

@Serializable
data class LeagueTagDestination(val league: String, val sport: String = "")
