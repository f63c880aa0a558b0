package com.valrino.core.model

/**
 * The extra menu entry from the config: the page url, its icon and its title.
 */
data class Event(
    val url: String,
    val icon: String,
    val title: String
) : java.io.Serializable
