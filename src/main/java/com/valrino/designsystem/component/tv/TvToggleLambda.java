/*
 * Captures an Action, a modifier and three booleans, and when called with a Composer and an
 * Integer it renders them as a TvGradientChip. The adjusted flags go in as the first argument.
 */
package com.valrino.designsystem.component.tv;

import kotlin.Unit;

import chips.TvChipRowKt;

import functions.Action;
import functions.CategoryClickHandler;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class TvToggleLambda implements CategoryClickHandler {
    public final Action content;
    public final boolean enabled;
    public final Modifier modifier;
    public final boolean selected;
    public final boolean expanded;
    public final int flags;

    /**
     * Flags come first here but are stored separately. The three booleans are passed to
     * TvGradientChip in the order enabled, selected, expanded.
     */
    public TvToggleLambda(int flags, final Action content, Modifier modifier, final boolean enabled, final boolean selected, final boolean expanded) {
        this.enabled = enabled;
        this.selected = selected;
        this.content = content;
        this.expanded = expanded;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).getClass();
        // The flag word is computed inline from flags with bit 0 set, for example 0 becomes 1, and
        // is passed before the Action and the composer.
        TvChipRowKt.TvGradientChip(
                RecomposeScopeImplKt.updateChangedFlags(flags | 1),
                content,
                composer,
                modifier,
                enabled,
                selected,
                expanded);
        return Unit.INSTANCE;
    }
}
