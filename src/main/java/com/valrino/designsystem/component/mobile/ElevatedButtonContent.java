/*
 * Replays a call to ElevatedMenuButton with the arguments, changed bits and defaults mask captured
 * at construction, as a Function2 of composer and flags.
 */
package com.valrino.designsystem.component.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.PaddingValues;

public final class ElevatedButtonContent implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final float elevation;
    public final androidx.compose.material3.ButtonColors colors;
    public final PaddingValues contentPadding;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    public ElevatedButtonContent(Function0 onClick, Modifier modifier, boolean enabled, float elevation,
            androidx.compose.material3.ButtonColors colors, PaddingValues contentPadding, Function3 content, int changed,
            int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.elevation = elevation;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flags argument passed in is ignored. The stored changed bits get bit 0 set before
        // going through updateChangedFlags, and defaults is handed on unchanged so the callee
        // again substitutes the same defaulted parameters.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        MobileComponentsKt.ElevatedMenuButton(onClick, modifier, this.enabled, elevation, colors, contentPadding,
                content, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
