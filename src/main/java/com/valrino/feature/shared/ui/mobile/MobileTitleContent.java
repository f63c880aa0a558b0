package com.valrino.feature.shared.ui.mobile;

import androidx.compose.runtime.s_2;

import app.function.CategoryClickHandler;
import app.lang.Unit;

import com.valrino.core.model.MatchRow;
import com.valrino.designsystem.component.mobile.MobileComponentsKt;

/**
 * Both modes render the same section title, so the value of mode does not affect the output.
 */
public final class MobileTitleContent implements CategoryClickHandler {
    public final MatchRow match;
    public final int mode;

    public MobileTitleContent(MatchRow match, int mode) {
        this.mode = mode;
        this.match = match;
    }

    @Override // app.function.CategoryClickHandler
    public final Object invoke(Object composerObject, Object changedObject) {
        int changed = (Integer) changedObject;
        switch (this.mode) {
            case 0: {
                boolean shouldRender = (changed & 3) != 2;
                s_2 composer = (s_2) composerObject;
                // The title composes only when the stability check says something changed;
                // otherwise R() skips the group.
                if (composer.O(changed & 1, shouldRender)) {
                    // 48 and 0 are the changed and default masks for SectionTitle. The horizontal
                    // padding is 16 and the vertical padding 0.
                    MobileComponentsKt.SectionTitle(48, 0, composer, androidx.compose.foundation.layout.a_2.n(androidx.compose.ui.n_2.a, 16, 0.0F, 2), this.match.getTitle());
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean shouldRender = (changed & 3) != 2;
                s_2 composer = (s_2) composerObject;
                if (composer.O(changed & 1, shouldRender)) {
                    MobileComponentsKt.SectionTitle(48, 0, composer, androidx.compose.foundation.layout.a_2.n(androidx.compose.ui.n_2.a, 16, 0.0F, 2), this.match.getTitle());
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
