/*
 * Holds a text, a modifier and a boolean and forwards them on invoke to
 * MobileComponentsKt.RetryBlock for id 0, or to androidx.work.impl.t_2.c for any other id. Both
 * callees take flags, composer, modifier, text and boolean in that order. The integer argument of
 * invoke is unboxed but unused.
 */
package com.valrino.designsystem.component.mobile;

public final class StringModifierLambda implements T7.n_2 {
    // Selects which of the merged composable calls this instance performs.
    public final int $r8$classId;
    public final String f$0;
    public final androidx.compose.ui.q_2 f$1;
    public final boolean f$2;

    /**
     * $changed is not stored. The flags are fixed at b_2.A(1) for id 0 and b_2.A(49) otherwise.
     */
    public StringModifierLambda(String text, androidx.compose.ui.q_2 modifier, boolean enabled, int $changed, int i) {
        this.$r8$classId = i;
        this.f$0 = text;
        this.f$1 = modifier;
        this.f$2 = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.n_2 $composer = (androidx.compose.runtime.n_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.$r8$classId) {
            case 0:
                MobileComponentsKt.RetryBlock(androidx.compose.runtime.b_2.A(1), $composer, this.f$1, this.f$0, this.f$2);
                break;
            default:
                androidx.work.impl.t_2.c(androidx.compose.runtime.b_2.A(49), $composer, this.f$1, this.f$0, this.f$2);
                break;
        }
        return G7.B_2.a;
    }
}
