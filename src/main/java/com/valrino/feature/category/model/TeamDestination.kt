/*
 * A serializable value that pairs a title with a list of tag strings.
 */
package com.valrino.feature.category.model

import kotlinx.serialization.Serializable

@Serializable
data class TeamDestination(val title: String, val tags: List<String>)
