/*
 * Packages one of three composable calls as a function of a Composer and an int, chosen by
 * $r8$classId, which each constructor fixes to 0, 1 or 2. The ints f$0 and f$1 change role by id:
 * flags, a plain value, or both data arguments.
 */
package com.valrino.designsystem.component.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.detail.ui.DetailScreens2;
import app.incident.ui.IncidentItemsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MobileComponentLambda implements Function2 {

    public final int $r8$classId;

    public final int f$0;
    public final int f$1;

    public final Modifier f$4;
    public final String f$5;

    public MobileComponentLambda(int i, int i2, int i3, Modifier modifier, String str) {
        this.$r8$classId = 2;
        this.f$0 = i;
        this.f$1 = i2;
        this.f$5 = str;
        this.f$4 = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch unboxes the incoming int but ignores it, building its flags from stored
        // values instead.
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Id 0: f$0 carries the flags, OR-ed with 1 before updateChangedFlags (4 becomes
                // 5), and f$1 is passed last.
                MobileComponentsKt.TitleHeader(this.f$5, this.f$4, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$0 | 1), this.f$1);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Id 1: f$1 holds the flags and f$0 goes to IconLabel as its second argument.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f$1 | 1);
                DetailScreens2.IconLabel(this.f$5, this.f$0, this.f$4, composer2, updateChangedFlags, 0);
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // Id 2: both ints are data for scoreHeader, so the flags are built from the
                // constant 1.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                IncidentItemsKt.scoreHeader(this.f$0, this.f$1, this.f$5, this.f$4, composer3, updateChangedFlags2, 0);
                break;
        }
        return Unit.INSTANCE;
    }

    public MobileComponentLambda(String str, Modifier modifier, int i, int i2) {
        this.$r8$classId = 0;
        this.f$5 = str;
        this.f$4 = modifier;
        this.f$0 = i;
        this.f$1 = i2;
    }

    public MobileComponentLambda(String str, int i, Modifier modifier, int i2) {
        this.$r8$classId = 1;
        this.f$5 = str;
        this.f$0 = i;
        this.f$4 = modifier;
        this.f$1 = i2;
    }
}
