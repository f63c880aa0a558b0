/*
 * Immutable record of three strings; equality compares name, tags and image.
 */
package com.valrino.core.model

data class TopItem (
    val name: String,
    val tags: String,
    val image: String
) {
}
