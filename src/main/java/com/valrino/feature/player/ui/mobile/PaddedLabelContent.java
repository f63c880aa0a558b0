/*
 * Draws the image for labelRes through k0_2.a with padding around it, and skips the work when the
 * changed bits call for that; compact picks the size of the padding.
 */
package com.valrino.feature.player.ui.mobile;

import kotlin.Unit;

import androidx.compose.material3.k0_2;
import androidx.compose.runtime.s_2;

import icons.IconsKt;

import functions.Function2;

public final class PaddedLabelContent implements Function2 {
    public final boolean compact;
    public final int labelRes;

    public PaddedLabelContent(int labelRes, boolean compact) {
        this.compact = compact;
        this.labelRes = labelRes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
        int changed = (Integer) obj2;
        boolean shouldCompose = (changed & 3) != 2;
        int skipFlag = changed & 1;
        s_2 composerImpl = (s_2) composer;
        if (composerImpl.O(skipFlag, shouldCompose)) {
            // compact gives 6 and otherwise the value is 8. The value goes to a_2.l on the
            // companion modifier.
            float padding = this.compact ? 6 : 8;
            androidx.compose.ui.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.n_2.a, padding);
            // The painter from painterResource(labelRes) is passed with null as the second
            // argument, followed by the padded modifier.
            k0_2.a(IconsKt.painterResource(this.labelRes, composerImpl, 0), null, paddedModifier, 0L, composerImpl, 0, 8);
        } else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }
}
