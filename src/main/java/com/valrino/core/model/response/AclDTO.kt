/*
 * Holds chat permissions read from the can_chat, can_delete_msg and can_clear_history JSON keys.
 */
package com.valrino.core.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * None of the three flags has a constructor default.
 */
@JsonClass(generateAdapter = false)
data class AclDTO(
    @Json(name = "can_chat")
    val canChat: Boolean,

    @Json(name = "can_delete_msg")
    val canDeleteMsg: Boolean,

    @Json(name = "can_clear_history")
    val canClearHistory: Boolean
)
