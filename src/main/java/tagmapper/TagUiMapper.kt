package tagmapper

import com.valrino.domain.category.model.Tag
import com.valrino.domain.category.model.TagData
import com.valrino.feature.category.model.TagUiItem
import dagger.internal.Provider
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

// The tag UI mappers the container builds for the category view models: one per TagData subtype,
// keyed by the subtype's class.

/** Turns one tag into its UI item; [leagueTag] is the promoted tag a nested tag sits in. */
interface TagItemMapper {
    /**
     * Null means the tag has nothing to show, and the caller drops it.
     */
    fun map(tag: Tag, leagueTag: String?, action: (Any) -> Unit): TagUiItem?
}

/** Maps a TagData to its UI item with the mapper registered for its class. */
class TagUiMapper(val tagUiMapperMap: Map<*, *>) {

    /**
     * The UI item of [tag], or null when no mapper is registered for its data (information and
     * unknown tags); taps on the item go to [action]. The auto-play and VOD switches are taken for
     * the screens that have them; no tag section here uses them.
     */
    fun map(
        tag: Tag,
        onAutoPlayedVideoEnded: (() -> Unit)?,
        isVodEnabled: Boolean,
        action: (Any) -> Unit,
    ): TagUiItem? = mapNested(tag, null, action)

    /** The UI item of [tag] shown inside the promoted tag [leagueTag]. */
    fun mapNested(tag: Tag, leagueTag: String?, action: (Any) -> Unit): TagUiItem? =
        (tagUiMapperMap[tag.data.javaClass] as TagItemMapper?)?.map(tag, leagueTag, action)
}

/** Mapper of TagData.Video. */
class VideoTagMapper : TagItemMapper {
    /**
     * isNested is true exactly when a leagueTag is given, which happens when the tag is reached
     * through PromotedTagMapper. The cast throws if this mapper is registered under any class
     * other than TagData.Video.
     */
    override fun map(tag: Tag, leagueTag: String?, action: (Any) -> Unit): TagUiItem =
        TagUiItem.Video(
            videoData = (tag.data as TagData.Video).videos,
            title = tag.title,
            itemId = tag.id,
            tabTitle = tag.menuTitle,
            hasMenu = tag.hasMenu,
            isNested = leagueTag != null,
            leagueTag = leagueTag,
            action = action,
        )
}

/** Mapper of TagData.Slider. */
class SliderTagMapper : TagItemMapper {
    /**
     * Sliders ignore leagueTag, so a slider inside a promoted tag is not marked nested.
     */
    override fun map(tag: Tag, leagueTag: String?, action: (Any) -> Unit): TagUiItem =
        TagUiItem.Slider(
            type = tag.sliderType,
            title = tag.title,
            tabTitle = tag.menuTitle,
            hasMenu = tag.hasMenu,
            itemId = tag.id,
            action = action,
            items = (tag.data as TagData.Slider).sliders,
        )
}

/** Mapper of TagData.Banner. */
class BannerTagMapper : TagItemMapper {
    override fun map(tag: Tag, leagueTag: String?, action: (Any) -> Unit): TagUiItem =
        TagUiItem.Banner(
            banner = (tag.data as TagData.Banner).banner,
            title = tag.title,
            itemId = tag.id,
            tabTitle = tag.menuTitle,
            hasMenu = tag.hasMenu,
            action = action,
        )
}

/** Mapper of TagData.Lives. */
class LivesTagMapper : TagItemMapper {
    override fun map(tag: Tag, leagueTag: String?, action: (Any) -> Unit): TagUiItem =
        TagUiItem.Live(
            title = tag.title,
            itemId = tag.id,
            tabTitle = tag.menuTitle,
            hasMenu = tag.hasMenu,
            action = action,
            matches = (tag.data as TagData.Lives).liveMatches,
        )
}

/** Mapper of TagData.UpComing. */
class UpComingTagMapper : TagItemMapper {
    override fun map(tag: Tag, leagueTag: String?, action: (Any) -> Unit): TagUiItem =
        TagUiItem.Upcoming(
            title = tag.title,
            itemId = tag.id,
            tabTitle = tag.menuTitle,
            hasMenu = tag.hasMenu,
            action = action,
            matches = (tag.data as TagData.UpComing).upComings,
        )
}

/** Mapper of TagData.PromotedTag; its nested tags go through [tagUiMapper], the container's TagUiMapper. */
class PromotedTagMapper(val tagUiMapper: Provider<*>) : TagItemMapper {
    /**
     * A null nestedData gives an empty list. Nested tags with no registered mapper are dropped.
     */
    override fun map(tag: Tag, leagueTag: String?, action: (Any) -> Unit): TagUiItem {
        val info = (tag.data as TagData.PromotedTag).information
        // The TagUiMapper is fetched at map time, not at construction. Its own map holds this
        // mapper, so it cannot exist before this one.
        val uiMapper = tagUiMapper.get() as TagUiMapper
        // Each nested tag gets this promoted tag's tagName as its leagueTag.
        return TagUiItem.PromotedItem(
            info = info,
            itemId = tag.id,
            title = tag.title,
            tabTitle = tag.menuTitle,
            hasMenu = tag.hasMenu,
            nestedTags = tag.nestedData
                ?.mapNotNull { uiMapper.mapNested(it, info.tagName, action) }
                ?.toImmutableList()
                ?: persistentListOf(),
        )
    }
}
