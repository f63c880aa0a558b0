/*
 * Describes a tag for a slider; index defaults to zero when omitted.
 */
package com.valrino.domain.category.model

data class TagSlider(
    val id: Int,
    val tagName: String,
    val persianTagName: String,
    val iconUrl: String,
    val color: String,
    val index: Int = 0
)
