/*
 * Pairs a banner bullet's text with its icon; neither has a default.
 */
package com.valrino.domain.category.model

data class BannerBullet(
    val text: String,
    val icon: String
)
