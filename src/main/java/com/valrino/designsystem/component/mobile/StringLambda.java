/*
 * Wraps one string and, on invoke, shows it through one of six composables chosen by $r8$classId.
 * Ids 0, 2, 3 and 5 read the changed flags and call their content only when O returns true,
 * calling R otherwise. Ids 1 and 4 always make their call, with b_2.A(1) as flags.
 */
package com.valrino.designsystem.component.mobile;

import app.category.CategoryComponents;
import com.valrino.feature.category.ui.mobile.tag.TagComposables;
import app.account.profile.ScreenComposables;

public final class StringLambda implements T7.n_2 {
    // Selects which of the merged composable calls this instance performs.
    public final int $r8$classId;
    public final String f$0;

    public StringLambda(String str, int i) {
        this.$r8$classId = i;
        this.f$0 = str;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            // Ids 0 and 1 both call MobileComponentsKt.TextOrPlaceholder. Id 0 is guarded and
            // passes 0 as flags; id 1 is unguarded and passes b_2.A(1).
            case 0:
                androidx.compose.runtime.s_2 $composer$iv = (androidx.compose.runtime.s_2) composerArg;
                int $changed$iv$iv = ((Integer) changedArg).intValue();
                if ($composer$iv.O(1 & $changed$iv$iv, ($changed$iv$iv & 3) != 2)) {
                    MobileComponentsKt.TextOrPlaceholder(this.f$0, $composer$iv, 0);
                } else {
                    $composer$iv.R();
                }
                break;
            case 1:
                androidx.compose.runtime.n_2 $composer$iv2 = (androidx.compose.runtime.n_2) composerArg;
                ((Integer) changedArg).intValue();
                MobileComponentsKt.TextOrPlaceholder(this.f$0, $composer$iv2, androidx.compose.runtime.b_2.A(1));
                break;
            case 2:
                androidx.compose.runtime.s_2 $composer$iv3 = (androidx.compose.runtime.s_2) composerArg;
                int $changed$iv$iv2 = ((Integer) changedArg).intValue();
                if ($composer$iv3.O(1 & $changed$iv$iv2, ($changed$iv$iv2 & 3) != 2)) {
                    // The string is the last argument here, after the two ints, the composer and a
                    // modifier built from n_2.a with d_2.d(…, 228).
                    TagComposables.GradientIconBadge(0, 48, $composer$iv3, androidx.compose.foundation.layout.d_2.d(androidx.compose.ui.n_2.a, 228), this.f$0);
                } else {
                    $composer$iv3.R();
                }
                break;
            case 3:
                androidx.compose.runtime.s_2 $composer$iv4 = (androidx.compose.runtime.s_2) composerArg;
                int $changed$iv$iv3 = ((Integer) changedArg).intValue();
                if ($composer$iv4.O(1 & $changed$iv$iv3, ($changed$iv$iv3 & 3) != 2)) {
                    String str = this.f$0;
                    // An empty string shows nothing, and a non-empty one is drawn by LabelText.
                    // Both paths call X with a different number and then q(false). A null string
                    // throws NullPointerException here.
                    if (str.length() > 0) {
                        $composer$iv4.X(-297409166);
                        ScreenComposables.LabelText(str, $composer$iv4, 0);
                    } else {
                        $composer$iv4.X(-305028253);
                    }
                    $composer$iv4.q(false);
                } else {
                    $composer$iv4.R();
                }
                break;
            case 4:
                // This is the unguarded counterpart of id 3: LabelText runs even for an empty
                // string.
                androidx.compose.runtime.n_2 $composer$iv5 = (androidx.compose.runtime.n_2) composerArg;
                ((Integer) changedArg).intValue();
                ScreenComposables.LabelText(this.f$0, $composer$iv5, androidx.compose.runtime.b_2.A(1));
                break;
            default:
                androidx.compose.runtime.s_2 $composer$iv6 = (androidx.compose.runtime.s_2) composerArg;
                int $changed$iv$iv4 = ((Integer) changedArg).intValue();
                if ($composer$iv6.O(1 & $changed$iv$iv4, ($changed$iv$iv4 & 3) != 2)) {
                    // Any id from 5 upward, or below 0, reaches CategoryComponents.SectionTitle,
                    // with null as its second argument.
                    CategoryComponents.SectionTitle(this.f$0, null, $composer$iv6, 0);
                } else {
                    $composer$iv6.R();
                }
                break;
        }
        return G7.B_2.a;
    }

    /**
     * Both constructors store only the string and the id. This one drops its $changed value, so
     * both build identical instances.
     */
    public StringLambda(String str, int $changed, int i) {
        this.$r8$classId = i;
        this.f$0 = str;
    }
}
