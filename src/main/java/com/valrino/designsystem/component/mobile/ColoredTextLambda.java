/*
 * Captures a color, a background color and a modifier so that invoking it with a composer repeats
 * a MobileComponentsKt.CountdownTimer call with those values.
 */
package com.valrino.designsystem.component.mobile;

public final class ColoredTextLambda implements T7.n_2 {
    public final long f$0;
    public final long f$1;
    public final androidx.compose.ui.Modifier f$2;

    /**
     * The $changed argument is dropped, and invoke always passes updateChangedFlags(3505). The
     * integer argument of invoke is unboxed but otherwise ignored.
     */
    public ColoredTextLambda(long color, long backgroundColor, androidx.compose.ui.Modifier modifier, int $changed) {
        this.f$0 = color;
        this.f$1 = backgroundColor;
        this.f$2 = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        MobileComponentsKt.CountdownTimer(this.f$0, this.f$1, this.f$2, it, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3505));
        return G7.B_2.a;
    }
}
