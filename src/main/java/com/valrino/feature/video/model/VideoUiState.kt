/*
 * Video screen state: an optional image string and optional lists of videos and TV match rows.
 */
package com.valrino.feature.video.model

import collections.ItemList
import com.valrino.core.model.MatchRow
import com.valrino.domain.video.model.VideosData

data class VideoUiState(
    val abroadImage: String?,
    val videos: ItemList<VideosData>?,
    val videosTv: ItemList<MatchRow>?
)
