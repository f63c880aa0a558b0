/*
 * Maps a JSON reply with text, code and qrURL into three non-null strings.
 */
package com.valrino.data.user.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class GetCodeResponse(
    @param:Json(name = "text") @property:Json(name = "text") val text: String,
    @param:Json(name = "code") @property:Json(name = "code") val code: String,
    @param:Json(name = "qrURL") @property:Json(name = "qrURL") val qrURL: String
)
