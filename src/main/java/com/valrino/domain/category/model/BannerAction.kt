/*
 * Groups a banner action's text, icon and url, all required strings.
 */
package com.valrino.domain.category.model

data class BannerAction(
    val text: String,
    val icon: String,
    val url: String
)
