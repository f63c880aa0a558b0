/*
 * Forwards the captured player, scope and controller to PlayerComponentsKt.togglePlayPause and
 * returns G7.B_2.a.
 */
package com.valrino.feature.player.ui.component;

import com.valrino.feature.player.state.RetryController;

public final class PlayerResetAction implements T7.a_2 {
    // selects which of the merged lambdas this instance runs
    public final int kind;
    public final s3.c_2 player;
    public final kotlinx.coroutines.u_2 scope;
    public final RetryController controller;

    public PlayerResetAction(s3.c_2 player, kotlinx.coroutines.u_2 scope, RetryController controller, int kind) {
        this.kind = kind;
        this.player = player;
        this.scope = scope;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // Both branches make the identical call with the same three fields, so every kind value,
        // including ones other than 0, has the same effect.
        switch (kind) {
            case 0:
                {
                    kotlinx.coroutines.u_2 scope = this.scope;
                    RetryController controller = this.controller;
                    // Nothing is checked before the call, so the fields are passed on as they are,
                    // nulls included.
                    PlayerComponentsKt.togglePlayPause(player, scope, controller);
                    break;
                }
            default:
                {
                    kotlinx.coroutines.u_2 scope = this.scope;
                    RetryController controller = this.controller;
                    PlayerComponentsKt.togglePlayPause(player, scope, controller);
                    break;
                }
        }
        return G7.B_2.a;
    }
}
