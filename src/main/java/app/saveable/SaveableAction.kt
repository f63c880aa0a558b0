/*
 * Implements one reusable () -> Unit whose six untyped slots are cast according to kind, so
 * callers must fill them in the order each branch reads. Kind 0 updates a SaveableHolder; other
 * kinds decide from the chat state and panel flag whether to flip, close or open the chat.
 */
package app.saveable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.chat.state.ChatUiState
import app.focus.FocusUtils
import com.valrino.feature.chat.ui.ChatListLambda

/**
 * Shared action: kind 0 pushes the latest saver, registry, key, value and inputs into a
 * saveable holder; any other kind toggles the chat panel and the software keyboard.
 */
class SaveableAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val holder = first as SaveableHolder<Any?>
                val saver = second as Saver<Any?, Any>
                val registry = third as SaveableStateRegistry?
                val key = fourth as String
                val inputs = sixth as Array<out Any?>
                // The registry is compared by reference and the key by value; only these two
                // changes make the existing entry stale.
                var entryIsOutdated = false
                if (holder.registry !== registry) {
                    holder.registry = registry
                    entryIsOutdated = true
                }
                if (holder.key != key) {
                    holder.key = key
                    entryIsOutdated = true
                }
                // Saver, value and inputs are replaced on every call without touching
                // registration.
                holder.saver = saver
                holder.value = fifth
                holder.inputs = inputs
                // A holder that has no entry yet is not registered by this branch.
                val entry = holder.entry
                // Re-register under the new registry or key.
                if (entry != null && entryIsOutdated) {
                    entry.unregister()
                    holder.entry = null
                    holder.register()
                }
            }
            else -> {
                val chatState = first as ChatUiState
                val keyboardController = second as SoftwareKeyboardController?
                val focusRequester = third as FocusRequester
                val panelState = fourth as MutableState<Boolean>
                val onToggle = fifth as (Boolean) -> Unit
                val toggleState = sixth as MutableState<Boolean>
                // Visibility is read before any toggle call can change it.
                val isPanelVisible = panelState.value
                val toggle = ChatListLambda(onToggle, chatState, toggleState)
                // Toggle mode flips isOpen and leaves focus and the keyboard alone.
                if (chatState.isToggleMode) {
                    toggle.invoke(!chatState.isOpen)
                } else if (isPanelVisible) {
                    FocusUtils.update(focusRequester)
                    keyboardController?.hide()
                    toggle.invoke(false)
                } else {
                    toggle.invoke(true)
                    keyboardController?.show()
                }
            }
        }
    }
}
