/*
 * Serializable value carrying one tag string through kotlinx.serialization encoding.
 */
package com.valrino.feature.category.model

import kotlinx.serialization.Serializable

@Serializable
data class MatchTagDestination(val tag:String)
