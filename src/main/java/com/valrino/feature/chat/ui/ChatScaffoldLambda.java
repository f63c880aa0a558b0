package com.valrino.feature.chat.ui;

import androidx.compose.material3.E2_2;

import app.navgraph.NavigationAction;
import com.valrino.core.model.chat.ChatConfig;
import com.valrino.feature.chat.ChatViewModel;

/**
 * Captures every ChatScreen argument so the screen can be recomposed on its own.
 */
public final class ChatScaffoldLambda implements T7.Function2 {
    public final ChatConfig config;
    public final ChatViewModel chatState;
    public final E2_2 topBarColors;
    public final androidx.compose.ui.Modifier modifier;
    public final T7.Function1 onSelect;
    public final T7.Function0 onBack;
    public final NavigationAction state;
    public final boolean showTopBar;

    public ChatScaffoldLambda(
            ChatConfig config,
            boolean showTopBar,
            NavigationAction state,
            T7.Function0 onBack,
            T7.Function1 onSelect,
            E2_2 topBarColors,
            androidx.compose.ui.Modifier modifier,
            ChatViewModel chatState,
            int flags) {
        // The flags argument is not stored; invoke() always passes a changed value built from 1
        // instead.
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
        // Only bit 0 is set, so ChatScreen always recomposes and no per-argument change state is
        // passed on.
        int changed = androidx.compose.runtime.b_2.A(1);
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
        return G7.Unit.a;
    }
}
