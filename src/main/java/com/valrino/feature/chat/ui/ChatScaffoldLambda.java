/*
 * Captures the arguments of ChatScreen: config, a top-bar toggle, a state supplier, back and
 * select callbacks, top-bar colors, a Modifier and a ChatViewModel. invoke() passes them on with
 * the composer and a flag word built from the constant 1. The flags constructor argument is not
 * kept, so the captured flag value does not reach ChatScreen.
 */
package com.valrino.feature.chat.ui;

import androidx.compose.material3.TopAppBarColors;

import com.valrino.core.model.chat.ChatConfig;
import com.valrino.feature.chat.ChatViewModel;

public final class ChatScaffoldLambda implements kotlin.jvm.functions.Function2 {
    public final ChatConfig config;
    public final ChatViewModel chatState;
    public final TopAppBarColors topBarColors;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 state;
    public final boolean showTopBar;

    /**
     * The parameter order here matches the order in which invoke() forwards the fields to
     * ChatScreen.
     */
    public ChatScaffoldLambda(
            ChatConfig config,
            boolean showTopBar,
            kotlin.jvm.functions.Function0 state,
            kotlin.jvm.functions.Function0 onBack,
            kotlin.jvm.functions.Function1 onSelect,
            TopAppBarColors topBarColors,
            androidx.compose.ui.Modifier modifier,
            ChatViewModel chatState,
            int flags) {
        this.config = config;
        this.showTopBar = showTopBar;
        this.state = state;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.topBarColors = topBarColors;
        this.modifier = modifier;
        this.chatState = chatState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flag word always comes from the literal 1 and does not depend on the flags given to
        // the constructor or the second argument of invoke().
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // showTopBar and topBarColors are passed as stored. Whether the bar appears is decided
        // inside ChatScreen.
        ChatComposablesKt.ChatScreen(
                this.config,
                this.showTopBar,
                this.state,
                this.onBack,
                this.onSelect,
                this.topBarColors,
                this.modifier,
                this.chatState,
                composer,
                changed);
        // Returns G7.B_2.a, the same value as TeamSelectAction, rather than the G7.Unit.a used by
        // the T7-based lambdas.
        return G7.B_2.a;
    }
}
