/*
 * Routes one bound two-argument function-reference class to ten branches chosen by switchId. Each
 * branch casts its receiver and arguments. The navigation branches pass strings and numbers to a
 * NavController. One branch reacts to a focus change on a Y_2 node, one edits or sends chat input
 * through ChatViewModel, and two feed playback errors and stat requests into PlayerViewModel.
 * Every branch returns Unit.
 */
package app.navgraph

import androidx.compose.foundation.X_2
import androidx.compose.foundation.Y_2
import androidx.compose.foundation.lazy.layout.U_2
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import androidx.media3.common.PlaybackException
import androidx.navigation.NavController
import app.network.result.IOError
import app.network.result.UnexpectedCallError
import com.norbevex.common.model.toError
import com.valrino.core.model.chat.EmoteItem
import com.valrino.core.model.response.ViewType
import com.valrino.feature.chat.ChatViewModel
import com.valrino.feature.player.model.PlayerError
import player.PlayerUiState
import com.valrino.feature.player.state.StatRequest2
import com.valrino.feature.player.viewmodel.PlayerViewModel
import com.valrino.feature.web.model.WebDestination
import com.valrino.navigation.navigateToLeagues
import com.valrino.navigation.navigateToTeams
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One class for several bound two-argument function references; switchId selects the target.
class CallbackReference(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int, @JvmField val switchId: Int) : kotlin.jvm.internal.FunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    /**
     * The casts are not checked against switchId, so whoever creates each reference must pair the
     * id with the receiver and argument types of its branch, or invoke throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (switchId) {
            // p2 may be any Number and is truncated with toInt before it goes into the
            // WebDestination.
            0 -> {
                (this.receiver as NavController).navigate(WebDestination(p1 as String, (p2 as Number).toInt()))
            }
            1 -> { navigateToLeagues(this.receiver as NavController, p1 as String, p2 as String) }
            2 -> { navigateToTeams(this.receiver as NavController, p1 as String, p2 as String) }
            3 -> { navigateToLeagues(this.receiver as NavController, p1 as String, p2 as String) }
            4 -> { navigateToTeams(this.receiver as NavController, p1 as String, p2 as String) }
            // Acts only when n is true and the focused flag differs between the previous and
            // current FocusState, so a repeated callback with an unchanged flag does nothing.
            5 -> {
                val previous = p1 as FocusState
                val current = p2 as FocusState
                val node = this.receiver as Y_2
                if (node.n) {
                    val isFocused = current.isFocused
                    if (isFocused != previous.isFocused) {
                        node.r?.invoke(isFocused)
                        if (isFocused) {
                            // On gaining focus, the X_2 block is launched in the scope from m0,
                            // and then i_2.t fills the Ref; a() is called on that value only when
                            // it is non-null, but the value replaces t even if it is null.
                            node.m0().launch(block = X_2(node, null) as suspend CoroutineScope.() -> Unit)
                            val pinnableContainer = Ref.ObjectRef<U_2?>()
                            androidx.compose.ui.node.i_2.t(node, I8.k_2(7, pinnableContainer, node))
                            val pinned = pinnableContainer.element
                            pinned?.a()
                            node.t = pinned
                            val coordinates = node.u
                            // A0 receives u only when u is non-null and its J0 reports n.
                            if (coordinates != null && coordinates.J0().n) {
                                node.E0()?.A0(node.u)
                            }
                        } else {
                            // On losing focus, t gets b() and is cleared, and A0 receives null,
                            // which undoes what the focused branch stored.
                            node.t?.b()
                            node.t = null
                            node.E0()?.A0(null)
                        }
                        androidx.compose.ui.node.i_2.o(node)
                        val interactionSource = node.q
                        if (interactionSource != null) {
                            if (isFocused) {
                                // Any interaction still held in s is passed through g and emitted
                                // before a new f_2 is emitted and kept, so s holds at most one at
                                // a time.
                                val focusedInteraction = node.s
                                if (focusedInteraction != null) {
                                    node.D0(interactionSource, androidx.compose.foundation.interaction.g(focusedInteraction))
                                    node.s = null
                                }
                                val focus = androidx.compose.foundation.interaction.f_2()
                                node.D0(interactionSource, focus)
                                node.s = focus
                            } else {
                                val focusedInteraction = node.s
                                if (focusedInteraction != null) {
                                    node.D0(interactionSource, androidx.compose.foundation.interaction.g(focusedInteraction))
                                    node.s = null
                                }
                            }
                        }
                    }
                }
            }
            // Only p1 reaches the wrapped function, and p2 is dropped.
            6 -> { (this.receiver as (Any?) -> Any?).invoke(p1) }
            7 -> {
                val item = p1 as EmoteItem
                val type = p2 as ViewType
                val receiver = this.receiver as ChatViewModel
                when (type) {
                    ViewType.keyboard -> {
                        // The emote is inserted at selection.start, and any selected range is
                        // ignored. For example, "hi!" with the cursor at 2 and the emote ":)"
                        // becomes "hi:)!" with the cursor at 4. A cursor equal to the text length
                        // takes the append path, so "ab" at 2 gives "ab:)" at 4.
                        val currentState = receiver.uiStateFlow.value.value
                        val cursorPosition: Int = currentState.selection.start
                        val text: String = currentState.text
                        val newText: String = if (cursorPosition in 0 until text.length) {
                            StringBuilder(text).apply {
                                insert(cursorPosition, item.value)
                            }.toString()
                        } else {
                            text + item.value
                        }
                        val newCursorPosition = cursorPosition + item.value.length
                        receiver.setUserStatus(TextFieldValue(newText, TextRange(newCursorPosition, newCursorPosition)))
                    }
                    ViewType.sticker -> {
                        // Stickers skip the text field, and the name is sent at once with the
                        // "sticker:" prefix.
                        receiver.sendMessage("sticker:" + item.name)
                    }
                }
            }
            8 -> {
                val receiver = this.receiver as PlayerViewModel
                val error = p1 as PlaybackException
                val position = (p2 as Number).toLong()
                val stateFlow = receiver.stateFlow
                val state = stateFlow.value
                // Missing data counts as not live. The position is saved before the error code is
                // checked, so it is stored even when the error is then ignored.
                val isLive = (state.data as PlayerUiState?)?.playerUiState?.isLive == true
                if (!isLive) {
                    receiver.resumePosition = position
                }
                when (error.errorCode) {
                    1002 -> Unit
                    // The error is rewrapped as an IOError holding an IOException with the same
                    // message and cause, and start is retried.
                    2001 -> {
                        receiver.retryWithError(
                            IOError(IOException(error.message, error.cause)),
                            receiver::start
                        )
                    }
                    else -> {
                        val playerError = UnexpectedCallError(error)
                        // On live streams getLiveStatus is retried. Otherwise the flow is replaced
                        // by an error state built from the mobile flag, with no retry.
                        if (isLive) {
                            receiver.retryWithError(playerError, receiver::getLiveStatus)
                        } else {
                            val mobile = receiver.appConfig.isMobile()
                            stateFlow.value = PlayerError(playerError, mobile).toError()
                        }
                    }
                }
            }
            else -> {
                // Every switchId outside 0..8 lands here. sendStat runs on viewModelScope, so
                // invoke returns before it finishes.
                val path = p1 as String
                val request = p2 as StatRequest2
                val receiver = this.receiver as PlayerViewModel
                receiver.viewModelScope.launch {
                    receiver.sendStat(path, request)
                }
            }
        }
        return Unit
    }
}
