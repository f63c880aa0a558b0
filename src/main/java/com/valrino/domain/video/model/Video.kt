/*
 * Holds one video's identifiers, title, description and two poster image references.
 */
package com.valrino.domain.video.model

data class Video(
    val id: String,
    val uid: String,
    val uuid: String,
    val title: String,
    val poster: String,
    val bigPoster: String,
    val description: String,
)
