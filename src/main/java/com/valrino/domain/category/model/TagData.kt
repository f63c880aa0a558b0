/*
 * Each tag-page section is one case of this sealed hierarchy, so a `when` over TagData can cover
 * every case without an else branch.
 */
package com.valrino.domain.category.model

import L8.ItemList
import com.valrino.core.model.MatchItem

sealed class TagData {
    data class Lives(val liveMatches: ItemList<MatchItem>): TagData()
    data class Slider(val sliders: ItemList<TagSlider>): TagData()
    data object Unknown : TagData()
    data class Information(val information: TagInformation) : TagData()
    /**
     * Carries the same TagInformation payload as Information but is a separate case, so callers
     * can tell the two apart.
     */
    data class PromotedTag(val information: TagInformation) : TagData()
    data class UpComing(val upComings: ItemList<MatchItem>) : TagData()
    data class Video(val videos: TagVideo) : TagData()

    data class Banner(val banner: TagBanner) : TagData()
}
