/*
 * Hands a freshly built object to kotlinx.coroutines.w_2.y together with the captured scope: kind
 * 0 builds a PlayerStateCoroutine, and any other kind builds a ControllerStateToggler, both over
 * the same RetryController. It returns G7.B_2.a.
 */
package com.valrino.feature.player.ui.component;

import com.valrino.feature.player.state.RetryController;

import com.valrino.feature.player.ui.component.ControllerStateToggler;

public final class PlayerLaunchAction implements T7.a_2 {
    // selects which of the merged lambdas this instance runs
    public final int kind;
    public final kotlinx.coroutines.u_2 scope;
    public final RetryController controller;

    public PlayerLaunchAction(kotlinx.coroutines.u_2 scope, RetryController controller, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Each invoke builds a new instance, so repeated invokes never share one; the
                    // two nulls and the trailing 3 are the same in both branches.
                    PlayerStateCoroutine coroutine = new PlayerStateCoroutine(controller, null);
                    kotlinx.coroutines.w_2.y(scope, null, null, coroutine, 3);
                    break;
                }
            default:
                {
                    ControllerStateToggler toggler = new ControllerStateToggler(controller, null);
                    kotlinx.coroutines.w_2.y(scope, null, null, toggler, 3);
                    break;
                }
        }
        return G7.B_2.a;
    }
}
