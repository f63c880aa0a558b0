/*
 * Draws the player screen. PlayerScreen collects the view model's state and shows a full-screen
 * loading box, an error message with retry, or PlayerContent. PlayerContent shows a login wall
 * when login is forced; otherwise it hosts VideoPlayer, turns its events into local playing,
 * resolution and subtitle state for the controls overlay, and restarts a watch-time reporter when
 * playback, resume state or the player changes. The created player is handed up to PlayerScreen,
 * which uses it only to read the current position for tracker updates and forgets it on every view
 * model event. PlaybackStateEffect requests qualities once per resumed screen and file link.
 */
package com.valrino.feature.player.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import common.LoadingIndicator
import com.norbevex.common.model.State
import com.valrino.designsystem.component.mobile.RetryButton
import com.valrino.feature.player.model.PlayerError
import com.valrino.feature.player.state.AparatPlayerUiState
import com.valrino.feature.player.viewmodel.PlayerViewModel
import com.valrino.designsystem.component.mobile.NetworkErrorContent
import com.valrino.feature.account.viewmodel.toText
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.delay
import app.player.Subtitle
import com.norbevex.player.ui.presentation.VideoPlayer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.PlaybackException
import app.player.Player2
import app.player.PlayerWrapper
import com.norbevex.sport.R
import com.valrino.designsystem.component.mobile.StyledButton
import com.valrino.feature.player.state.ErrorState
import com.valrino.feature.player.state.LoginState
import com.valrino.feature.player.state.ReadyState
import com.valrino.feature.player.state.TrackerUpdate
import theme.LocalAppColors
import v3.Ended
import v3.PlayWhenReadyEvent
import v3.PlayerErrorEvent
import v3.Ready
import v3.TracksChanged
import com.norbevex.player.core.model.TrackItem
import kotlin.time.Duration.Companion.milliseconds

/**
 * The message text is resolved through LocalContext, so this must run inside a composition.
 */
@Composable
internal fun PlayerErrorMessage(
    error: PlayerError,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Mobile and TV show the same resolved message and retry action.
    NetworkErrorContent(error.error.toText(LocalContext.current), modifier, onRetry)
}

/**
 * Calls onFetchQualities(dailyListId, categoryId) at most once per run of its effect. It does so
 * only while the screen is resumed and fileLink is not empty, and after a 1500 ms wait when
 * autoplay has a default subtitle.
 */
@Composable
internal fun PlaybackStateEffect(
    destinationId: String,
    dailyListId: Long,
    categoryId: Long,
    isAutoPlay: Boolean,
    fileLink: String,
    defaultSubtitle: Subtitle?,
    onFetchQualities: (Long, Long) -> Unit,
) {
    // Each launch bumps the version; a coroutine only reports while it is still the latest one.
    val fetchVersion = remember { mutableLongStateOf(0L) }
    // The effect does not restart when the lambda changes, so this holder makes a delayed run call
    // the newest callback.
    val currentOnFetchQualities = rememberUpdatedState(onFetchQualities)

    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts false. Lifecycle.addObserver brings a new observer up to the current state, so this
    // value is set right away rather than only on the next change.
    val isResumed = remember { mutableStateOf(false) }
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, _ ->
            isResumed.value = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed when the owner changes or the effect leaves composition, so a
        // previous owner stops writing this state.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Reading the value during composition makes a resume change recompose this function and
    // restart the effect through its key.
    val resumed = isResumed.value
    // Re-runs when the destination, ids or file link change or the screen enters or leaves
    // RESUMED; the previous run is cancelled, but the version check also drops a delayed report
    // that a newer run has superseded.
    LaunchedEffect(destinationId, resumed, fileLink, dailyListId, categoryId) {
        // The version is bumped before any early return. Example: run 1 sets version 1 and waits;
        // the screen pauses and run 2 sets version 2; run 1's check of 2 == 1 then fails.
        val version = fetchVersion.longValue + 1
        fetchVersion.longValue = version
        // A run that exits here still invalidates older pending runs, because the version was
        // already bumped.
        if (!isResumed.value || fileLink.isEmpty()) return@LaunchedEffect
        // Without autoplay or without a default subtitle, the fetch happens immediately.
        if (isAutoPlay && defaultSubtitle != null) {
            delay(1500.milliseconds)
        }
        if (fetchVersion.longValue == version) {
            currentOnFetchQualities.value(dailyListId, categoryId)
        }
    }
}


/**
 * A black full-screen layer with a centred loading indicator. It serves both as the whole-screen
 * loading state and as a layer over the player while ReadyState is loading.
 */
@Composable
internal fun FullScreenBox(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = Color.Black),
        contentAlignment = Alignment.Center,
    ) {
        LoadingIndicator()
    }
}

