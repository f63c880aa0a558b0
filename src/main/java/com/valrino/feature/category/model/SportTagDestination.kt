/*
 * Serializable value holding one sport string, which may be omitted.
 */
package com.valrino.feature.category.model

import kotlinx.serialization.Serializable

@Serializable
data class SportTagDestination(val sport:String="")
