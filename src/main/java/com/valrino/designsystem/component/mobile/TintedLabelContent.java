/*
 * Replays a LabelButton call as a Function2 of composer and flags. It passes the captured text,
 * color, modifier, enabled flag, padding, text style, icon resource, shape and onClick, plus the
 * captured changed bits and defaults mask.
 */
package com.valrino.designsystem.component.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.text.TextStyle;

public final class TintedLabelContent implements Function2 {
    public final String text;
    public final long color;
    public final Modifier modifier;
    public final boolean enabled;
    public final PaddingValues contentPadding;
    public final TextStyle textStyle;
    public final Integer iconRes;
    public final androidx.compose.ui.graphics.Shape shape;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public TintedLabelContent(String text, long color, Modifier modifier, boolean enabled,
            PaddingValues contentPadding, TextStyle textStyle, Integer iconRes,
            androidx.compose.ui.graphics.Shape shape, Function0 onClick, int changed, int defaults) {
        this.text = text;
        this.color = color;
        this.modifier = modifier;
        this.enabled = enabled;
        this.contentPadding = contentPadding;
        this.textStyle = textStyle;
        this.iconRes = iconRes;
        this.shape = shape;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The incoming flags argument is ignored. The stored changed bits, with bit 0 set, go
        // through updateChangedFlags, and defaults is handed on as is so LabelButton again
        // defaults the same parameters.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        MobileComponentsKt.LabelButton(text, color, this.modifier, enabled, contentPadding, textStyle, iconRes, shape,
                this.onClick, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
