/*
 * Holds one chat room's configuration as decoded from a JSON response: access rules, ban and poll
 * state, credentials, the websocket address, message limits, emotes, reactions and connection
 * settings. Each property is read from the JSON key named in its annotation.
 */
package com.valrino.core.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates no adapter for this class, so decoding needs a reflective or hand-written one.
 * The wire keys are the annotated names, for example max_messages_shown fills maxCountHistory.
 * Non-null properties have no defaults, so Kotlin-aware decoding fails if their keys are missing
 * or null.
 */
@JsonClass(generateAdapter = false)
data class ChatConfigDTO(
    @Json(name = "acl") val acl: AclDTO,
    @Json(name = "ban") val ban: BanDTO?,
    @Json(name = "uid") val uid: String?,
    @Json(name = "uuid") val uuid: String,
    @Json(name = "poll") val poll: PollDTO?,
    @Json(name = "delay") val delay: String,
    @Json(name = "token") val token: String,
    @Json(name = "terms") val terms: TermDTO,
    @Json(name = "login") val login: Boolean,
    @Json(name = "source") val source: String,
    @Json(name = "room_id") val roomId: String,
    @Json(name = "timestamp") val timestamp: Long,
    @Json(name = "username") val username: String?,
    @Json(name = "status") val status: ChatStatusDTO,
    @Json(name = "auth_token") val authToken: String?,
    @Json(name = "ip_hermes_ws") val ipHermesWs: String,
    @Json(name = "max_character") val maxCharacter: Int,
    @Json(name = "term_message") val termMessage: String,
    @Json(name = "emotes") val emotes: EmotesResponseDTO?,
    @Json(name = "is_emote_only") val isEmoteOnly: Boolean,
    @Json(name = "reaction") val reactions: List<ReactionDTO>?,
    @Json(name = "max_messages_shown") val maxCountHistory: Int,
    @Json(name = "default_username") val isDefaultUsername: Boolean,
    @Json(name = "match_details") val matchDetails: MatchDetailsDTO?,
    @Json(name = "connection_setting") val connectionSetting: ChatConnectionDTO
)
