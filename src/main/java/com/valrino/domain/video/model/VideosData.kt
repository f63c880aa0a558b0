/*
 * One video section: its videos, a category defaulting to VIP, and an item limit defaulting to
 * five.
 */
package com.valrino.domain.video.model

data class VideosData(
    val maxItem: Int = 5,
    val list: List<Video>,
    val abroadImg: String? = null,
    val type: VideoType = VideoType.VIP,
)
