package com.norbevex.player.ui.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.player.PlaybackRequest
import app.player.Player2
import app.player.PlayerFactory
import app.player.PlayerWrapper
import app.player.ResizeMode
import app.player.SurfaceType
import com.norbevex.player.core.model.AdInfo
import com.norbevex.player.core.model.PlayerSubtitle
import kotlinx.collections.immutable.toImmutableList
import player.PlayerUiState
import v3.PlayerEvent
import v3.Ready

/**
 * Hosts the media3 player of [playerState]: creates it through PlayerFactory (the VAST loader when
 * [useInternalAdsLoader], else IMA), shows its view, registers its listeners, prepares the media
 * link with its ad tag while [readyToPlay], and releases it when it leaves the composition. Player
 * events go to [onPlayerEvent]; the first content Ready ends the ads ([onAdsComplete]).
 */
@Composable
fun VideoPlayer(
    playerState: PlayerUiState,
    readyToPlay: Boolean,
    useInternalAdsLoader: Boolean,
    onPlayerCreate: (Player2) -> Unit,
    onPlayerEvent: (PlayerEvent) -> Unit,
    onAdStarted: (AdInfo) -> Unit,
    onAdsComplete: () -> Unit,
    modifier: Modifier = Modifier,
    controls: @Composable (Player2) -> Unit = {},
) {
    val context = LocalContext.current
    // Whether the ad view is showing; it gates the ad-started callback.
    val adVisible = remember { mutableStateOf(false) }
    val adsDone = remember { mutableStateOf(false) }
    // The player and its listeners are made once, so they call the newest lambdas through these
    // updated states.
    val latestOnEvent = rememberUpdatedState(onPlayerEvent)
    val latestOnAdStarted = rememberUpdatedState(onAdStarted)
    val latestOnAdsComplete = rememberUpdatedState(onAdsComplete)
    // Both the ads loader and the first content Ready can call this; adsDone makes onAdsComplete
    // run at most once.
    val finishAds = {
        adVisible.value = false
        if (!adsDone.value) {
            adsDone.value = true
            latestOnAdsComplete.value()
        }
    }
    // A new player is built only when useInternalAdsLoader changes. The DisposableEffect keyed on
    // player then restarts for it.
    val player: Player2 = remember(useInternalAdsLoader) {
        PlayerFactory.createPlayer(
            context,
            useInternalAdsLoader,
            null,
            { info: AdInfo -> latestOnAdStarted.value(info) }.gatedByAdVisibility(adVisible),
            finishAds,
            SurfaceType.VIDEO_PLAYER,
            ResizeMode.FIT,
        )
    }
    DisposableEffect(player, effect = player.disposeEffect())
    LaunchedEffect(player) {
        onPlayerCreate(player)
        registerPlayerListeners(
            player,
            { event -> latestOnEvent.value(event) },
            { event ->
                // The content (not an ad) reaching Ready means the pre-roll is over or there was none.
                if (event is Ready && !event.isPlayingAd) finishAds()
                latestOnEvent.value(event)
            },
        ).invoke(this)
    }
    // Through the updated state, the prepare step reads the latest playerState's links and
    // position.
    val latestPrepare = rememberUpdatedState<(Player2) -> Unit> { target ->
        (target as PlayerWrapper).setSource(
            PlaybackRequest(
                uri = playerState.mediaLink,
                ads = playerState.adsLink,
                subtitles = playerState.subtitles.filterIsInstance<PlayerSubtitle>().toImmutableList(),
                initialPosition = playerState.initialPosition,
            )
        )
    }
    // Re-runs on any change of player, state or readiness. Nothing is prepared while readyToPlay
    // is false.
    LaunchedEffect(player, playerState, readyToPlay) {
        if (readyToPlay) prepareLatestSource(playerState, player, latestPrepare).invoke(this)
    }
    AndroidView(factory = player.setup(), modifier = modifier)
    controls(player)
}
