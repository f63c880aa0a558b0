/*
 * Wraps a Function0 so that it runs only when a flag fixed at construction is true, and returns
 * Unit either way so it can serve as a callback with no result.
 */
package com.valrino.feature.player.ui.mobile.controls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvokeAction implements Function0 {
    public final int mode;
    public final boolean shouldRequestFocus;
    public final Function0 target;

    public ConditionalInvokeAction(boolean shouldRequestFocus, Function0 target, int mode) {
        this.mode = mode;
        this.shouldRequestFocus = shouldRequestFocus;
        this.target = target;
    }

    @Override // functions.Action
    public final Object invoke() {
        // Every mode value takes the same path: target runs only when shouldRequestFocus is true,
        // and otherwise nothing is called, but Unit is still returned.
        switch (this.mode) {
            case 0:
                if (this.shouldRequestFocus) {
                    this.target.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.shouldRequestFocus) {
                    this.target.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
