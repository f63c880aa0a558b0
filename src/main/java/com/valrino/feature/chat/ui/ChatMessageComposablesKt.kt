/*
 * Renders one chat message as a row holding an optional reply preview and a single Text. That Text
 * mixes styled text with inline placeholders for the avatar, badges, team badge and sticker or
 * reaction image. MessageBubble builds the annotated string and, separately, a map from
 * placeholder id to InlineTextContent. The ids written into the text and the keys produced by the
 * helper functions must stay identical for each placeholder to be drawn. MessageItem wraps the
 * bubble with selection clicks, a reply highlight and a reply button.
 */
package com.valrino.feature.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.valrino.domain.chat.model.Badge
import com.valrino.domain.chat.model.Message
import com.valrino.feature.chat.R
import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
public fun appendMessageContent(
  text: AnnotatedString.Builder,
  message: Message,
) {
  // Text messages get body colour and size. Stickers are pushed onto their own line after two line
  // breaks and indented by two tabs. Every other message type becomes the reaction placeholder.
  when {
    message is Message.TextMessage -> {
      text.withStyle(
        SpanStyle(
          color = LocalAppColors.current.bodyText,
          fontSize = LocalAppTypography.current.body.fontSize,
        ),
      ) {
        append(
          stringResource(id = R.string.bubble_message, message.text.asRead()),
        )
      }
    }
    message is Message.StickerMessage -> {
      text.append('\n')
      text.append('\n')
      text.append("\t\t")
      text.appendInlineContent("stickerImageId")
    }
    else -> {
      text.appendInlineContent("reactionImageId")
    }
  }
}

@Composable
public fun MessageBubble(
  message: Message,
  modifier: Modifier = Modifier,
) {
  val usernameColor = LocalAppColors.current.primaryText

  val annotatedText = buildAnnotatedString {
    appendInlineContent("userImageId")
    append(" ")
    // A null badge list adds nothing; each badge adds a placeholder named by badge.name, followed
    // by a space.
    message.badges?.forEach { badge ->
      appendInlineContent(id = badge.name)
      append(" ")
    }
    message.userInfo.teamBadge?.let { teamBadge ->
      appendInlineContent(id = teamBadge.name)
      append(" ")
    }
    withStyle(
      style = SpanStyle(
        color = usernameColor,
        fontSize = LocalAppTypography.current.body.fontSize,
      ),
    ) {
      append(
        stringResource(id = R.string.bubble_message_part1, message.userInfo.username.asRead()),
      )
    }
    // Message content follows the username inside the same string, so the sticker's line breaks
    // place it below the name line.
    appendMessageContent(this, message)
  }

  val inlineContent = buildList {
    add(
      "userImageId" to InlineTextContent(
        Placeholder(
          24.sp,
          24.sp,
          PlaceholderVerticalAlign.Center,
        ),
      ) {
        ChatImageContent(
          imageUrl = message.userInfo.profileUrl,
          usernameColor = 0,
        )
      },
    )

    // The reaction entry is added only for ReactionMessage, and the 86 sp sticker entry only for
    // StickerMessage.
    when (message) {
      is Message.ReactionMessage -> {
        add(reactionImageContent(message.reaction.image))
      }
      is Message.StickerMessage -> {
        add(stickerImageContent(message.sticker.value, 86f, 86.sp))
      }
      else -> Unit
    }

    message.badges?.let { badges ->
      addAll(badgeContents(badges))
    }
    // toMap keeps the last pair per key, so a team badge named like a regular badge replaces that
    // badge's entry.
    message.userInfo.teamBadge?.let { teamBadge ->
      addAll(badgeContents(listOf(teamBadge)))
    }
  }.toMap()
  Text(
    text = annotatedText,
    inlineContent = inlineContent,
    modifier = modifier.fillMaxWidth(),
  )
}

@Composable
public fun MessageItem(
  message: Message,
  isSelected: Boolean,
  showReply: Boolean,
  onItemClick: () -> Unit,
  onReplyClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Background is applied before clickable and padding, so both the highlight and the click area
  // cover the 8 dp padding. Clicks only fire while isSelected is true.
  Row(
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically,
    modifier = modifier
      .then(
        if (showReply) {
          // RoundedCornerShape with an Int takes a percentage, so the corners are 8% of the
          // shorter side.
          Modifier.background(LocalAppColors.current.iconBackground, RoundedCornerShape(8))
        } else {
          Modifier
        },
      )
      .clickable(
        enabled = isSelected,
        onClick = onItemClick,
      )
      .padding(all = 8.dp),
  ) {
    Column(
      modifier = Modifier.weight(1f),
    ) {
      message.replyInfo?.let {
        ReplyPreview(replyInfo = it)
      }

      MessageBubble(
        message = message,
        modifier = Modifier,
      )
    }
    // The button is made transparent rather than removed, so the row keeps its layout when
    // showReply changes, and enabled stops the hidden button from taking clicks.
    IconButton(
      onClick = onReplyClick,
      modifier = Modifier
        .size(20.dp)
        .alpha(if (showReply) 1f else 0f),
      enabled = showReply,
      colors = IconButtonDefaults.iconButtonColors(
        contentColor = LocalAppColors.current.secondaryText,
      ),
    ) {
      Icon(
        painter = painterResource(R.drawable.ic_chat_icon_m),
        contentDescription = stringResource(R.string.reply),
        modifier = Modifier.rotate(180f),
      )
    }
  }
}

/**
 * Each badge becomes a 16 sp square placeholder keyed by its name, matching the ids MessageBubble
 * appends.
 */
public fun badgeContents(badges: List<Badge>): List<Pair<String, InlineTextContent>> {
  return badges.map { badge ->
    badge.name to InlineTextContent(
      Placeholder(
        16.sp,
        16.sp,
        PlaceholderVerticalAlign.Center,
      ),
    ) {
      ChatImageContent(
        imageUrl = badge,
        usernameColor = 0,
      )
    }
  }
}

/**
 * Placeholder width and height both come from size, so the sticker is always square.
 */
public fun stickerImageContent(
  imageUrl: String,
  usernameColor: Float,
  size: TextUnit,
): Pair<String, InlineTextContent> {
  return "stickerImageId" to InlineTextContent(
    Placeholder(
      width = size,
      height = size,
      placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
    ),
  ) {
    ChatImageContent(
      imageUrl = imageUrl,
      usernameColor = usernameColor,
    )
  }
}

/**
 * The reaction image is a 32 sp placeholder filled by a 32 dp image cropped to fit.
 */
public fun reactionImageContent(imageUrl: String): Pair<String, InlineTextContent> =
  "reactionImageId" to InlineTextContent(
    Placeholder(
      32.sp,
      32.sp,
      PlaceholderVerticalAlign.Center,
    ),
  ) {
    AsyncImage(
      model = imageUrl,
      contentDescription = null,
      contentScale = ContentScale.Crop,
      modifier = Modifier.size(32.dp),
    )
  }
