/*
 * On invoke, reads a long from timeState through a cast to j0_2 and its g() method, then passes
 * that value with controller and enabled to PlayerComponentsKt.showTransientControls. The time is
 * read at call time rather than at construction, so each call sees the current value.
 */
package com.valrino.feature.player.ui.component;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.j0_2;

public final class PlaybackTimeAction implements T7.a_2 {
    public final int variant;
    public final boolean enabled;
    public final c0_2 timeState;
    public final s3.c_2 controller;

    public PlaybackTimeAction(s3.c_2 controller, boolean enabled, c0_2 timeState, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.enabled = enabled;
        this.timeState = timeState;
    }

    @Override
    public final Object invoke() {
        // Both branches run identical steps, so every variant value, including negative ones,
        // leads to the same call.
        switch (this.variant) {
            case 0: {
                // The cast throws ClassCastException if timeState is a c0_2 that is not also a
                // j0_2.
                long time = ((j0_2) this.timeState).g();
                PlayerComponentsKt.showTransientControls(this.controller, this.enabled, time);
                break;
            }
            default: {
                long time = ((j0_2) this.timeState).g();
                PlayerComponentsKt.showTransientControls(this.controller, this.enabled, time);
                break;
            }
        }
        return G7.B_2.a;
    }
}
