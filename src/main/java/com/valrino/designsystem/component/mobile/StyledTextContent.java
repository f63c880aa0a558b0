/*
 * Replays a StyledButton call with all ten captured arguments plus the captured changed bits and
 * defaults mask, as a Function2 of composer and flags. Nothing is computed except the flags.
 * Argument order follows StyledButton: text, container color and modifier come first, then
 * padding, the enabled and loading flags, the icon resource, the text style, the content color and
 * onClick.
 */
package com.valrino.designsystem.component.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.text.TextStyle;

public final class StyledTextContent implements Function2 {
    public final String text;
    public final long containerColor;
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final boolean enabled;
    public final boolean loading;
    public final Integer iconRes;
    public final TextStyle textStyle;
    public final long contentColor;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public StyledTextContent(String text, long containerColor, Modifier modifier, PaddingValues contentPadding,
            boolean enabled, boolean loading, Integer iconRes, TextStyle textStyle, long contentColor,
            Function0 onClick, int changed, int defaults) {
        this.text = text;
        this.containerColor = containerColor;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.enabled = enabled;
        this.loading = loading;
        this.iconRes = iconRes;
        this.textStyle = textStyle;
        this.contentColor = contentColor;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The incoming flags are ignored. The stored changed bits, with bit 0 set, go through
        // updateChangedFlags, and defaults passes through so the same defaulted parameters are
        // filled in again.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        MobileComponentsKt.StyledButton(text, containerColor, this.modifier, contentPadding, enabled, loading, iconRes,
                textStyle, this.contentColor, onClick, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
