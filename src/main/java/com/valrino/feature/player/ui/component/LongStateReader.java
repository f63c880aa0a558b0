package com.valrino.feature.player.ui.component;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.j0_2;

/**
 * Returns the long held in state, boxed as an Object; every kind reads it the same way.
 */
public final class LongStateReader implements T7.a_2 {
    // selects which of the merged lambdas this instance runs
    public final int kind;
    public final c0_2 state;

    public LongStateReader(c0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        long value;
        switch (kind) {
            case 0:
                // Assumes state is a j0_2; anything else throws ClassCastException.
                value = ((j0_2) state).g();
                break;
            default:
                value = ((j0_2) state).g();
                break;
        }
        return value;
    }
}
