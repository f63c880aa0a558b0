/*
 * Shows one of three small pieces of UI, chosen by kind, and each one changes only with the
 * enabled flag. invoke casts its arguments to a Composer and an int of flags. Each branch then
 * either shows its content or calls R on the composer instead. Both fields are fixed at
 * construction and read again on every call.
 */
package com.valrino.feature.account.ui.mobile;

import androidx.compose.material3.K2_2;
import androidx.compose.material3.k0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import com.valrino.feature.chat.ui.ChatComposablesKt;
import functions.CategoryClickHandler;
import lang.Unit;
import resources.PainterResources;

public final class BooleanIconContent implements CategoryClickHandler {
    /**
     * Chooses the branch in invoke. Kind 0 loads a painter and hands it to y_2.c, and kind 1 calls
     * StatusLabel. Any other value, including negatives, goes to the default branch, which hands a
     * painter to k0_2.a.
     */
    public final int kind;
    public final boolean enabled;

    public BooleanIconContent(int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int flags = (Integer) changedObj;
        switch (this.kind) {
            case 0:
                // The first argument is flags & 1. The second is true unless the low two bits of
                // flags equal 2: flags 2 passes false, and flags 3 or 0 passes true.
                if (((ComposerImpl) composer).O(flags & 1, (flags & 3) != 2)) {
                    // enabled only picks which of two drawable resources is loaded; the modifier
                    // and the other arguments are the same in both cases.
                    androidx.compose.foundation.y_2.c(PainterResources.painterResource(this.enabled ? 2131231046 : 2131231047, (Composer) composer, 0), null, androidx.compose.foundation.layout.d_2.j(androidx.compose.ui.n_2.a, K2_2.a), null, null, 0.0f, null, (Composer) composer, 48, 120);
                } else {
                    ((ComposerImpl) composer).R();
                }
                return Unit.INSTANCE;
            case 1:
                if (((ComposerImpl) composer).O(flags & 1, (flags & 3) != 2)) {
                    ChatComposablesKt.StatusLabel(this.enabled, null, (Composer) composer, 0);
                } else {
                    ((ComposerImpl) composer).R();
                }
                return Unit.INSTANCE;
            default:
                if (((ComposerImpl) composer).O(flags & 1, (flags & 3) != 2)) {
                    Modifier padded = androidx.compose.foundation.layout.d_2.j(androidx.compose.ui.n_2.a, (float) 20);
                    long color = androidx.compose.ui.graphics.t_2.d;
                    k0_2.a(PainterResources.painterResource(this.enabled ? 2131231039 : 2131231040, (Composer) composer, 0), null, padded, color, (Composer) composer, 3504, 0);
                } else {
                    ((ComposerImpl) composer).R();
                }
                return Unit.INSTANCE;
        }
    }
}
