/*
 * Composable lambda that forwards a fixed set of colours, two flags, a border colour and a
 * modifier to TvPlayerComponentsKt.TvTimeLabel, together with the composer it is invoked with.
 */
package com.valrino.feature.player.ui.tv;

import app.function.CategoryClickHandler;
import app.lang.Unit;

public final class TvPlaybackSurface implements CategoryClickHandler {
    public final androidx.compose.ui.q_2 modifier;
    public final long containerColor;
    public final long contentColor;
    public final boolean isActive;
    public final boolean isFocused;
    public final long borderColor;

    /**
     * Only the colour, flag and modifier arguments are stored, and invoke rebuilds its flags
     * itself.
     */
    public TvPlaybackSurface(long containerColor, long contentColor, boolean isActive, boolean isFocused, long borderColor, androidx.compose.ui.q_2 modifier, int changed) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.isActive = isActive;
        this.isFocused = isFocused;
        this.borderColor = borderColor;
        this.modifier = modifier;
    }

    @Override // app.function.CategoryClickHandler
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // The flags passed on come from b_2.A(1), whatever change value the caller supplied.
        int updatedFlags = androidx.compose.runtime.b_2.A(1);
        androidx.compose.ui.q_2 surfaceModifier = this.modifier;
        long container = this.containerColor;
        long content = this.contentColor;
        boolean active = this.isActive;
        boolean focused = this.isFocused;
        // The arguments go out in constructor order, with borderColor fifth and the modifier
        // sixth, so the two parameter lists must stay aligned.
        TvPlayerComponentsKt.TvTimeLabel(container, content, active, focused, this.borderColor, surfaceModifier, (androidx.compose.runtime.n_2) composerObject, updatedFlags);
        return Unit.INSTANCE;
    }
}
