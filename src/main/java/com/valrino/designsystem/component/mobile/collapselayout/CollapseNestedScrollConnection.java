/*
 * Implements a nested scroll connection over two shared states, offsetState and limitState, that
 * decides when a vertical scroll delta is handed to ComposeUtils.consumeOffsetDelta. D accepts
 * only negative deltas, and only while the offset does not equal minus the limit. Y accepts only
 * positive deltas, and only while the offset is not zero. Both return 0L when they decline. The
 * two velocity methods always report a zero velocity.
 */
package com.valrino.designsystem.component.mobile.collapselayout;

import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.h0_2;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import app.ui.util.ComposeUtils;

import coroutines.Continuation;

import unit.Velocity;

public final class CollapseNestedScrollConnection implements NestedScrollConnection {
    public final b0_2 offsetState;
    public final b0_2 limitState;

    public CollapseNestedScrollConnection(final b0_2 offsetState, final b0_2 limitState) {
        this.offsetState = offsetState;
        this.limitState = limitState;
    }

    /**
     * The delta is the low 32 bits of available, read as a float. For example, with a limit of 200
     * and an offset of -200, a delta of -10 returns 0L.
     */
    @Override
    public final long D(final int i, final long available) {
        // Only negative vertical deltas are handled here
        int bits = (int) (available & 0xFFFFFFFFL);
        if (Float.intBitsToFloat(bits) >= 0.0f) {
            return 0L;
        }
        float offset = ((h0_2) this.offsetState).g();
        if (offset == -((h0_2) this.limitState).g()) {
            return 0L;
        }
        return ComposeUtils.consumeOffsetDelta(
                this.offsetState,
                this.limitState,
                Float.intBitsToFloat(bits));
    }

    @Override
    public final long Y(final int i, long source, final long available) {
        // If the offset is exactly 0, this returns 0L, so a positive delta of 15 is not consumed
        // in that state.
        if (Float.intBitsToFloat((int) (available & 0xFFFFFFFFL)) <= 0.0f) {
            return 0L;
        }
        if (((h0_2) this.offsetState).g() == 0.0f) {
            return 0L;
        }
        return ComposeUtils.consumeOffsetDelta(
                this.offsetState,
                this.limitState,
                Float.intBitsToFloat((int) (available & 0xFFFFFFFFL)));
    }

    /**
     * Both velocity callbacks return a Velocity built from 0, whatever values are passed in.
     */
    @Override
    public final Object i0(long consumed, long available, Continuation continuation) {
        return new Velocity(0x0L);
    }

    @Override
    public final Object t(long available, Continuation continuation) {
        return new Velocity(0x0L);
    }
}
