/*
 * Serializable route argument that identifies the detail screen by a uuid string.
 */
package com.valrino.feature.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class DetailsDestination(val uuid: String)
