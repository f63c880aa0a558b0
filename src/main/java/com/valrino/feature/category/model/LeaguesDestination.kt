/*
 * A serializable value holding a title together with its list of tag strings.
 */
package com.valrino.feature.category.model

import kotlinx.serialization.Serializable

@Serializable
data class LeaguesDestination(
    val title: String,
    val tags: List<String>
)
