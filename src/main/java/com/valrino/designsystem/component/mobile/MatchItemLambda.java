package com.valrino.designsystem.component.mobile;

import A.C_2;
import com.valrino.core.model.MatchItem;

/**
 * Id 0 draws the header and any other id draws the details, both from the same receiver, item and
 * content.
 */
public final class MatchItemLambda implements T7.n_2 {
    public final int $r8$classId;
    public final C_2 f$0;
    public final MatchItem f$1;
    public final R.e_2 f$2;
    public final int f$3;

    public MatchItemLambda(C_2 $this$with, MatchItem item, R.e_2 content, int $changed, int i) {
        this.$r8$classId = i;
        this.f$0 = $this$with;
        this.f$1 = item;
        this.f$2 = content;
        this.f$3 = $changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i;
        switch (this.$r8$classId) {
            case 0:
                androidx.compose.runtime.n_2 $composer = (androidx.compose.runtime.n_2) composerArg;
                i = this.f$3;
                // The saved changed flags are reused with bit 1 set, so the call recomposes while
                // keeping the caller's other bits.
                MatchCard.MatchHeader(this.f$0, this.f$1, this.f$2, $composer, androidx.compose.runtime.b_2.A(i | 1));
                break;
            default:
                androidx.compose.runtime.n_2 $composer2 = (androidx.compose.runtime.n_2) composerArg;
                i = this.f$3;
                MatchCard.MatchDetails(this.f$0, this.f$1, this.f$2, $composer2, androidx.compose.runtime.b_2.A(i | 1));
                break;
        }
        return G7.B_2.a;
    }
}
