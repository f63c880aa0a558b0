/*
 * Wraps a UsernameState for ChatComposablesKt.ReactionText in two forms picked by constructor: a
 * restart call that always passes A(1), or content that emits only when composerImpl.O allows it.
 */
package com.valrino.feature.chat.ui;

import app.chat.state.UsernameState;

public final class ChatStateLambda implements T7.n_2 {
    public final UsernameState viewModel;

    // 0: restart call of ReactionText; other: ReactionText as composable content
    public final int selector;

    /**
     * One-argument form: selector 1, the gated content branch.
     */
    public ChatStateLambda(UsernameState viewModel) {
        this.selector = 1;
        this.viewModel = viewModel;
    }

    /**
     * Two-argument form: selector 0, the restart branch.
     */
    public ChatStateLambda(UsernameState viewModel, int changed) {
        this.selector = 0;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int i = this.selector;
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
        Integer num = (Integer) changed;
        switch (i) {
            case 0: {
                // Only checks changed for null; the flags come from A(1), not from changed.
                num.getClass();
                int flags = androidx.compose.runtime.b_2.A(1);
                ChatComposablesKt.ReactionText(this.viewModel, composer, flags);
                return G7.B_2.a;
            }
            default: {
                int intValue = num;
                // Compose only when inputs changed or skipping is not allowed.
                boolean inputsChanged = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                androidx.compose.runtime.s_2 composerImpl = (androidx.compose.runtime.s_2) composer;
                if (composerImpl.O(forceFlag, inputsChanged)) {
                    // Passes 0 as flags and the cast composerImpl as the composer, unlike the
                    // restart branch.
                    ChatComposablesKt.ReactionText(this.viewModel, composerImpl, 0);
                } else {
                    composerImpl.R();
                }
                return G7.B_2.a;
            }
        }
    }
}
