package com.norbevex.player.core.model

import L8.b_2

/**
 * Row of playable items shown under one title; id identifies the row.
 */
data class VideoMediaSourceRow<T>(
    val id: String,
    val title: String,
    val videos: b_2<T>
)
