/*
 * Describes a tag: id, two names, three image URLs, a colour string and an optional Extra, null by
 * default.
 */
package com.valrino.domain.category.model

data class TagInformation(
    val id: Int,
    val tagName: String,
    val persianTagName: String,
    val backgroundUrl: String,
    val iconUrl: String,
    val logoUrl: String,
    val color: String,
    val extra: Extra? = null
)
