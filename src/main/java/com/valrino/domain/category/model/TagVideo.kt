package com.valrino.domain.category.model

import L8.ItemList

/**
 * Unless passed, nextUrl is null and isLoading is false.
 */
data class TagVideo(
    val items: ItemList,
    val nextUrl: String? = null,
    val isLoading: Boolean = false
)
