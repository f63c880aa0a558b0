package com.norbevex.common.compose.extension

import android.view.KeyEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onKeyEvent

/** Key codes handled by [KeyActionHandler]. */
val handledKeyCodes = listOf(
        KeyEvent.KEYCODE_ENTER,
        KeyEvent.KEYCODE_DPAD_LEFT,
        KeyEvent.KEYCODE_DPAD_RIGHT,
        KeyEvent.KEYCODE_DPAD_UP,
        KeyEvent.KEYCODE_DPAD_DOWN,
        KeyEvent.KEYCODE_DPAD_CENTER,
        KeyEvent.KEYCODE_NUMPAD_ENTER,
        KeyEvent.KEYCODE_SYSTEM_NAVIGATION_UP,
        KeyEvent.KEYCODE_SYSTEM_NAVIGATION_DOWN,
        KeyEvent.KEYCODE_SYSTEM_NAVIGATION_LEFT,
        KeyEvent.KEYCODE_SYSTEM_NAVIGATION_RIGHT,
)

/**
 * Modifier to handle up, down, left, right and enter keys quickly.
 */
fun Modifier.onKeyEvent(
    onUp: (() -> Unit)? = null,
    onDown: (() -> Unit)? = null,
    onLeft: (() -> Unit)? = null,
    onRight: (() -> Unit)? = null,
    onEnter: (() -> Unit)? = null,
): Modifier = onKeyEvent(
        KeyActionHandler(
                onEnter = onEnter,
                onLeft = onLeft,
                onRight = onRight,
                onUp = onUp,
                onDown = onDown,
        )
)
