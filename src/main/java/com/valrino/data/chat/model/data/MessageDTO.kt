/*
 * One chat message with sender info, badges, reply payload and profanity.
 */
package com.valrino.data.chat.model.data

import com.valrino.data.chat.model.event.UserInfoDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The room comes from the key roomId, not room_id; profanity alone declares a null default for
 * when the key is absent.
 */
@JsonClass(generateAdapter = false)
data class MessageDTO(
    @Json(name = "roomId") val roomId: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "badges") val badges: List<BadgeDTO>?,
    @Json(name = "payload") val payload: PayloadDTO?,
    @Json(name = "message_id") val messageId: String?,
    @Json(name = "user_info") val userInfo: UserInfoDTO,
    @Json(name = "messages") val messages: List<String>?,
    @Json(name = "profanity") val profanity: ProfanityDTO? = null,
)
