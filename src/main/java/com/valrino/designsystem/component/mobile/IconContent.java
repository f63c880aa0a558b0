/*
 * Replays a SubmitButton call with the captured onClick, modifier, tint and icon, as a Function2
 * of composer and flags.
 */
package com.valrino.designsystem.component.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final long tint;
    public final ImageVector icon;
    public final int changed;

    public IconContent(Function0 onClick, Modifier modifier, long tint, ImageVector icon, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.tint = tint;
        this.icon = icon;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The incoming flags are unused; the stored changed value, with bit 0 set and run through
        // updateChangedFlags, becomes the flags for SubmitButton.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        MobileComponentsKt.SubmitButton(onClick, modifier, this.tint, icon, composer, flags);
        return Unit.INSTANCE;
    }
}
