/*
 * Models chat messages as a sealed interface, so a when over Message can cover TextMessage,
 * ReactionMessage and StickerMessage without an else branch. Each kind carries its own payload
 * (text, Reaction or EmoteItem) together with the shared author, room, id, reply link, badges and
 * profanity verdict.
 */
package com.valrino.domain.chat.model

import com.valrino.core.model.chat.EmoteItem
import com.valrino.core.model.chat.Reaction
import kotlinx.collections.immutable.ImmutableList

/**
 * A chat message: plain text, a configured reaction or an image sticker.
 */
sealed interface Message {
    val userInfo: UserInfo
    val roomId: String
    val messageId: String
    /**
     * replyId and replyInfo are separate fields, and replyInfo defaults to null in each of the
     * three kinds. A message can therefore be built with a replyId but no quoted content.
     */
    val replyId: String?
    val badges: ImmutableList<Badge>?
    val profanity: Profanity?
    val replyInfo: ReplyInfo?

    data class TextMessage(
        val text: String,
        override val userInfo: UserInfo,
        override val roomId: String,
        override val messageId: String,
        override val replyId: String?,
        override val badges: ImmutableList<Badge>?,
        override val profanity: Profanity?,
        override val replyInfo: ReplyInfo? = null,
    ) : Message

    data class ReactionMessage(
        val reaction: Reaction,
        override val userInfo: UserInfo,
        override val roomId: String,
        override val messageId: String,
        override val replyId: String?,
        override val badges: ImmutableList<Badge>?,
        override val profanity: Profanity?,
        override val replyInfo: ReplyInfo? = null,
    ) : Message

    data class StickerMessage(
        val sticker: EmoteItem,
        override val userInfo: UserInfo,
        override val roomId: String,
        override val messageId: String,
        override val replyId: String?,
        override val badges: ImmutableList<Badge>?,
        override val profanity: Profanity?,
        override val replyInfo: ReplyInfo? = null,
    ) : Message
}
