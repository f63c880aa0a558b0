/*
 * Immutable value of three strings, compared by all three fields.
 */
package com.valrino.core.model

data class TagItem(
    val id: String,
    val title: String,
    val type: String
) {
}
