package com.valrino.feature.player.ui.component;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotMutableLongStateImpl;

/**
 * Returns the long held in state, boxed as an Object; every kind reads it the same way.
 */
public final class LongStateReader implements T7.a_2 {
    // selects which of the merged lambdas this instance runs
    public final int kind;
    public final MutableLongState state;

    public LongStateReader(MutableLongState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        long value;
        switch (kind) {
            case 0:
                // Assumes state is a SnapshotMutableLongStateImpl; anything else throws ClassCastException.
                value = ((SnapshotMutableLongStateImpl) state).getLongValue();
                break;
            default:
                value = ((SnapshotMutableLongStateImpl) state).getLongValue();
                break;
        }
        return value;
    }
}
