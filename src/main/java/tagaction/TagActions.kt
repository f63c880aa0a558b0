package tagaction

import com.valrino.domain.category.model.BannerAction

/** A tap on a tag screen section, reported through the section's action callback. */
interface TagAction

/** Opens the tag page of [tagName]. */
data class OpenTag(val tagName: String) : TagAction

/** Opens the match or video [id]. */
data class OpenItem(val id: String) : TagAction

/** Loads the next page at [nextUrl] into the video row [itemId]. */
data class LoadMore(val itemId: String, val nextUrl: String) : TagAction

/** Follows the banner button [action]. */
data class OpenBanner(val action: BannerAction) : TagAction
