/*
 * Captures a label, two colours, a modifier and an Action, and when called with a Composer and an
 * Integer it renders them as a TvOutlinedButton. The adjusted flags go in first, and extraFlags is
 * passed through untouched as the final argument.
 */
package com.valrino.designsystem.component.tv;

import kotlin.Unit;

import functions.Action;
import functions.CategoryClickHandler;

import buttons.TvOutlinedButtonsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class TvContentLambda implements CategoryClickHandler {
    public final long textColor;
    public final Modifier modifier;
    public final String label;
    public final long containerColor;
    public final Action content;
    public final int flags;
    public final int extraFlags;

    /**
     * The colours are longs holding packed colour values. They are passed on unchanged, with
     * textColor before the modifier and containerColor after it.
     */
    public TvContentLambda(final String label, final long textColor, Modifier modifier, long containerColor, Action content, int flags, int extraFlags) {
        this.label = label;
        this.textColor = textColor;
        this.content = content;
        this.containerColor = containerColor;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).getClass();
        // Only flags gets bit 0 set and goes through updateChangedFlags, so flags 4 become 5.
        // extraFlags is not modified.
        int t = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        TvOutlinedButtonsKt.TvOutlinedButton(label, textColor, modifier, containerColor, content, composer, t, extraFlags);
        return Unit.INSTANCE;
    }
}
