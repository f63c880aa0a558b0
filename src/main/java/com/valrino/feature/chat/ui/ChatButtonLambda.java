/*
 * Holds button inputs and, when invoked with a composer and a changed-bits Integer, emits one of
 * two container calls on o1_2.a chosen by selector. Both branches gate on composerImpl.O and
 * otherwise call R.
 */
package com.valrino.feature.chat.ui;

import androidx.compose.material3.m3_2;
import androidx.compose.material3.o1_2;

public final class ChatButtonLambda implements T7.n_2 {
    /**
     * enabled, interactionSource and colors are passed unchanged into whichever o1_2.a call the
     * selector picks.
     */
    public final boolean enabled;
    public final androidx.compose.foundation.interaction.m_2 interactionSource;
    public final m3_2 colors;

    // 0: container with the default shape; other: container with a 12 dp rounded shape
    public final int selector;

    public ChatButtonLambda(boolean enabled, androidx.compose.foundation.interaction.m_2 interactionSource, m3_2 colors, int selector) {
        this.selector = selector;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.colors = colors;
    }

    /**
     * obj must be an androidx.compose.runtime.s_2 and changed an Integer, or the casts throw
     * ClassCastException; a null changed throws NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.selector) {
            case 0: {
                androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
                int intValue = (Integer) changed;
                // Compose only when inputs changed or skipping is not allowed.
                boolean inputsChanged = (intValue & 3) != 2;
                // Worked values: changed 2 gives inputsChanged false and forceFlag 0; changed 3
                // gives true and 1; changed 0 gives true and 0, since only low bits binary 10
                // count as unchanged.
                int forceFlag = intValue & 1;
                androidx.compose.runtime.s_2 composerImpl = (androidx.compose.runtime.s_2) composer;
                if (composerImpl.O(forceFlag, inputsChanged)) {
                    o1_2 defaults = o1_2.a;
                    // D.f_2.a is read as a shared field here, while the default branch builds its
                    // shape by calling D.f_2.a(12).
                    D.e_2 shape = D.f_2.a;
                    defaults.b(this.enabled, this.interactionSource, this.colors, shape, 1, 0.0F, composerImpl, 12779568);
                } else {
                    // When O returns false nothing on o1_2 is called and R runs instead.
                    composerImpl.R();
                }
                // Both branches return the same shared G7.B_2.a object whether or not anything was
                // emitted.
                return G7.B_2.a;
            }
            default: {
                androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
                int intValue = (Integer) changed;
                boolean inputsChanged = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                androidx.compose.runtime.s_2 composerImpl = (androidx.compose.runtime.s_2) composer;
                if (composerImpl.O(forceFlag, inputsChanged)) {
                    o1_2 defaults = o1_2.a;
                    // Calls a rather than b, with false and null filling two extra parameter
                    // positions around interactionSource.
                    D.e_2 shape = D.f_2.a(12);
                    defaults.a(this.enabled, false, this.interactionSource, null, this.colors, shape, 1, 0.0F, composerImpl, 102236592, 136);
                } else {
                    composerImpl.R();
                }
                return G7.B_2.a;
            }
        }
    }
}
