/*
 * Action whose mode selects one of three operations on a PlayerViewModel2. Mode 0 works on the
 * view model's existing player wrapper and calls q1 on its player. Mode 1 builds a new
 * PlayerWrapper from the session repository's context and network monitor and attaches both event
 * listeners before returning it. Every other mode marks the config as applied, then applies and
 * publishes a copied playback config. Mode 1 passes a mode-2 instance as the player's retry
 * action, so a retry runs the config branch.
 */
package com.valrino.feature.player.viewmodel;

import android.content.Context;

import app.callback.CallbackWrapper;
import app.compose.lambda.ResetCallback;
import app.function.Action;
import app.lang.Unit;
import app.media.view.PlayerViewHelper;
import app.player.DisplayOption;
import app.player.PlayerFactory;
import app.player.PlayerWrapper;
import app.player.ScaleMode;
import app.player.model.PlaybackConfig;
import app.reflect.MethodReference;
import app.util.NetworkMonitor;

import com.norbevex.common.model.State;
import com.norbevex.common.model.StateKt;
import com.valrino.domain.config.model.RemoteConfig;
import com.valrino.feature.player.state.AparatPlayerUiState;
import com.google.android.gms.internal.atv_ads_framework.r0_2;

import kotlinx.coroutines.flow.C0_2;

public final class PlayerViewModelAction implements Action {
    /**
     * Chosen at construction and never changed. 0 and 1 have dedicated branches, and every other
     * value takes the default branch.
     */
    public final int mode;
    public final PlayerViewModel2 viewModel;

    public PlayerViewModelAction(PlayerViewModel2 viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override // app.function.Action
    public final Object invoke() {
        int currentMode = this.mode;
        Unit unit = Unit.INSTANCE;
        PlayerViewModel2 playerViewModel = this.viewModel;
        switch (currentMode) {
            case 0: {
                PlayerWrapper playerWrapper = (PlayerWrapper) playerViewModel.getPlayerController();
                playerWrapper.getClass();
                // The helper is given the wrapper's context, event logger and a method reference
                // to the wrapper's getView.
                new PlayerViewHelper(playerWrapper.context, playerWrapper.eventLogger, new MethodReference(0, playerWrapper, PlayerWrapper.class, "getView", "getView()Landroidx/media3/ui/PlayerView;", 0, 20));
                playerWrapper.player.q1();
                return unit;
            }
            case 1: {
                r0_2 repository = playerViewModel.sessionRepository;
                // Retrying goes through a mode-2 instance, which reapplies the playback config
                // from the current UI state.
                PlayerViewModelAction retryAction = new PlayerViewModelAction(playerViewModel, 2);
                ResetCallback resetCallback = new ResetCallback(28);
                Action defaultAction = PlayerFactory.DEFAULT_ACTION;
                // Both values are cast from the repository's b and a_3 fields, so a change in
                // those fields' contents fails here at runtime.
                Context context = (Context) repository.b;
                NetworkMonitor networkMonitor = (NetworkMonitor) repository.a_3;
                // The player is created with no display option and FitInside scaling, and whether
                // the internal ads loader is used is read from RemoteConfig at this moment.
                PlayerWrapper playerWrapper = PlayerFactory.create(context, RemoteConfig.INSTANCE.getUseInternalAdsLoader(), networkMonitor, new CallbackWrapper(10, resetCallback), retryAction, DisplayOption.None, ScaleMode.FitInside);
                // The listeners are attached before the wrapper is returned, so status and state
                // events reach this view model from the start.
                playerWrapper.setListeners(new PlayerEventHandler(playerViewModel), new PlayerStateListener(playerViewModel));
                // Unlike the other branches, this one returns the player wrapper instead of Unit.
                return playerWrapper;
            }
            default: {
                // When the UI state has no data, nothing is applied or published.
                AparatPlayerUiState data = (AparatPlayerUiState) ((State) playerViewModel.uiState.flow.getValue()).getData();
                if (data != null) {
                    // The flag is set before the config is applied and the new state is emitted.
                    playerViewModel.configApplied = true;
                    C0_2 eventChannel = playerViewModel.eventChannel;
                    // The copy sets two flags to false and carries a PlaybackConfig copy whose
                    // fields are chosen by the mask 254. The outer mask decides which other
                    // UI-state fields are kept.
                    AparatPlayerUiState updatedState = AparatPlayerUiState.copy(data, null, null, false, false, null, PlaybackConfig.copy(data.playbackConfig, null, 254), null, 245247);
                    // The config is handed to the view model first, and only then is the new state
                    // pushed as a success on eventChannel.
                    playerViewModel.applyPlaybackConfig(updatedState.playbackConfig);
                    eventChannel.j(StateKt.toSuccess(updatedState));
                }
                return unit;
            }
        }
    }
}
