package com.valrino.domain.video.usecase

import com.valrino.data.video.model.VideoResponse
import com.valrino.domain.video.model.Video

/** Kotlin entry to [VideoMapper.toVideos]. */
@Suppress("UNCHECKED_CAST")
fun List<VideoResponse.Video>.toVideos(): List<Video> = VideoMapper.toVideos(this) as List<Video>