/**
 * A true isConnected shows a retry button; any other value shows the loading indicator.
 */
@Composable
internal fun LoadingOrControls(
    isConnected: Boolean,
    onRetry: () -> Unit,
) {
    when (isConnected) {
        true -> RetryButton(
            onClick = onRetry, Modifier,
        )

        else -> LoadingIndicator(
        )
    }
}


/**
 * Routes VideoPlayer events to the callbacks and to local state. Ready calls onReady, Ended calls
 * onEnd, errors pass the error with its position, PlayWhenReady updates the playing flag, and
 * track changes refresh the lists given to the controls overlay.
 */
@Composable
internal fun PlayerContent(
    isAutoPlay: Boolean,
    onEnd: () -> Unit,
    onReady: () -> Unit,
    isAndroidAuto: Boolean,
    isInOfflineMode: Boolean,
    data: AparatPlayerUiState,
    onBackPress: () -> Unit,
    onAdsComplete: () -> Unit,
    onChangeOrientation: () -> Unit,
    onPlayerCreate: (Any) -> Unit,
    onError: (PlaybackException, Long) -> Unit,
    onUpdateTracker: (String, TrackerUpdate) -> Unit,
    onLanguageChange: (String) -> Unit,
    onLoginClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = {},
) {
    // Read once per composition. The login check, readyToPlay and the overlay below all use this
    // single value.
    val loadState = data.loadState
    // A match that forces login shows the login wall instead of the player.
    if (loadState == LoginState.INSTANCE) {
        // A null onLoginClick leaves the button doing nothing. Returning here skips the player,
        // its remembered state and the stats effect.
        PlayerLoginWall(data.title, onLoginClick ?: {}, modifier)
        return
    }
    // Set only from onPlayerCreate. It feeds the watch-time effect, which needs a PlayerWrapper.
    val player = remember { mutableStateOf<Player2?>(null) }
    // Mirrors playWhenReady, the requested state, and stays false until the first such event.
    val isPlaying = remember { mutableStateOf(false) }
    // The resolution and subtitle lists are empty until the first TracksChanged event, and each
    // event replaces them whole.
    val resolutions = remember { mutableStateOf(emptyList<TrackItem.Resolution>()) }
    val subtitles = remember { mutableStateOf(emptyList<TrackItem.Subtitle>()) }
    // Kept outside the effect so its count survives every restart of the watch-time effect; the
    // same holder is handed to each WatchTimeReporter.
    val watchTime = remember { mutableLongStateOf(0L) }
    val latestOnUpdateTracker = rememberUpdatedState(onUpdateTracker)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Uses the same lifecycle pattern as PlaybackStateEffect. Both the holder and its value go to
    // the stats effect: the value as a restart key, and the holder so the reporter can read later
    // changes.
    val isScreenResumed = remember { mutableStateOf(false) }
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, _ ->
            isScreenResumed.value = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    Box(modifier = modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
        // readyToPlay compares loadState with a ReadyState whose loading flag is false, so an
        // error, a login state or a loading ReadyState keeps playback from starting.
        VideoPlayer(
            playerState = data.playerUiState,
            readyToPlay = loadState == ReadyState(false),
            useInternalAdsLoader = data.useInternalAdsLoader,
            onPlayerCreate = {
                player.value = it
                onPlayerCreate(it)
            },
            onPlayerEvent = { event ->
                when (event) {
                    // onReady fires only in autoplay mode, and only for the content, not an ad.
                    is Ready -> if (!event.isPlayingAd && isAutoPlay) onReady()
                    is Ended -> onEnd()
                    is PlayerErrorEvent -> onError(event.error, event.position)
                    is PlayWhenReadyEvent -> isPlaying.value = event.playWhenReady
                    is TracksChanged -> {
                        // Both lists are swapped in one event handler, so the overlay never sees
                        // resolutions from one track set paired with subtitles from another.
                        resolutions.value = event.trackData.resolutions
                        subtitles.value = event.trackData.subtitles
                    }
                    else -> Unit
                }
            },
            onAdStarted = { },
            onAdsComplete = onAdsComplete,
            modifier = Modifier.fillMaxSize(),
        ) { videoPlayer ->
            PlayerControlsOverlay(
                videoPlayer, data.title, isPlaying.value, resolutions.value, subtitles.value, data.otherLanguages,
                data.language, onBackPress, onLanguageChange, onChangeOrientation,
            )
        }
        // These layers are drawn after VideoPlayer inside the Box, so they sit on top of it. Any
        // other load state adds nothing over the player.
        when (loadState) {
            is ReadyState -> if (loadState.loading) FullScreenBox()
            is ErrorState -> PlayerErrorMessage(loadState.error, onRetry)
        }
    }

    // Watch-time stats: every minute while the screen is resumed, with the player's current state.
    val wrapper = player.value as? PlayerWrapper
    // Each change of statLink, playing flag, resume state or player restarts the effect. The
    // format and buffer figures below are snapshots taken at that moment.
    LaunchedEffect(data.statLink, isPlaying.value, isScreenResumed.value, wrapper) {
        // Nothing is reported until a player exists and it is a PlayerWrapper.
        if (wrapper == null) return@LaunchedEffect
        // The format is null until a video format is known, and then the resolution string is
        // empty. Otherwise a 1920 by 1080 format gives "1920x1080".
        val format = wrapper.exoPlayer.videoFormat
        // Example: bufferedPosition 12000 and currentPosition 9000 give a playingBufferTime of
        // 3000 and a currentBufferLength of 12000. The reporter runs in this effect's scope, so it
        // is cancelled whenever the effect restarts or leaves composition.
        WatchTimeReporter(
            statLink = data.statLink,
            isPlaying = isPlaying.value,
            currentResolutionParam = wrapper.trackParameters,
            playerResolution = if (format != null) "${format.width}x${format.height}" else "",
            playingBufferTime = wrapper.bufferedPosition - wrapper.currentPosition,
            currentBufferLength = wrapper.bufferedPosition,
            isScreenResumed = isScreenResumed,
            watchTime = watchTime,
            latestOnUpdateTracker = latestOnUpdateTracker,
        ).invoke(this)
    }
}

