/*
 * These panels sit around the chat messages. The mode panel draws according to state.questionType:
 * the poll's question and option shares, the match's home and away teams as selectable chips, or
 * nothing. The reaction and emote rows turn taps into strings passed to onSend: reactions become
 * "reaction:<name>", image emotes become "sticker:<name>", and text emotes are sent as their
 * value. Each button's enabled state comes from the caller.
 */
package com.valrino.feature.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.state.ChatUiState
import com.valrino.core.model.chat.ChatEmote
import com.valrino.core.model.chat.Reaction
import com.valrino.core.model.response.ViewType
import com.valrino.domain.chat.model.FavouriteTeam
import com.valrino.feature.chat.ChatMode
import theme.LocalAppColors

/** Above the messages: the room's poll with each option's share, or the match's two teams to pick a favourite from. */
@Composable
internal fun ChatModePanel(state: ChatUiState, roomId: String, onPickTeam: (FavouriteTeam, Boolean) -> Unit) {
    val color = LocalAppColors.current.textPrimary
    when (state.questionType) {
        // Poll mode with no poll loaded draws nothing, because let is skipped on null.
        ChatMode.Poll -> state.poll?.let { poll ->
            Column(Modifier.fillMaxWidth().padding(8.dp)) {
                Text(poll.question, color = color)
                poll.options.forEach { option ->
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(option.title, color = color)
                        Text(option.percentText, color = color)
                    }
                }
            }
        }
        // Favourite mode likewise needs matchDetails; without it the panel stays empty.
        ChatMode.Favourite -> state.matchDetails?.let { details ->
            Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Home comes first, then away. A chip shows team.selected, and a tap passes the
                // opposite value, so tapping the selected team asks to unselect it.
                listOf(details.home, details.away).forEach { team ->
                    FilterChip(team.selected, { onPickTeam(FavouriteTeam(roomId, team.id, team.name), !team.selected) }, { Text(team.name) })
                }
            }
        }
        // The when covers all three ChatMode values, so adding a mode requires a branch here.
        ChatMode.None -> Unit
    }
}

/** The room's reactions; a tap sends "reaction:<name>". */
@Composable
internal fun ReactionRow(reactions: List<Reaction>, enabled: Boolean, onSend: (String) -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // A false enabled value greys out every reaction at once.
        reactions.forEach { reaction ->
            TextButton(onClick = { onSend("reaction:${reaction.name}") }, enabled = enabled) { Text(reaction.name) }
        }
    }
}

/** The emote-only input: each allowed emote; a tap sends an image emote as "sticker:<name>", a text one as its value. */
@Composable
internal fun EmoteTypeTabs(emotes: List<ChatEmote>, enabled: Boolean, onSend: (String) -> Unit) {
    LazyRow(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // Every emote group adds its items to the same LazyRow, so all groups appear in one row in
        // list order.
        emotes.forEach { emote ->
            items(emote.list) { item ->
                TextButton(onClick = { onSend(if (emote.viewType == ViewType.IMAGE) "sticker:${item.name}" else item.value) }, enabled = enabled) {
                    // Image emotes are labeled by name, and text emotes by their value, which is
                    // also what gets sent.
                    Text(item.value.takeIf { emote.viewType != ViewType.IMAGE } ?: item.name)
                }
            }
        }
    }
}
