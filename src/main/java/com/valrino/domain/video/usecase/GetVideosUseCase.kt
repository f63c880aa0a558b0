/*
 * Fetches videos through the API and turns the response into a VideosResult. On success it builds
 * up to three VideosData sections in VIP, football, other order, skipping null groups, and wraps
 * them with toItemList; a Failure is passed through unchanged.
 */
package com.valrino.domain.video.usecase

import com.valrino.data.video.remote.VideoApi

import com.valrino.domain.video.model.VideoType
import com.valrino.domain.video.model.VideosData
import com.valrino.domain.video.model.VideosResult

import itemlists.toItemList

import result.ApiResult
import result.Failure
import result.Success

class GetVideosUseCase(val repository: VideoApi) {
    suspend fun loadVideos(): ApiResult<VideosResult> =
        when (val result = repository.getVideos()) {
            is Success -> {
                val response = result.data
                Success(
                    VideosResult(
                        abroadImage = response.abroadImage,
                        // With an abroad image no video sections are built.
                        videoList = if (response.abroadImage == null) {
                            // listOfNotNull drops absent groups, so a response with only
                            // footballVideo yields a single FOOTBALL section; abroadImg in each
                            // section stays null.
                            listOfNotNull(
                                response.vipVideo?.let { VideosData(list = it.toVideos(), type = VideoType.VIP) },
                                response.footballVideo?.let { VideosData(list = it.toVideos(), type = VideoType.FOOTBALL) },
                                response.otherVideo?.let { VideosData(list = it.toVideos(), type = VideoType.OTHER) })
                                .toItemList()
                        } else null
                    )
                )
            }
            is Failure -> result
        }
}
