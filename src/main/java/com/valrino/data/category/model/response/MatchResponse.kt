/*
 * Decodes a match payload into two lists: matched entries as the shared Match model, and per-tag
 * details. Each detail's type goes through the Type enum, so it must be one of its four names.
 */
package com.valrino.data.category.model.response

import com.valrino.core.model.Match
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both lists are non-null, so a response missing either key fails to decode.
 */
@JsonClass(generateAdapter = false)
data class MatchResponse(
    @Json(name = "tag_match") val match: List<Match>,
    @Json(name = "tag_detail") val detail: List<TagDetail>
) {
    /**
     * Only icon may be null. follow, priority and showInUi stay as unparsed strings, and
     * showFollowButton must be a JSON boolean.
     */
    @JsonClass(generateAdapter = false)
    data class TagDetail(
        @Json(name = "id") val id: String,
        @Json(name = "type") val type: Type,
        @Json(name = "follow") val follow: String,
        @Json(name = "tag_name") val tagName: String,
        @Json(name = "priority") val priority: String,
        @Json(name = "f_tag_name") val fTagName: String,
        @Json(name = "show_in_ui") val showInUi: String,
        @Json(name = "background") val background: String,
        @Json(name = "tag_pic_url") val tagPicUrl: String,
        @Json(name = "large_icon") val icon: String?,
        @Json(name = "description") val description: String,
        @Json(name = "show_follow_button") val showFollowButton: Boolean
    )

}
