/*
 * Fetches videos for a query with paging meta, maps each into a MatchItem, and returns them in a
 * TagVideo with the next page link; a repository Failure is returned unchanged.
 */
package com.valrino.domain.category.usecase

import com.valrino.core.model.MatchItem
import com.valrino.data.category.repository.CategoryRepositoryImpl
import com.valrino.domain.category.model.ItemList
import com.valrino.domain.category.model.TagVideo
import javax.inject.Inject

class GetTagVideosUseCase @Inject constructor(
    private val repository: CategoryRepositoryImpl
) {

    suspend fun fetchTagVideos(query: String): Results.Result<TagVideo> {
        return repository.getCategoriesWithMeta(query).let {
            when (it) {
                is Results.Success -> {
                    // The success value splits into the video list and a nullable meta; a null
                    // meta leaves nextUrl null.
                    val (matchVideos, meta) = it.value

                    // Each MatchItem reuses the video uuid as both id and uuid, leaves tags and
                    // description empty, falls back to an empty image when bigPoster is missing,
                    // and sets hasVideo only when videoLink is non-empty.
                    Results.Success(
                        TagVideo(
                            items = ItemList.fromList(
                                items = matchVideos.map { video ->
                                    MatchItem(
                                        id = video.uuid,
                                        uuid = video.uuid,
                                        link = video.videoLink,
                                        tags = "",
                                        title = video.title,
                                        image = video.poster.bigPoster ?: "",
                                        description = "",
                                        hasVideo = video.videoLink.isNotEmpty()
                                    )
                                }
                            ),
                            nextUrl = meta?.nextPage
                        )
                    )
                }

                is Results.Failure -> it
            }
        }
    }
}
