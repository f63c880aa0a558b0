package com.valrino.feature.chat.ui

import android.text.BidiFormatter
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.chat.state.ChatUiState
import coil.compose.AsyncImage
import com.valrino.domain.chat.model.Badge
import com.valrino.domain.chat.model.Message
import com.valrino.domain.chat.model.ReplyInfo
import theme.LocalAppColors
import theme.LocalAppTypography

/** The text wrapped in its own direction, so a Latin message reads whole inside a Persian line. */
fun String.asRead(): String = BidiFormatter.getInstance().unicodeWrap(this)

/** A round image of a message line: a user's avatar, a badge's image or a sticker; [usernameColor] is not drawn. */
@Composable
fun ChatImageContent(imageUrl: Any?, usernameColor: Number) {
    // A Badge is drawn from its url; any other value goes to the image loader as given.
    AsyncImage(
        model = if (imageUrl is Badge) imageUrl.url else imageUrl,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier.fillMaxSize().clip(CircleShape),
    )
}

/** The quoted message above a reply: its author and text. */
@Composable
fun ReplyPreview(replyInfo: ReplyInfo) {
    // This when is an expression with no else, so a new ReplyInfo subtype stops compilation here
    // until it gets a branch.
    val quoted = when (replyInfo) {
        is ReplyInfo.TextReplyInfo -> replyInfo.text
        is ReplyInfo.ReactionReplyInfo -> replyInfo.reaction.name
        is ReplyInfo.StickerReplyInfo -> replyInfo.sticker.name
    }
    // Reactions and stickers are quoted by name; the line is cut at one line.
    Text(
        text = "${replyInfo.userName}: $quoted",
        color = LocalAppColors.current.secondaryText,
        style = LocalAppTypography.current.caption,
        maxLines = 1,
    )
}

/** One row of the chat list: the message as [MessageItem] draws it, without selection or reply. */
@Composable
fun ChatMessageListItem(
    message: Message,
    state: ChatUiState,
    onSetVisibleEmotePicker: (Boolean) -> Unit,
    isKeyboardClosedByUser: MutableState<Boolean>,
) {
    // Selection and reply are fixed off, and both taps do nothing.
    MessageItem(
        message = message,
        isSelected = false,
        showReply = false,
        onItemClick = {},
        onReplyClick = {},
    )
}
