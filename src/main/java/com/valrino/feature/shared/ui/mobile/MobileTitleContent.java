/*
 * Composable lambda that shows a match row's title as a section title with horizontal padding of
 * 16. It draws only when the low two change bits are not exactly 2, and otherwise skips to the end
 * of the group. Both mode branches currently run the same code, so the mode value does not change
 * the output.
 */
package com.valrino.feature.shared.ui.mobile;

import androidx.compose.runtime.Composer;

import functions.CategoryClickHandler;
import kotlin.Unit;

import com.valrino.core.model.MatchRow;
import com.valrino.designsystem.component.mobile.MobileComponentsKt;

public final class MobileTitleContent implements CategoryClickHandler {
    public final MatchRow match;
    /**
     * Both branches of invoke are identical, so any mode value gives the same result.
     */
    public final int mode;

    public MobileTitleContent(MatchRow match, int mode) {
        this.mode = mode;
        this.match = match;
    }

    @Override // app.function.CategoryClickHandler
    public final Object invoke(Object composerObject, Object changedObject) {
        // The unboxed flags feed both the draw-or-skip decision and, through their low bit,
        // shouldExecute.
        int changed = (Integer) changedObject;
        switch (this.mode) {
            case 0: {
                // For example, changed = 2 skips drawing, while 0, 1 or 3 draw the title.
                boolean shouldRender = (changed & 3) != 2;
                Composer composer = (Composer) composerObject;
                if (composer.shouldExecute(shouldRender, changed & 1)) {
                    // The title is read from the row on every draw, and the padding call passes 16
                    // and 0.0F with 2 as its last argument.
                    MobileComponentsKt.SectionTitle(this.match.getTitle(), androidx.compose.foundation.layout.a_2.n(androidx.compose.ui.Modifier.Companion, 16, 0.0F, 2), composer, 48, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean shouldRender = (changed & 3) != 2;
                Composer composer = (Composer) composerObject;
                if (composer.shouldExecute(shouldRender, changed & 1)) {
                    MobileComponentsKt.SectionTitle(this.match.getTitle(), androidx.compose.foundation.layout.a_2.n(androidx.compose.ui.Modifier.Companion, 16, 0.0F, 2), composer, 48, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
