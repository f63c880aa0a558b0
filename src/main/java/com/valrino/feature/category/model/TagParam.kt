/*
 * Plain, non-serializable value pairing a team with an optional league.
 */
package com.valrino.feature.category.model

data class TagParam(val team:String, val league:String = "")
