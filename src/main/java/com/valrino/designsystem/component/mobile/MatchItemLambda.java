/*
 * Holds a column scope, a MatchItem, a content lambda and a changed mask so that invoke can repeat
 * either MatchCardKt.MatchHeader (id 0) or MatchCardKt.MatchDetails (any other id) with the same
 * arguments. Both branches pass updateChangedFlags(f$3 | 1), reusing the stored mask with its
 * lowest bit set; for example, a stored 6 becomes 7 before updateChangedFlags sees it.
 */
package com.valrino.designsystem.component.mobile;

import androidx.compose.foundation.layout.ColumnScope;
import com.valrino.core.model.MatchItem;

public final class MatchItemLambda implements T7.n_2 {
    public final int $r8$classId;
    public final ColumnScope f$0;
    public final MatchItem f$1;
    public final kotlin.jvm.functions.Function2 f$2;
    public final int f$3;

    public MatchItemLambda(ColumnScope $this$with, MatchItem item, kotlin.jvm.functions.Function2 content, int $changed, int i) {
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
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composerArg;
                // The integer passed to invoke is ignored; only the mask stored at construction
                // matters.
                i = this.f$3;
                MatchCardKt.MatchHeader(this.f$0, this.f$1, this.f$2, $composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
                break;
            default:
                androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) composerArg;
                i = this.f$3;
                MatchCardKt.MatchDetails(this.f$0, this.f$1, this.f$2, $composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
                break;
        }
        return G7.B_2.a;
    }
}
