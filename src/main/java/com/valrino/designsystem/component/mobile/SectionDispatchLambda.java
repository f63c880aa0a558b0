/*
 * Holds an immutable list, an item callback, a modifier and a changed mask, and on invoke passes
 * them to one of four list composables picked by $r8$classId. All four callees take the same
 * argument order: flags first, then the list, the callback, the composer and finally the modifier.
 * The flags are always b_2.A(f$3 | 1). Three constructors exist: one with an explicit id and two
 * that fix id 0 or id 2 with the parameters in a different order.
 */
package com.valrino.designsystem.component.mobile;

import com.valrino.feature.account.ui.mobile.follow.FollowScreenKt;
import app.match.ui.MatchScoreKt;
import app.account.profile.ScreenComposables;

public final class SectionDispatchLambda implements T7.n_2 {
    // Selects which of the merged composable calls this instance performs.
    public final int $r8$classId;
    public final kotlinx.collections.immutable.ImmutableList f$0;
    public final T7.k_2 f$1;
    public final androidx.compose.ui.q_2 f$2;
    public final int f$3;

    /**
     * Any id from 3 upward, or below 0, reaches MatchScoreKt.ItemList.
     */
    public SectionDispatchLambda(kotlinx.collections.immutable.ImmutableList items, T7.k_2 onItemClick, androidx.compose.ui.q_2 modifier, int $changed, int i) {
        this.$r8$classId = i;
        this.f$1 = onItemClick;
        this.f$0 = items;
        this.f$2 = modifier;
        this.f$3 = $changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0:
                androidx.compose.runtime.n_2 $noName_0 = (androidx.compose.runtime.n_2) composerArg;
                ((Integer) changedArg).intValue();
                // For example, a stored mask of 4 is sent as b_2.A(5). The integer argument of
                // invoke is unboxed but not used.
                MobileComponentsKt.TagsRow(androidx.compose.runtime.b_2.A(this.f$3 | 1), this.f$0, this.f$1, $noName_0, this.f$2);
                break;
            case 1:
                androidx.compose.runtime.n_2 $noName_02 = (androidx.compose.runtime.n_2) composerArg;
                ((Integer) changedArg).intValue();
                FollowScreenKt.TeamGrid(androidx.compose.runtime.b_2.A(this.f$3 | 1), this.f$0, this.f$1, $noName_02, this.f$2);
                break;
            case 2:
                androidx.compose.runtime.n_2 $noName_03 = (androidx.compose.runtime.n_2) composerArg;
                ((Integer) changedArg).intValue();
                ScreenComposables.DefaultPhotoGrid(androidx.compose.runtime.b_2.A(this.f$3 | 1), this.f$0, this.f$1, $noName_03, this.f$2);
                break;
            default:
                androidx.compose.runtime.n_2 $noName_04 = (androidx.compose.runtime.n_2) composerArg;
                ((Integer) changedArg).intValue();
                MatchScoreKt.ItemList(androidx.compose.runtime.b_2.A(this.f$3 | 1), this.f$0, this.f$1, $noName_04, this.f$2);
                break;
        }
        return G7.B_2.a;
    }

    /**
     * Fixes id 0, so this form always leads to MobileComponentsKt.TagsRow. The modifier comes
     * before the callback here.
     */
    public SectionDispatchLambda(kotlinx.collections.immutable.ImmutableList items, androidx.compose.ui.q_2 modifier, T7.k_2 onItemClick, int $changed) {
        this.$r8$classId = 0;
        this.f$0 = items;
        this.f$2 = modifier;
        this.f$1 = onItemClick;
        this.f$3 = $changed;
    }

    /**
     * Fixes id 2, leading to ScreenComposables.DefaultPhotoGrid. The callback comes first here.
     */
    public SectionDispatchLambda(T7.k_2 onItemClick, kotlinx.collections.immutable.ImmutableList items, androidx.compose.ui.q_2 modifier, int $changed) {
        this.$r8$classId = 2;
        this.f$1 = onItemClick;
        this.f$0 = items;
        this.f$2 = modifier;
        this.f$3 = $changed;
    }
}
