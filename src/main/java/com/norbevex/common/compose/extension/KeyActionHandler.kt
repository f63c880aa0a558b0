package com.norbevex.common.compose.extension

import android.view.KeyEvent
import android.view.MotionEvent
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

/**
 * Handler for key code events.
 * @property onEnter Handler for **Enter** key event.
 * @property onLeft Handler for **Left** key event.
 * @property onRight Handler for **Right** key event.
 * @property onUp Handler for **Up** key event.
 * @property onDown Handler for **Down** key event.
 */
class KeyActionHandler(
        private val onEnter: (() -> Unit)?,
        private val onLeft: (() -> Unit)?,
        private val onRight: (() -> Unit)?,
        private val onUp: (() -> Unit)?,
        private val onDown: (() -> Unit)?,
) : (ComposeKeyEvent) -> Boolean {

    override fun invoke(event: ComposeKeyEvent): Boolean {
        val nativeEvent = event.nativeKeyEvent
        // Returning false for unlisted codes leaves the event to other key handlers.
        if (nativeEvent.keyCode !in handledKeyCodes) return false

        // A key with no handler supplied also returns false, so a partially configured handler
        // never swallows keys it ignores.
        val action =
            when (nativeEvent.keyCode) {
                KeyEvent.KEYCODE_DPAD_CENTER,
                KeyEvent.KEYCODE_NUMPAD_ENTER,
                KeyEvent.KEYCODE_ENTER -> onEnter
                KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_SYSTEM_NAVIGATION_UP -> onUp
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_SYSTEM_NAVIGATION_DOWN -> onDown
                KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_SYSTEM_NAVIGATION_LEFT -> onLeft
                KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_SYSTEM_NAVIGATION_RIGHT -> onRight
                else -> null
            } ?: return false

        // The action fires only on key down, so one press triggers it once rather than on both
        // down and up.
        if (nativeEvent.action == MotionEvent.ACTION_DOWN) {
            action()
        }

        // Both down and up of a handled key are consumed, so neither reaches other handlers.
        return true
    }
}
