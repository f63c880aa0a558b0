package com.valrino.feature.video.model

import collections.ItemList

/**
 * All three fields are nullable, so each may be absent independently.
 */
data class VideoUiState(
    val abroadImage: String?,
    val videos: ItemList?,
    val videosTv: ItemList?
)
