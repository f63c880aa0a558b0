/*
 * Serializable value holding a list of tag strings, encodable through kotlinx.serialization.
 */
package com.valrino.feature.category.model

import kotlinx.serialization.Serializable

@Serializable
data class MatchDestination(val tags: List<String>)
