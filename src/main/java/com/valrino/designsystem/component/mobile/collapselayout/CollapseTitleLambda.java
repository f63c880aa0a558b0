/*
 * Stores a title, two heights, a modifier and flags, and renders CollapseBackground with them when
 * called with a Composer and an Integer.
 */
package com.valrino.designsystem.component.mobile.collapselayout;

import kotlin.Unit;

import functions.CategoryClickHandler;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class CollapseTitleLambda implements CategoryClickHandler {
    public final float minHeight;
    public final float maxHeight;
    public final Modifier modifier;
    public final String title;
    public final int flags;

    /**
     * The height parameters are stored in the fields minHeight and maxHeight and passed in that
     * order to CollapseBackground.
     */
    public CollapseTitleLambda(final String title, float minHeightPx, final float maxHeightPx, Modifier modifier, int flags) {
        this.title = title;
        this.minHeight = minHeightPx;
        this.maxHeight = maxHeightPx;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).getClass();
        // Setting bit 0 changes flags 2 to 3, for example, before the runtime adjusts them. The
        // caller's Integer is only type-checked.
        int t = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        CollapseLayoutKt.CollapseBackground(title, minHeight, maxHeight, modifier, composer, t);
        return Unit.INSTANCE;
    }
}
