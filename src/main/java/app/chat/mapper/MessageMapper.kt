/*
 * Converts chat message DTOs into domain messages and builds reply previews for them. toMessage
 * Base64-decodes the payload and then URL-decodes it, and uses its prefix to choose a sticker,
 * reaction or text message. It also maps the badges, the profanity flag and the sender's info, and
 * adds a team badge taken from the configured match details. copyWithReply takes a message and an
 * already found replied-to message, and uses toReplyInfo to attach a short preview of that reply.
 */
package app.chat.mapper

import android.net.Uri
import android.util.Base64
import provider.ConstantProvider
import com.valrino.core.model.chat.ChatConfig
import com.valrino.core.model.chat.MatchDetails
import com.valrino.core.model.response.ViewType
import com.valrino.data.chat.model.data.BadgeDTO
import com.valrino.data.chat.model.data.MessageDTO
import com.valrino.data.chat.model.event.UserInfoDTO
import com.valrino.domain.chat.model.Badge
import com.valrino.domain.chat.model.Message
import com.valrino.domain.chat.model.Profanity
import com.valrino.domain.chat.model.ReplyInfo
import com.valrino.domain.chat.model.UserInfo
import java.nio.charset.StandardCharsets
import kotlinx.collections.immutable.toImmutableList

object MessageMapper {
    fun toMessage(
        messageDTO: MessageDTO,
        provider: ConstantProvider,
        config: ChatConfig,
    ): Message {
        // The payload is Base64-decoded as UTF-8 and then URL-decoded. Android's Base64.decode
        // throws IllegalArgumentException on bad input. A null message gives an empty string,
        // which ends up as a TextMessage with empty text.
        val data = messageDTO.message?.let {
            Base64.decode(it, Base64.DEFAULT)
                .toString(StandardCharsets.UTF_8)
                .run { Uri.decode(this) }
        }.orEmpty()

        // "reaction:<name>" refers to one of the configured reactions
        val reaction = data.split(":")
            .takeIf { s -> s.size == 2 && s.first() == "reaction" }
            ?.let { s -> config.reactions.find { it.name == s.last() } }

        // Only image-typed emote groups count as sticker sources. When no emotes are configured,
        // stickers is null and no sticker can match.
        val stickers = config.emotes
            ?.filter { it.viewType == ViewType.IMAGE }
        // "sticker:<name>" refers to an item of the image emotes
        val sticker = data.split(":")
            .takeIf { s -> s.size == 2 && s.first() == "sticker" }
            ?.let { s -> stickers.orEmpty().flatMap { it.list }.find { it.name == s.last() } }
        val roomId = messageDTO.roomId.orEmpty()
        val replyId = messageDTO.payload?.replyId
        // Badges stay null when the DTO carries none.
        val badges = messageDTO.badges?.toBadges()
        val messageId = messageDTO.messageId.orEmpty()
        // The sender gets a team badge only when its team matches the home or away team of the
        // configured match.
        val userInfo = messageDTO.userInfo.toUserInfo()
            .withBadge(config.matchDetails)

        // Profanity stays null when the DTO has no profanity info.
        val profanity = messageDTO.profanity?.let { Profanity(it.isProfanity) }

        // A sticker is checked before a reaction, and both need exactly one colon. So
        // "reaction:wave", with a configured reaction named wave, becomes a ReactionMessage.
        // "reaction:a:b" or an unknown name stays plain text showing the decoded string.
        return when {
            sticker != null -> {
                Message.StickerMessage(
                    sticker = sticker,
                    userInfo = userInfo,
                    roomId = roomId,
                    messageId = messageId,
                    replyId = replyId,
                    badges = badges,
                    profanity = profanity,
                )
            }

            reaction != null -> {
                Message.ReactionMessage(
                    reaction = reaction,
                    userInfo = userInfo,
                    roomId = roomId,
                    messageId = messageId,
                    replyId = replyId,
                    badges = badges,
                    profanity = profanity,
                )
            }

            else -> {
                Message.TextMessage(
                    text = data,
                    userInfo = userInfo,
                    roomId = roomId,
                    messageId = messageId,
                    replyId = replyId,
                    badges = badges,
                    profanity = profanity,
                )
            }
        }
    }

    /**
     * Returns a copy of the same message type with replyInfo built from reply. A null reply sets
     * replyInfo to null, which clears any earlier preview.
     */
    fun copyWithReply(
        message: Message,
        reply: Message?,
    ) = when (message) {
        is Message.TextMessage -> {
            message.copy(replyInfo = reply?.let { toReplyInfo(it) })
        }

        is Message.ReactionMessage -> {
            message.copy(replyInfo = reply?.let { toReplyInfo(it) })
        }

        is Message.StickerMessage -> {
            message.copy(replyInfo = reply?.let { toReplyInfo(it) })
        }
    }

    /**
     * Keeps the order of the DTO list and returns it as an immutable list.
     */
    fun List<BadgeDTO>.toBadges() = map {
        Badge(
            name = it.name,
            url = it.url,
        )
    }.toImmutableList()

    /**
     * A null username or profile URL becomes an empty string. userId and team pass through
     * unchanged.
     */
    fun UserInfoDTO.toUserInfo() = UserInfo(
        userId = userId,
        username = username.orEmpty(),
        profileUrl = profileUrl.orEmpty(),
        team = team,
    )

    /**
     * Home is checked before away, so if both ids equal the user's team, the home badge wins. With
     * no match details, or no matching team, the badge is cleared.
     */
    fun UserInfo.withBadge(matchDetails: MatchDetails?) =
        when {
            matchDetails == null -> {
                copy(teamBadge = null)
            }

            team == matchDetails.home.id -> {
                copy(teamBadge = Badge(matchDetails.home.name, matchDetails.home.logo))
            }

            team == matchDetails.away.id -> {
                copy(teamBadge = Badge(matchDetails.away.name, matchDetails.away.logo))
            }

            else -> {
                copy(teamBadge = null)
            }
        }

    /**
     * Builds the preview by message type. Text keeps the whole text, while reaction and sticker
     * keep the item itself. Every kind also carries the message id and the sender's username.
     */
    fun toReplyInfo(message: Message) = when (message) {
        is Message.TextMessage -> {
            ReplyInfo.TextReplyInfo(message.messageId, message.userInfo.username, message.text)
        }

        is Message.ReactionMessage -> {
            ReplyInfo.ReactionReplyInfo(
                messageId = message.messageId,
                userName = message.userInfo.username,
                reaction = message.reaction
            )
        }

        is Message.StickerMessage -> {
            ReplyInfo.StickerReplyInfo(
                messageId = message.messageId,
                userName = message.userInfo.username,
                sticker = message.sticker
            )
        }
    }
}
