/*
 * Plain value grouping two integer positions with an id and label.
 */
package com.valrino.feature.category.model

data class TagTab(val index: Int, val itemIndex:Int, val id:String, val label: String)
