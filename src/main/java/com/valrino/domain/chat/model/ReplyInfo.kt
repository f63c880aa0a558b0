/*
 * Models the quoted part of a reply as a sealed interface whose three kinds mirror the payloads of
 * Message: a text, a Reaction or an EmoteItem sticker. Each kind also carries the quoted message's
 * id and its author's name.
 */
package com.valrino.domain.chat.model

import com.valrino.core.model.chat.EmoteItem
import com.valrino.core.model.chat.Reaction

/**
 * The quoted message shown above a reply: its id, author and content.
 */
sealed interface ReplyInfo {
    val messageId: String
    val userName: String

    data class TextReplyInfo(
        override val messageId: String,
        override val userName: String,
        val text: String,
    ) : ReplyInfo

    data class ReactionReplyInfo(
        override val messageId: String,
        override val userName: String,
        val reaction: Reaction,
    ) : ReplyInfo

    data class StickerReplyInfo(
        override val messageId: String,
        override val userName: String,
        val sticker: EmoteItem,
    ) : ReplyInfo
}
