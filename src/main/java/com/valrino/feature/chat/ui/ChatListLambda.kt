/*
 * Wraps two chat UI actions in one single-argument function, picked by an integer mode fixed at
 * construction. Both modes share the same chat state, picker callback and keyboard-closed flag.
 * The argument is cast to Boolean in mode 0 and to LazyListScope otherwise, so a wrong type throws
 * ClassCastException.
 */
package com.valrino.feature.chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.valrino.domain.chat.model.Message
import app.chat.state.ChatUiState

/**
 * Mode 0 reacts to emote picker visibility changes; mode 1 fills the chat message list.
 */
public class ChatListLambda : Function1<Any, Unit> {
  private val mode: Int

  private val chatData: ChatUiState

  private val onPickerVisibilityChanged: (Boolean) -> Unit

  private val closedByUserState: MutableState<Boolean>

  /**
   * Selects mode 0. Only the parameter order separates it from the mode-1 constructor.
   */
  public constructor(
    onPickerVisibilityChanged: (Boolean) -> Unit,
    chatData: ChatUiState,
    closedByUserState: MutableState<Boolean>,
  ) : this(0, chatData, onPickerVisibilityChanged, closedByUserState)

  public constructor(
    chatData: ChatUiState,
    onPickerVisibilityChanged: (Boolean) -> Unit,
    closedByUserState: MutableState<Boolean>,
  ) : this(1, chatData, onPickerVisibilityChanged, closedByUserState)

  private constructor(
    mode: Int,
    chatData: ChatUiState,
    onPickerVisibilityChanged: (Boolean) -> Unit,
    closedByUserState: MutableState<Boolean>,
  ) : super() {
    this.mode = mode
    this.chatData = chatData
    this.onPickerVisibilityChanged = onPickerVisibilityChanged
    this.closedByUserState = closedByUserState
  }

  public override operator fun invoke(argument: Any) {
    when (this.mode) {
        0 -> { val isVisible = argument as Boolean
        if (isVisible) {
            // The flag is cleared before the callback runs, so the callback already sees false.
            closedByUserState.value = false
            onPickerVisibilityChanged(true)
        } else if (chatData.isEmoteOnly) {
            // A hide reaches the callback only in emote-only chats; otherwise it is ignored.
            onPickerVisibilityChanged(false)
        } }
        else -> { val lazyListScope = argument as LazyListScope
        val messages = chatData.messages
        // Each messageId must be unique, since the lazy list rejects duplicate keys.
        lazyListScope.items(items = messages, key = Message::messageId) { message ->
            ChatMessageListItem(
                message = message,
                state = chatData,
                onSetVisibleEmotePicker = onPickerVisibilityChanged,
                isKeyboardClosedByUser = closedByUserState,
            )
        } }
    }
  }
}
