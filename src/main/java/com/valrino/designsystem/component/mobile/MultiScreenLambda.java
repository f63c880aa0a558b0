/*
 * Stands in for six composable calls. Each constructor fixes $r8$classId, stores its objects in
 * f$2, f$3 and f$4, the modifier in f$1 and two ints in f$0 and f$5. Invoke casts the composer
 * once and forwards the slots to the call chosen by the id. The integer argument of invoke is
 * ignored; flags come from the stored ints instead.
 */
package com.valrino.designsystem.component.mobile;

import A.s0_2;
import com.valrino.feature.account.ui.mobile.AccountScreenKt;
import com.valrino.feature.account.ui.mobile.follow.FollowScreenKt;
import com.valrino.feature.category.ui.mobile.tag.TagComposables;
import com.valrino.feature.player.ui.tv.TvPlayerComponentsKt;
import com.onesignal.O0_2;
import app.error.ErrorMessage;
import follow.FollowState;

public final class MultiScreenLambda implements T7.n_2 {
    // Selects which of the merged composable calls this instance performs.
    public final int $r8$classId;
    /**
     * For ids 0, 2, 3 and 5, f$0 is the caller's changed mask and f$5 its default mask. For id 1
     * they are the primary and secondary ints, and for id 4 f$0 is the selected index and f$5 the
     * changed mask.
     */
    public final int f$0;
    public final androidx.compose.ui.q_2 f$1;
    public final Object f$2;
    public final Object f$3;
    public final Object f$4;
    public final int f$5;

    public MultiScreenLambda(int $changed, int $default, androidx.compose.ui.q_2 modifier, String title, String subtitle, String value) {
        this.$r8$classId = 3;
        this.f$2 = title;
        this.f$3 = subtitle;
        this.f$1 = modifier;
        this.f$4 = value;
        this.f$0 = $changed;
        this.f$5 = $default;
    }

    public MultiScreenLambda(String text, androidx.compose.ui.q_2 modifier, Integer iconRes, String description, int $changed, int $default) {
        this.$r8$classId = 0;
        this.f$2 = text;
        this.f$1 = modifier;
        this.f$4 = iconRes;
        this.f$3 = description;
        this.f$0 = $changed;
        this.f$5 = $default;
    }

    public MultiScreenLambda(ErrorMessage error, androidx.compose.ui.q_2 modifier, s0_2 padding, T7.a_2 onRetry, int $changed, int $default) {
        this.$r8$classId = 5;
        this.f$2 = error;
        this.f$1 = modifier;
        this.f$3 = padding;
        this.f$4 = onRetry;
        this.f$0 = $changed;
        this.f$5 = $default;
    }

    /**
     * No changed mask is taken here, which is why case 1 passes the fixed b_2.A(221185).
     */
    public MultiScreenLambda(int primary, int secondary, T7.a_2 onClick, androidx.compose.ui.q_2 modifier, T7.n_2 leading, T7.n_2 trailing, int $default) {
        this.$r8$classId = 1;
        this.f$0 = primary;
        this.f$5 = secondary;
        this.f$2 = onClick;
        this.f$1 = modifier;
        this.f$3 = leading;
        this.f$4 = trailing;
    }

    /**
     * No default mask is taken, so case 4 passes only the changed flags, built from f$5.
     */
    public MultiScreenLambda(int selectedIndex, T7.a_2 onDismiss, kotlinx.collections.immutable.ImmutableList items, androidx.compose.ui.q_2 modifier, T7.k_2 onItemSelected, int $changed) {
        this.$r8$classId = 4;
        this.f$0 = selectedIndex;
        this.f$2 = onDismiss;
        this.f$3 = items;
        this.f$1 = modifier;
        this.f$4 = onItemSelected;
        this.f$5 = $changed;
    }

    public MultiScreenLambda(FollowState state, T7.k_2 onItemClick, T7.a_2 onRetry, androidx.compose.ui.q_2 modifier, int $changed, int $default) {
        this.$r8$classId = 2;
        this.f$2 = state;
        this.f$3 = onItemClick;
        this.f$4 = onRetry;
        this.f$1 = modifier;
        this.f$0 = $changed;
        this.f$5 = $default;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.n_2 $composer = (androidx.compose.runtime.n_2) composerArg;
        switch (this.$r8$classId) {
            case 0:
                // Ids 0, 2, 3 and 5 share this pattern: the stored mask is sent with its low bit
                // set, and the default mask is passed unchanged. For example, $changed 4 and
                // $default 2 give b_2.A(5) and 2.
                MatchCard.InfoRow((String) this.f$2, this.f$1, (Integer) this.f$4, (String) this.f$3, $composer, androidx.compose.runtime.b_2.A(this.f$0 | 1), this.f$5);
                break;
            case 1:
                AccountScreenKt.AccountSection(this.f$0, this.f$5, (T7.a_2) this.f$2, this.f$1, (T7.n_2) this.f$3, (T7.n_2) this.f$4, $composer, androidx.compose.runtime.b_2.A(221185));
                break;
            case 2:
                FollowScreenKt.FollowList((FollowState) this.f$2, (T7.k_2) this.f$3, (T7.a_2) this.f$4, this.f$1, $composer, androidx.compose.runtime.b_2.A(this.f$0 | 1), this.f$5);
                break;
            case 3:
                TagComposables.LabelledValue((String) this.f$2, (String) this.f$3, this.f$1, (String) this.f$4, $composer, androidx.compose.runtime.b_2.A(this.f$0 | 1), this.f$5);
                break;
            case 4:
                // For example, selectedIndex 3 and $changed 0 call TvSettingsMenu with index 3 and
                // b_2.A(1).
                TvPlayerComponentsKt.TvSettingsMenu(this.f$0, (T7.a_2) this.f$2, (kotlinx.collections.immutable.ImmutableList) this.f$3, this.f$1, (T7.k_2) this.f$4, $composer, androidx.compose.runtime.b_2.A(this.f$5 | 1));
                break;
            default:
                // Only the id-5 constructor leads here, since every other constructor sets an id
                // that has its own case.
                O0_2.b((ErrorMessage) this.f$2, this.f$1, (s0_2) this.f$3, (T7.a_2) this.f$4, $composer, androidx.compose.runtime.b_2.A(this.f$0 | 1), this.f$5);
                break;
        }
        return G7.B_2.a;
    }
}
