/*
 * Describes a category; backgroundUrl defaults to empty and index to zero.
 */
package com.valrino.domain.category.model

data class Category(
    val id: String,
    val name: String,
    val tags: String,
    val picture: String,
    val backgroundUrl: String = "",
    val index: Int = 0
)
