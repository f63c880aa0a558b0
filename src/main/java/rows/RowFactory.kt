package rows

import com.valrino.core.model.HomeDataResponse
import com.valrino.core.model.MatchItem
import com.valrino.core.model.MatchRow
import com.valrino.core.model.MatchVideo
import com.valrino.core.model.TopItem
import com.valrino.core.model.TopRowItem
import kotlinx.collections.immutable.toImmutableList

/** Builds the home screen's top and video rows from their sections. */
object RowFactory {

    /** Each top entry keeps its link as the tags it opens. */
    fun createTopRow(title: String, tops: List<HomeDataResponse.Tops>): TopRowItem = TopRowItem(
        title = title,
        tags = tops.map { TopItem(name = it.name, tags = it.link, image = it.image) }.toImmutableList()
    )

    /** Video cards keyed by uuid with the big poster; a card has video only with a link. */
    fun createMatchRow(title: String, videos: List<MatchVideo>): MatchRow = MatchRow(
        title = title,
        isLive = false,
        items = videos.map {
            // id and uuid both take the video uuid, and tags and description stay empty. A missing
            // big poster gives an empty image, and an empty link gives hasVideo false.
            MatchItem(
                id = it.uuid,
                uuid = it.uuid,
                link = it.videoLink,
                tags = "",
                title = it.title,
                image = it.poster.bigPoster ?: "",
                description = "",
                hasVideo = it.videoLink.isNotEmpty()
            )
        }.toImmutableList()
    )
}
