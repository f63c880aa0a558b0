/*
 * Listens to player events and turns status events into a new UI state for the view model. For a
 * StatusEvent it reads the current state data from the view model's uiState flow and copies it
 * with the event's value. It then pushes the copy, wrapped as a success, into the view model's
 * eventChannel.
 */
package com.valrino.feature.player.viewmodel;

import app.player.event.PlayerEvent;
import app.player.event.PlayerEventListener;
import app.player.event.StatusEvent;

import com.norbevex.common.model.State;
import com.norbevex.common.model.StateKt;
import com.valrino.feature.player.state.AparatPlayerUiState;

public final class PlayerEventHandler implements PlayerEventListener {
    public final PlayerViewModel2 viewModel;

    public PlayerEventHandler(PlayerViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override // app.player.event.PlayerEventListener
    public final void onEvent(PlayerEvent event) {
        // Only StatusEvent is handled, and every other event type falls through and is ignored.
        boolean isStatusEvent = event instanceof StatusEvent;
        PlayerViewModel2 playerViewModel = this.viewModel;
        if (isStatusEvent) {
            // The state is read fresh from the flow on every event, so each update builds on
            // whatever state is current at that moment.
            AparatPlayerUiState currentState = (AparatPlayerUiState) ((State) playerViewModel.uiState.flow.getValue()).getData();
            // When the flow holds no data yet, the status event is dropped rather than creating a
            // state from nothing.
            if (currentState != null) {
                // The copy puts the event's value in the third slot and passes false and nulls
                // elsewhere, and the final mask argument selects which fields keep their current
                // values.
                playerViewModel.eventChannel.j(StateKt.toSuccess(AparatPlayerUiState.copy(currentState, null, null, ((StatusEvent) event).value, false, null, null, null, 262111)));
                return;
            }
            return;
        }
    }
}
