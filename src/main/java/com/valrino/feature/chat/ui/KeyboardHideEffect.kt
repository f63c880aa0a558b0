package com.valrino.feature.chat.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Hides the emote picker: right away when the keyboard [isKeyboardOpen] is closed and
 * [isKeyboardClosedByUser] is set, or 300 ms later when the keyboard is open, in which case
 * [isKeyboardClosedByUser] is set to true first.
 */
suspend fun KeyboardHideEffect(
  isKeyboardOpen: State<Boolean>,
  isKeyboardClosedByUser: MutableState<Boolean>,
  latestOnSetVisibleEmotePicker: State<(Boolean) -> Unit>,
) {
  if (!isKeyboardOpen.value) {
    if (isKeyboardClosedByUser.value) {
      latestOnSetVisibleEmotePicker.value(false)
    }
  } else {
    isKeyboardClosedByUser.value = true
    delay(300)
    latestOnSetVisibleEmotePicker.value(false)
  }
}
