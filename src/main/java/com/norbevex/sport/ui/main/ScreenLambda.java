/*
 * Calls MainScreenKt.content with a stored Content in one of two ways, chosen by which constructor
 * ran. Kind 0 always calls it with flags from b_2.A(1). Kind 1 calls it with 0 only when
 * composerImpl.O accepts the Integer's bits, and calls R otherwise.
 */
package com.norbevex.sport.ui.main;

import functions.CategoryClickHandler;
import lang.Unit;
import screen.Content;

public final class ScreenLambda implements CategoryClickHandler {

    public final int kind;
    public final Content content;

    /**
     * The int argument is ignored; it only selects this constructor, which sets kind 0.
     */
    public ScreenLambda(Content content, int unused) {
        this.kind = 0;
        this.content = content;
    }

    public ScreenLambda(Content content) {
        this.kind = 1;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
        Integer num = (Integer) obj2;
        switch (this.kind) {
            case 0:
                num.intValue();
                int changed = androidx.compose.runtime.b_2.A(1);
                Content content = this.content;
                MainScreenKt.content(content, composer, changed);
                return Unit.INSTANCE;
            default:
                int intValue = num.intValue();
                // For an Integer of 2, parametersChanged is false and forceFlag is 0.
                boolean parametersChanged = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                androidx.compose.runtime.s_2 composerImpl = (androidx.compose.runtime.s_2) composer;
                if (composerImpl.O(forceFlag, parametersChanged)) {
                    MainScreenKt.content(this.content, composerImpl, 0);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
        }
    }
}