/** The login wall of a match that forces login: its title, the reason and a login button. */
@Composable
internal fun PlayerLoginWall(title: String, onLoginClick: () -> Unit, modifier: Modifier = Modifier) {
    // The padding comes after the background, so the black also fills the padded edge.
    Column(
        modifier = modifier.fillMaxSize().background(Color.Black).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title, color = Color.White)
        Text(stringResource(R.string.player_login_required), color = Color.White, modifier = Modifier.padding(vertical = 12.dp))
        // The button only forwards the click; any release before navigation is done by the
        // caller's lambda.
        StyledButton(stringResource(R.string.player_login), LocalAppColors.current.buttonBase, Modifier, onClick = onLoginClick)
    }
}

/**
 * Chooses what to draw from the view model's state. It also keeps the latest created player so
 * tracker updates can include the playback position.
 */
@Composable
internal fun PlayerScreen(
    onEnd: () -> Unit,
    onBackPress: () -> Unit,
    onLoginClick: () -> Unit,
    isAutoPlay: Boolean = true,
    isAndroidAuto: Boolean = true,
    onChangeOrientation: () -> Unit = {},
    viewModel: PlayerViewModel = viewModel(),
) {
    // Typed Any? because it holds whatever onPlayerCreate reports; only a PlayerWrapper gives a
    // position.
    val player = remember { mutableStateOf<Any?>(null) }

    val uiState = viewModel.uiState.collectAsState()
    // Every event, whatever it carries, clears the player reference. Tracker updates then send
    // position 0 until a new player is created.
    LaunchedEffect(viewModel) {
        viewModel.events.collect {
            player.value = null
        }
    }

    // Any other State subtype draws nothing.
    when (val state = uiState.value) {
    is State.Loading -> {
        FullScreenBox()
    }
    is State.Error -> {
        // A State.Error reaching here must carry a PlayerError, or the cast throws
        // ClassCastException.
        PlayerErrorMessage(
            error = state.error as PlayerError,
            onRetry = { viewModel.retry() },
        )
    }
    is State.Success -> {
        // A State.Success must carry non-null data; null data throws here.
        val playerVideoData = state.data!!
        // Login first releases the view model's player and then runs the caller's navigation.
        // isInOfflineMode is always false from this screen.
        PlayerContent(
            data = playerVideoData,
            onBackPress = onBackPress,
            onAdsComplete = {
                viewModel.onAdsComplete()
            },
            onEnd = onEnd,
            onReady = {
                viewModel.onReady()
            },
            isInOfflineMode = false,
            isAndroidAuto = isAndroidAuto,
            isAutoPlay = isAutoPlay,
            onChangeOrientation = onChangeOrientation,
            onPlayerCreate = {
                player.value = it
            },
            onError = { error, position ->
                viewModel.onPlayerError(error, position)
            },
            onUpdateTracker = { statLink, update ->
                viewModel.updateTracker(statLink, update, ((player.value as? PlayerWrapper)?.currentPosition ?: 0L))
            },
            onLanguageChange = {
                viewModel.onLanguageChange(it)
            },
            onLoginClick = {
                viewModel.release()
                onLoginClick.invoke()
            },
            onRetry = { viewModel.retry() },
        )
    }
    else -> Unit
    }
}
