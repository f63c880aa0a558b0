/*
 * Replays a BorderedLabel call with the captured text, style, text and border colors, modifier and
 * border width, as a Function2 of composer and flags.
 */
package com.valrino.designsystem.component.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;

public final class SizedTextContent implements Function2 {
    public final String text;
    public final TextStyle textStyle;
    public final long textColor;
    public final long borderColor;
    public final Modifier modifier;
    public final float borderWidth;

    public SizedTextContent(String text, TextStyle textStyle, long textColor, long borderColor, Modifier modifier,
            float borderWidth, int changed) {
        this.text = text;
        this.textStyle = textStyle;
        this.textColor = textColor;
        this.borderColor = borderColor;
        this.modifier = modifier;
        this.borderWidth = borderWidth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The constructor keeps no changed value, so these flags always come from
        // updateChangedFlags(1), and the incoming flags argument is ignored.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        MobileComponentsKt.BorderedLabel(text, textStyle, this.textColor, borderColor, modifier, borderWidth, composer,
                flags);
        return Unit.INSTANCE;
    }
}
