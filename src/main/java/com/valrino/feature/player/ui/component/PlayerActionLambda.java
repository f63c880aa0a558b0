/*
 * Two PlayerViewModel actions under one type: kind 0 returns the view model's playerState field,
 * and any other kind hands PlayerStateEvent.INSTANCE to eventChannel.m and returns G7.B_2.a.
 */
package com.valrino.feature.player.ui.component;

import com.valrino.feature.player.state.PlayerStateEvent;
import com.valrino.feature.player.viewmodel.PlayerViewModel;

public final class PlayerActionLambda implements T7.a_2 {
    // selects which of the merged lambdas this instance runs
    public final int kind;
    public final PlayerViewModel viewModel;

    public PlayerActionLambda(PlayerViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Returns the field itself, so kind 0 yields playerState rather than G7.B_2.a.
                return viewModel.playerState;
            default:
                {
                    viewModel.eventChannel.m(PlayerStateEvent.INSTANCE);
                    return G7.B_2.a;
                }
        }
    }
}
