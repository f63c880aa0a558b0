package tagmapper

import dagger.internal.Provider

// The tag UI mappers the container builds for the category view models: one per TagData subtype,
// keyed by the subtype's class. What each makes (TagUiItem) comes in with those view models; here
// they carry only what the container hands them.

/** Maps a TagData to its UI item with the mapper registered for its class. */
class TagUiMapper(val tagUiMapperMap: Map<*, *>)

/** Mapper of TagData.Video. */
class VideoTagMapper

/** Mapper of TagData.Slider. */
class SliderTagMapper

/** Mapper of TagData.Banner. */
class BannerTagMapper

/** Mapper of TagData.Lives. */
class LivesTagMapper

/** Mapper of TagData.UpComing. */
class UpComingTagMapper

/** Mapper of TagData.PromotedTag; its nested tags go through [tagUiMapper], the container's TagUiMapper. */
class PromotedTagMapper(val tagUiMapper: Provider<*>)
