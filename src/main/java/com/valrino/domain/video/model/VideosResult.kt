/*
 * Holds the loaded abroad image and the list of video sections; either may be null.
 */
package com.valrino.domain.video.model

import lists.ItemList

data class VideosResult(
    val abroadImage: String?,
    val videoList: ItemList<VideosData>?
)
