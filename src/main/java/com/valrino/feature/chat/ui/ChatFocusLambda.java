/*
 * Captures every argument of ChatInputBarWithFocus so that the composable can be called again
 * later, given only a Composer and an Integer. These arguments are the UI state, a navigation
 * action, a focus manager, a clipboard, a content lambda, many callbacks and two flag words.
 * invoke() copies the fields into locals and forwards them in the constructor's parameter order,
 * then appends the composer and two flag words derived from the stored ints. The fields are final,
 * so repeated invocations reuse the same captured values.
 */
package com.valrino.feature.chat.ui;

import androidx.compose.ui.platform.O1_2;

import app.navgraph.NavigationAction;
import app.chat.state.ChatUiState;

public final class ChatFocusLambda implements T7.Function2 {
    public final T7.Function1 onReply;
    public final ChatUiState viewModelState;
    public final T7.Function0 onSend;
    public final T7.Function1 onPin;
    public final T7.Function1 onDelete;
    public final T7.Function1 onOpen;
    public final O1_2 clipboard;
    public final T7.Function0 onAttach;
    public final T7.Function1 onEmoji;
    public final T7.Function0 onVoice;
    public final NavigationAction listState;
    public final T7.Function0 onBack;
    public final T7.Function0 onRetry;
    public final T7.Function1 onLike;
    public final androidx.compose.ui.focus.u_2 focusManager;
    public final T7.Function2 content;
    /**
     * changedFlags gets bit 1 forced on before b_2.A in invoke(), and otherFlags goes through
     * b_2.A unchanged.
     */
    public final int changedFlags;
    public final int otherFlags;

    /**
     * Field declaration order differs from this parameter list. What must line up is the argument
     * order in invoke(), which follows this list.
     */
    public ChatFocusLambda(
            ChatUiState viewModelState,
            T7.Function0 onSend,
            NavigationAction listState,
            T7.Function0 onBack,
            T7.Function0 onRetry,
            T7.Function0 onAttach,
            androidx.compose.ui.focus.u_2 focusManager,
            T7.Function1 onEmoji,
            T7.Function0 onVoice,
            T7.Function1 onLike,
            T7.Function1 onReply,
            T7.Function1 onPin,
            T7.Function1 onDelete,
            T7.Function1 onOpen,
            O1_2 clipboard,
            T7.Function2 content,
            int changedFlags,
            int otherFlags) {
        this.viewModelState = viewModelState;
        this.onSend = onSend;
        this.listState = listState;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onAttach = onAttach;
        this.focusManager = focusManager;
        this.onEmoji = onEmoji;
        this.onVoice = onVoice;
        this.onLike = onLike;
        this.onReply = onReply;
        this.onPin = onPin;
        this.onDelete = onDelete;
        this.onOpen = onOpen;
        this.clipboard = clipboard;
        this.content = content;
        this.changedFlags = changedFlags;
        this.otherFlags = otherFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, changedFlags 0 or 1 both become 1 before b_2.A, and otherFlags 0 stays 0.
        int changed = androidx.compose.runtime.b_2.A(this.changedFlags | 1);
        int changedOther = androidx.compose.runtime.b_2.A(this.otherFlags);
        ChatUiState viewModelState = this.viewModelState;
        T7.Function0 onSend = this.onSend;
        NavigationAction listState = this.listState;
        T7.Function0 onBack = this.onBack;
        T7.Function0 onRetry = this.onRetry;
        T7.Function0 onAttach = this.onAttach;
        androidx.compose.ui.focus.u_2 focusManager = this.focusManager;
        // onEmoji takes one argument here, unlike the no-argument onEmoji that
        // ChatFullScreenLambda hands to ChatInputBar.
        T7.Function1 onEmoji = this.onEmoji;
        T7.Function0 onVoice = this.onVoice;
        T7.Function1 onLike = this.onLike;
        T7.Function1 onReply = this.onReply;
        T7.Function1 onPin = this.onPin;
        T7.Function1 onDelete = this.onDelete;
        T7.Function1 onOpen = this.onOpen;
        O1_2 clipboard = this.clipboard;
        T7.Function2 content = this.content;
        // The argument order must match ChatInputBarWithFocus. Swapping two callbacks of the same
        // type, such as onLike and onReply, would still compile but would wire the wrong handlers.
        ChatComposablesKt.ChatInputBarWithFocus(
                viewModelState,
                onSend,
                listState,
                onBack,
                onRetry,
                onAttach,
                focusManager,
                onEmoji,
                onVoice,
                onLike,
                onReply,
                onPin,
                onDelete,
                onOpen,
                clipboard,
                content,
                composer,
                changed,
                changedOther);
        // The composable's own result is not used. invoke() returns G7.Unit.a after the call
        // completes.
        return G7.Unit.a;
    }
}
