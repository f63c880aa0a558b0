/*
 * Stores every argument of MobileComponentsKt.TimeUnitItem so that invoking it with a composer
 * repeats the call, passing f$0, f$1, the long value, the modifier and highlighted in the same
 * order.
 */
package com.valrino.designsystem.component.mobile;

public final class TitledTextLambda implements T7.n_2 {
    public final int f$0;
    public final String f$1;
    public final long f$2;
    public final androidx.compose.ui.Modifier f$3;
    public final boolean f$4;
    public final int f$5;
    public final int f$6;

    public TitledTextLambda(int i, String str, long value, androidx.compose.ui.Modifier modifier, boolean highlighted, int $changed, int $default) {
        this.f$0 = i;
        this.f$1 = str;
        this.f$2 = value;
        this.f$3 = modifier;
        this.f$4 = highlighted;
        this.f$5 = $changed;
        this.f$6 = $default;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer it = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored changed mask is sent with its low bit set, and the default mask is passed
        // unchanged. For example, $changed 2 and $default 1 give updateChangedFlags(3) and 1.
        MobileComponentsKt.TimeUnitItem(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, it, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.f$5 | 1), this.f$6);
        return G7.B_2.a;
    }
}
