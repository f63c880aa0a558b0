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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.work.LoadingIndicator
import com.norbevex.common.compose.extension.ErrorState
import com.norbevex.common.compose.extension.LoadingState
import com.norbevex.common.compose.extension.SuccessState
import com.norbevex.player.core.model.TrackItem
import com.valrino.designsystem.component.mobile.RetryButton
import com.valrino.feature.player.model.PlayerError
import com.valrino.feature.player.state.AparatPlayerUiState
import com.valrino.feature.player.state.RetryController
import com.valrino.feature.player.viewmodel.PlayerViewModel
import com.onesignal.MobileErrorSection
import errormessage.resolveError
import events.ObserveAsEvents
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import progress.PlayerProgress
import subtitle.Subtitle
import tv.TvErrorSection
import videoplayer.VideoPlayer
import kotlin.time.Duration.Companion.milliseconds

@Composable
internal fun PlayerErrorMessage(
    error: PlayerError,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Mobile and TV use different error sections; both get the same resolved message and retry
    // action.
    if (error.isMobile) {
        MobileErrorSection(
            resolveError(error.error),
            modifier,
            PaddingValues(),
            onRetry,
        )
    } else {
        TvErrorSection(
            resolveError(error.error),
            false,
            onRetry,
        )
    }
}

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
    // Keeps the newest callback without restarting the effect when the caller passes a new lambda.
    val currentOnFetchQualities = rememberUpdatedState(onFetchQualities)

    val lifecycleOwner = LocalLifecycleOwner.current
    val isResumed = remember { mutableStateOf(false) }
    DisposableEffect(lifecycleOwner) {
        // Every lifecycle event re-reads the current state rather than matching ON_RESUME, so the
        // flag also turns false on pause or stop.
        val observer = LifecycleEventObserver { _, _ ->
            isResumed.value = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removes the observer when the owner changes or the composable leaves, so a stale owner
        // never writes the flag.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    val resumed = isResumed.value
    // Re-runs when the destination changes or the screen enters or leaves RESUMED; the previous
    // run is cancelled, but the version check also drops a delayed report that a newer run has
    // superseded.
    LaunchedEffect(destinationId, resumed) {
        val version = fetchVersion.longValue + 1
        fetchVersion.longValue = version
        // The version is bumped before this early return, so leaving RESUMED invalidates any run
        // still waiting on its delay.
        if (!isResumed.value || fileLink.isEmpty()) return@LaunchedEffect
        // With autoplay and a default subtitle, the quality fetch waits 1.5 s before it runs.
        if (isAutoPlay && defaultSubtitle != null) {
            delay(1500.milliseconds)
        }
        // Only the latest launch reports; an older one that wakes after a newer launch sees a
        // higher version and stays silent.
        if (fetchVersion.longValue == version) {
            currentOnFetchQualities.value(dailyListId, categoryId)
        }
    }
}


@Composable
internal fun FullScreenBox(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = Color.Black),
        contentAlignment = Alignment.Center,
    ) {
        PlayerProgress(false, true)
    }
}

@Composable
internal fun LoadingOrControls(
    isConnected: Boolean,
    onRetry: () -> Unit,
) {
    // A confirmed connection shows the retry button; otherwise the loading indicator is shown.
    when (isConnected) {
        true -> RetryButton(
            onRetry = onRetry,
        )

        else -> LoadingIndicator(
            onRetry = onRetry,
        )
    }
}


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
    onError: (Int, String) -> Unit,
    onUpdateTracker: (Long, Long) -> Unit,
    onLanguageChange: (String) -> Unit,
    onLoginClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val playerScope = rememberCoroutineScope()
    // The retry controller runs on this composition's scope, so pending retries are cancelled when
    // the player leaves composition.
    val retryController = remember { RetryController(playerScope, 4) }
    val contentVisible = remember { mutableStateOf(false) }
    val showNoInternet = remember { mutableStateOf(true) }
    val isConnected = remember { mutableStateOf(false) }
    val currentPlaybackTime = remember { mutableStateOf("") }
    // Seeded once from the first URL; it only turns false later, when ads complete, and never
    // follows later URL changes.
    val istTvPlayerUrl = remember { mutableStateOf(data.playerUiState.url.isEmpty()) }
    val extraDilogItems = remember { mutableStateOf(persistentListOf<TrackItem>()) }

    // Autoplay shows the content at once and hides the no-internet view without waiting for the
    // first playing event.
    LaunchedEffect(key1 = isAutoPlay) {
        if (isAutoPlay) {
            contentVisible.value = true
            showNoInternet.value = false
        }
    }
    val isPlayerFailed = data.isPlayerFailed
    val playerView = data.playerUiState

    VideoPlayer(
        playerView,
        isAndroidAuto,
        { event -> data.onPlayerEvent(event) },
        {
            PlayerControlsOverlay(
                data = data,
                onPlayerCreate = onPlayerCreate,
                onUpdateTracker = onUpdateTracker,
                retryController = retryController,
                isConnected = isConnected,
                currentPlaybackTime = currentPlaybackTime,
                isInOfflineMode = isInOfflineMode,
                playerScope = playerScope,
                isAndroidAuto = isAndroidAuto,
                onEnd = onEnd,
                onBackPress = onBackPress,
                onLanguageChange = onLanguageChange,
                onChangeOrientation = onChangeOrientation,
                contentVisible = contentVisible,
                showNoInternet = showNoInternet,
                extraDilogItems = extraDilogItems,
                istTvPlayerUrl = istTvPlayerUrl,
            )
        },
        { playerScope.launch { retryController.retry() } },
        { time: String ->
            isConnected.value = true
            // Any playback time update is taken as proof of a connection.
            currentPlaybackTime.value = time
        },
        { isPlaying: Boolean ->
            contentVisible.value = true
            showNoInternet.value = false
            // Any playing-state change reveals the content; pausing or stopping is reported as the
            // end of playback.
            if (isPlaying) {
                // onReady fires only in autoplay mode.
                if (isAutoPlay) onReady()
            } else {
                onEnd()
            }
        },
        null,
        null,
        null,
        isPlayerFailed,
        null,
        {
            // Once ads finish, the TV URL flag is cleared before the view model is told.
            istTvPlayerUrl.value = false
            onAdsComplete()
        },
        onLoginClick,
        null,
    )
}

@Composable
internal fun PlayerScreen(
    onEnd: () -> Unit,
    onBackPress: () -> Unit,
    onLoginClick: () -> Unit,
    isAutoPlay: Boolean = true,
    isAndroidAuto: Boolean = true,
    onChangeOrientation: () -> Unit = {},
    viewModel: PlayerViewModel = hiltViewModel(),
) {
    val player = remember { mutableStateOf<Any?>(null) }

    val uiState = viewModel.uiState.collectAsState()
    // Each event from the view model drops the held player reference, so a language change then
    // gets null until onPlayerCreate supplies a new one.
    ObserveAsEvents(viewModel.events, null) {
        player.value = null
    }

    val state = uiState.value
    LoadingState(state) {
        FullScreenBox()
    }
    ErrorState(state) { error ->
        PlayerErrorMessage(
            error = error,
            onRetry = { viewModel.retry() },
        )
    }
    SuccessState(state) { playerVideoData ->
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
            onError = { code, message ->
                viewModel.onError(code, message)
            },
            onUpdateTracker = { position, duration ->
                viewModel.updateTracker(position, duration)
            },
            onLanguageChange = {
                viewModel.onLanguageChange(player.value, it)
            },
            onLoginClick = {
                viewModel.release()
                onLoginClick.invoke()
            },
        )
    }
}
