/*
 * Request body for notification preferences, which Moshi writes as three yes/no fields under
 * snake_case keys.
 */
package com.valrino.data.user.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class NoticeRequest(
    @Json(name = "start_match") val matchStart: NoticeState,
    @Json(name = "match_result") val matchResult: NoticeState,
    @Json(name = "match_summary") val matchSummery: NoticeState
) {
    /**
     * Maps each boolean to YES or NO, all defaulting to true; e.g. NoticeRequest(matchResult =
     * false) sends yes, no, yes.
     */
    constructor(
        matchStart: Boolean = true,
        matchResult: Boolean = true,
        matchSummery: Boolean = true
    ) : this(
        if (matchStart) NoticeState.YES else NoticeState.NO,
        if (matchResult) NoticeState.YES else NoticeState.NO,
        if (matchSummery) NoticeState.YES else NoticeState.NO
    )
}
