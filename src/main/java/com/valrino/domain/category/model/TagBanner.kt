/*
 * Holds a banner's image string with optional lists of bullets and action buttons.
 */
package com.valrino.domain.category.model

import L8.ItemList

data class TagBanner(
    val image: String,
    val bullets: ItemList<BannerBullet>?,
    val actionButtons: ItemList<BannerAction>?
)
