/*
 * A serializable value holding a team name and a league that may be omitted.
 */
package com.valrino.feature.category.model

import kotlinx.serialization.Serializable

@Serializable
data class TeamTagDestination(
    val team: String,
    val league: String = "",
)
