/*
 * Binds a one-argument callback to a MatchItem so that a no-argument invoke calls the callback
 * with that item. Every branch of the id switch makes the same call, so $r8$classId does not
 * change the result. A null callback fails with NullPointerException on invoke.
 */
package com.valrino.designsystem.component.mobile;

import com.valrino.core.model.MatchItem;

public final class MatchItemClickAction implements T7.a_2 {
    public final int $r8$classId;
    public final kotlin.jvm.functions.Function1 f$0;
    public final MatchItem f$1;

    public MatchItemClickAction(kotlin.jvm.functions.Function1 onItemClick, MatchItem item, int i) {
        this.$r8$classId = i;
        this.f$0 = onItemClick;
        this.f$1 = item;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.f$0.invoke(this.f$1);
                break;
            case 1:
                this.f$0.invoke(this.f$1);
                break;
            default:
                this.f$0.invoke(this.f$1);
                break;
        }
        return G7.B_2.a;
    }
}
