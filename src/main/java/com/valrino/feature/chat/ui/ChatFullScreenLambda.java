/*
 * Captures every argument of ChatInputBar so that it can be drawn again later from a Composer. The
 * arguments are the UI state, a navigation action, many callbacks, a clipboard, a content lambda,
 * a Modifier and two flag words. invoke() reads the fields into locals and forwards them in the
 * constructor's parameter order, followed by the composer and two derived flag words. Unlike
 * ChatFocusLambda, it carries a Modifier and an onMessageSelect callback and has no focus manager,
 * and its onSend sits after onRetry instead of right after the state.
 */
package com.valrino.feature.chat.ui;

import androidx.compose.ui.platform.O1_2;

import app.navgraph.NavigationAction;
import app.chat.state.ChatUiState;

public final class ChatFullScreenLambda implements T7.Function2 {
    public final T7.Function1 onReply;
    public final ChatUiState viewModelState;
    /**
     * Only this variant carries a Modifier. It is passed after content and before the composer.
     */
    public final androidx.compose.ui.Modifier modifier;
    public final T7.Function1 onPin;
    public final T7.Function1 onDelete;
    public final T7.Function1 onOpen;
    public final O1_2 clipboard;
    public final T7.Function0 onAttach;
    /**
     * onEmoji takes no argument here, whereas the onEmoji captured by ChatFocusLambda takes one.
     */
    public final T7.Function0 onEmoji;
    public final T7.Function1 onMessageSelect;
    public final T7.Function0 onVoice;
    public final T7.Function1 onLike;
    public final NavigationAction listState;
    public final T7.Function0 onBack;
    public final T7.Function0 onRetry;
    public final T7.Function0 onSend;
    public final T7.Function2 content;
    /**
     * changedFlags gets bit 1 forced on before b_2.A, and otherFlags goes through b_2.A as is.
     */
    public final int changedFlags;
    public final int otherFlags;

    /**
     * invoke() forwards the values in this parameter order, not in the field declaration order
     * above.
     */
    public ChatFullScreenLambda(
            ChatUiState viewModelState,
            NavigationAction listState,
            T7.Function0 onBack,
            T7.Function0 onRetry,
            T7.Function0 onSend,
            T7.Function0 onAttach,
            T7.Function0 onEmoji,
            T7.Function1 onMessageSelect,
            T7.Function0 onVoice,
            T7.Function1 onLike,
            T7.Function1 onReply,
            T7.Function1 onPin,
            T7.Function1 onDelete,
            T7.Function1 onOpen,
            O1_2 clipboard,
            T7.Function2 content,
            androidx.compose.ui.Modifier modifier,
            int changedFlags,
            int otherFlags) {
        this.viewModelState = viewModelState;
        this.listState = listState;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onSend = onSend;
        this.onAttach = onAttach;
        this.onEmoji = onEmoji;
        this.onMessageSelect = onMessageSelect;
        this.onVoice = onVoice;
        this.onLike = onLike;
        this.onReply = onReply;
        this.onPin = onPin;
        this.onDelete = onDelete;
        this.onOpen = onOpen;
        this.clipboard = clipboard;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.otherFlags = otherFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, changedFlags 2 enters b_2.A as 3 and changedFlags 3 stays 3. otherFlags is
        // not ORed.
        int changed = androidx.compose.runtime.b_2.A(this.changedFlags | 1);
        int changedOther = androidx.compose.runtime.b_2.A(this.otherFlags);
        ChatUiState viewModelState = this.viewModelState;
        NavigationAction listState = this.listState;
        T7.Function0 onBack = this.onBack;
        T7.Function0 onRetry = this.onRetry;
        T7.Function0 onSend = this.onSend;
        T7.Function0 onAttach = this.onAttach;
        T7.Function0 onEmoji = this.onEmoji;
        T7.Function1 onMessageSelect = this.onMessageSelect;
        T7.Function0 onVoice = this.onVoice;
        T7.Function1 onLike = this.onLike;
        T7.Function1 onReply = this.onReply;
        T7.Function1 onPin = this.onPin;
        T7.Function1 onDelete = this.onDelete;
        T7.Function1 onOpen = this.onOpen;
        O1_2 clipboard = this.clipboard;
        T7.Function2 content = this.content;
        androidx.compose.ui.Modifier modifier = this.modifier;
        // The positions must match ChatInputBar's parameters. Several neighbours share a type,
        // such as onBack, onRetry and onSend, so a wrong order compiles but misroutes actions.
        ChatComposablesKt.ChatInputBar(
                viewModelState,
                listState,
                onBack,
                onRetry,
                onSend,
                onAttach,
                onEmoji,
                onMessageSelect,
                onVoice,
                onLike,
                onReply,
                onPin,
                onDelete,
                onOpen,
                clipboard,
                content,
                modifier,
                composer,
                changed,
                changedOther);
        // ChatInputBar's result is not used. invoke() returns G7.Unit.a.
        return G7.Unit.a;
    }
}
