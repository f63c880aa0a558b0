package com.valrino.domain.chat.model

/**
 * A badge shown beside a username: its name and the image url.
 */
data class Badge(
    val name: String,
    val url: String
)
