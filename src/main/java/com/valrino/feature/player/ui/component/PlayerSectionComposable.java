/*
 * One class backs two different calls, and the choice is fixed by which constructor runs. The
 * title constructor sets variant 0 and routes invoke to PlayerOverlays.showTitle. The action
 * constructor sets variant 1 and routes it to u4.a_2.a. Two Object fields hold values of different
 * types depending on the variant, and they are cast back at invoke. In both branches, obj2 is
 * never read.
 */
package com.valrino.feature.player.ui.component;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.n_2;
import com.valrino.feature.player.state.RetryController;

public final class PlayerSectionComposable implements T7.n_2 {
    public final int variant;
    /**
     * Holds a String under variant 0 and a T7.a_2 under variant 1. The casts in invoke depend on
     * this pairing being kept.
     */
    public final Object titleOrFirstAction;
    public final boolean isVisible;
    public final boolean isEnabled;
    public final boolean isLive;
    /**
     * Holds a RetryController under variant 0 and a T7.a_2 under variant 1.
     */
    public final Object playerStateOrSecondAction;
    public final androidx.compose.ui.q_2 modifier;
    public final int changed;

    public PlayerSectionComposable(boolean isVisible, boolean isEnabled, boolean isLive, T7.a_2 firstAction, T7.a_2 secondAction, androidx.compose.ui.q_2 modifier, int changed) {
        this.variant = 1;
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
        this.isLive = isLive;
        this.titleOrFirstAction = firstAction;
        this.playerStateOrSecondAction = secondAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    public PlayerSectionComposable(String title, boolean isVisible, boolean isEnabled, boolean isLive, RetryController playerState, androidx.compose.ui.q_2 modifier, int changed) {
        this.variant = 0;
        this.titleOrFirstAction = title;
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
        this.isLive = isLive;
        this.playerStateOrSecondAction = playerState;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the constructors set variant, so the default branch handles exactly variant 1.
        switch (this.variant) {
            case 0:
                // Bit 0 is set on a copy of changed before b_2.A, so a stored 2 is passed as 3. A
                // non-n_2 obj throws ClassCastException.
                PlayerOverlays.showTitle((String) this.titleOrFirstAction, this.isVisible, this.isEnabled, this.isLive, (RetryController) this.playerStateOrSecondAction, this.modifier, (n_2) obj, b_2.A(this.changed | 1));
                break;
            default:
                u4.a_2.a(this.isVisible, this.isEnabled, this.isLive, (T7.a_2) this.titleOrFirstAction, (T7.a_2) this.playerStateOrSecondAction, this.modifier, (n_2) obj, b_2.A(this.changed | 1));
                break;
        }
        return G7.B_2.a;
    }
}
