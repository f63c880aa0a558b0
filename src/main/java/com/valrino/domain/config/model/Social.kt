/*
 * Pairs a social link with the URL of its icon.
 */
package com.valrino.domain.config.model

data class Social(
    val link: String,
    val iconUrl: String
)
