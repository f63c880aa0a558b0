/*
 * Yes/no flag that Moshi writes as lowercase "yes" or "no".
 */
package com.valrino.data.user.model.request

import com.squareup.moshi.Json

enum class NoticeState {
    @Json(name = "yes")
    YES,

    @Json(name = "no")
    NO
}
