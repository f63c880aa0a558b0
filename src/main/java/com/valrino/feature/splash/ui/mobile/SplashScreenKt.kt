package com.valrino.feature.splash.ui.mobile

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norbevex.common.model.State
import com.valrino.core.model.Event
import com.valrino.designsystem.component.mobile.LabelButton
import com.valrino.designsystem.component.mobile.RetryButton
import com.valrino.designsystem.component.mobile.StyledButton
import com.valrino.feature.splash.model.SplashUiState
import com.valrino.feature.splash.viewmodel.SplashViewModel
import java.io.File
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The update buttons: retry after a failed download, install a downloaded file, or start the
 * update (and, when [loading] says the update may be skipped, a later button).
 */
@Composable
public fun DownloadProgress(
    error: Boolean,
    loading: Boolean,
    success: Boolean,
    idle: Boolean,
    onRetry: () -> Unit,
    onInstall: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier,
    onRefresh: () -> Unit,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // Error takes priority over success, and success over the idle and loading buttons, so
        // only one branch of buttons is shown.
        if (error) {
            StyledButton(stringResource(2131886583), LocalAppColors.current.accent, onClick = onRetry)
        } else if (success) {
            StyledButton(stringResource(2131886312), LocalAppColors.current.accent, onClick = onDismiss)
        } else if (!idle) {
            // When idle (downloading), no button is emitted at all.
            LabelButton(stringResource(2131886197), LocalAppColors.current.accent, onClick = onInstall)
            if (loading) {
                LabelButton(stringResource(2131886196), LocalAppColors.current.accent, onClick = onRefresh)
            }
        }
    }
}

/** The download percentage. */
@Composable
public fun PercentText(percent: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(" % ", color = LocalAppColors.current.primaryText, style = LocalAppTypography.current.label)
        Text(percent.toString(), color = LocalAppColors.current.primaryText, style = LocalAppTypography.current.heading)
    }
}

/**
 * The update icon with the download bar under it: a determinate bar while [success] (downloading)
 * and neither [loading] (file ready) nor [idle] (failed); an indeterminate one before any percent.
 */
@Composable
public fun LoadingIndicator(
    value: Int,
    idle: Boolean,
    loading: Boolean,
    success: Boolean,
) {
    // The animatable starts at 0 and is remembered, so it only animates from where it last stopped.
    val progress = remember { Animatable(0.0f) }
    LaunchedEffect(value) { AnimateProgressCoroutine(value, progress)(this) }
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val color = LocalAppColors.current.accent
        Image(
            painterResource(2131230990),
            contentDescription = null,
            modifier = Modifier.size(52.dp).background(color.copy(alpha = 0.3f), CircleShape).padding(10.dp),
            colorFilter = ColorFilter.tint(color),
        )
        if (success && !loading && !idle) {
            if (value > 0) {
                LinearProgressIndicator(progress = { progress.value }, modifier = Modifier.fillMaxWidth(), color = color)
            } else {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = color)
            }
        }
    }
}

/**
 * The splash screen for a config state: the loading placeholder, the update content, or the
 * error with a retry ([onInstall] reloads the config).
 */
@Composable
public fun SplashContent(
    state: State<SplashUiState>,
    onRetry: () -> Unit,
    onInstall: () -> Unit,
    onDismiss: () -> Unit,
    onDownload: (String) -> Unit,
    onOpenStore: PaddingValues,
    onRefresh: (Event?) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize().padding(onOpenStore)) {
        when (state) {
            is State.Loading -> LoadingPlaceholder()
            is State.Success -> SplashSuccessContent(state.data!!, onRefresh, onDismiss, onRetry, onDownload)
            is State.Error -> Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(state.error.toString(), color = LocalAppColors.current.bodyText, style = LocalAppTypography.current.body)
                RetryButton(onInstall, Modifier.padding(16.dp))
            }
            else -> Unit
        }
    }
}

/**
 * With no update the screen moves on to main at once; otherwise only the update content shows,
 * and a later button (which moves on) only when the update is not forced.
 */
@Composable
private fun SplashSuccessContent(
    state: SplashUiState,
    onNavigateToMain: (Event?) -> Unit,
    onRetry: () -> Unit,
    onInstall: () -> Unit,
    onDownload: (String) -> Unit,
) {
    val latestOnNavigateToMain = rememberUpdatedState(onNavigateToMain)
    val navigateToMain = remember(state, latestOnNavigateToMain) { NavigateToMainCoroutine(state, latestOnNavigateToMain) }
    LaunchedEffect(state.update != null, navigateToMain) { navigateToMain(this) }
    if (state.update != null) {
        val onNavigate = remember(onNavigateToMain, state) { { onNavigateToMain(state.event) } }
        val uriHandler = LocalUriHandler.current
        SplashLayout(onRetry, state, onInstall, onNavigate, onDownload, { url: String -> uriHandler.openUri(url) })
    }
}

/** The splash screen over [SplashViewModel]. */
@Composable
public fun SplashScreen(
    onInstall: (File) -> Unit,
    paddingValues: PaddingValues,
    onNavigateToStore: (Event?) -> Unit,
    viewModel: SplashViewModel?,
) {
    val viewModel2 = viewModel ?: viewModel<SplashViewModel>()
    val state by viewModel2.uiState.collectAsState()
    // The callbacks are remembered per viewModel instance and are recreated only when it changes.
    val refresh = remember(viewModel2) { viewModel2::loadConfig }
    val download = remember(viewModel2) {
        { url: String ->
            viewModel2.currentUrl = url
            viewModel2.startDownload(url)
        }
    }
    val retry = remember(viewModel2) { { viewModel2.startDownload(viewModel2.currentUrl) } }
    val install = remember(viewModel2, onInstall) {
        { viewModel2.uiState.value.data?.download?.file?.let(onInstall); Unit }
    }
    SplashContent(
        state = state,
        onRetry = install,
        onInstall = refresh,
        onDismiss = retry,
        onDownload = download,
        onOpenStore = paddingValues,
        onRefresh = onNavigateToStore,
    )
}

/** The loading screen of the splash. */
@Composable
public fun LoadingPlaceholder() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            CircularProgressIndicator(color = LocalAppColors.current.accent)
            Text(stringResource(2131886659), color = LocalAppColors.current.bodyText, style = LocalAppTypography.current.body)
        }
    }
}

/**
 * The update card, 80% of the width in the centre; back moves on ([onRefresh]) only when
 * [loading] says the update may be skipped.
 */
@Composable
public fun UpdateCard(
    versionName: String,
    progress: Int,
    error: Boolean,
    loading: Boolean,
    success: Boolean,
    idle: Boolean,
    onRetry: () -> Unit,
    onInstall: () -> Unit,
    onDismiss: () -> Unit,
    onRefresh: () -> Unit,
) {
    BackHandler { if (loading) onRefresh() }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Card(
            modifier = Modifier.fillMaxWidth(0.8f).animateContentSize(),
            colors = CardDefaults.cardColors(containerColor = LocalAppColors.current.iconBackground),
        ) {
            SplashCardContentLambda(progress, error, success, idle, versionName, loading, onRetry, onDismiss, onInstall, onRefresh)(this)
        }
    }
}

/**
 * The update content for [state]: installs a downloaded file as soon as it is there; the update
 * button downloads the update's file, or opens its store page when it has no file.
 */
@Composable
public fun SplashLayout(
    onRetry: () -> Unit,
    state: SplashUiState,
    onInstall: () -> Unit,
    onDismiss: () -> Unit,
    onDownload: (String) -> Unit,
    onOpenStore: (String) -> Unit,
) {
    // onInstall is held as updated state, so the effect always calls the latest callback.
    val installState = rememberUpdatedState(onInstall)
    val fileReady = state.download?.file != null
    val install = remember(installState) { InstallCoroutine(installState) }
    // Re-run the install effect whenever the downloaded file appears or goes away
    LaunchedEffect(fileReady) { install(this) }
    val update = state.update
    // Dismissal is allowed only when an update exists and it is not forced.
    val dismissible = update != null && !update.forceUpdate
    val downloadAction = remember(state, onDownload, onOpenStore) {
        {
            if (update != null) {
                if (update.fileUrl.isNotBlank()) onDownload(update.fileUrl) else onOpenStore(update.storeUrl)
            }
        }
    }
    UpdateCard(
        versionName = update?.changeLog ?: "",
        progress = state.download?.percent ?: 0,
        error = state.download?.error != null,
        loading = dismissible,
        success = fileReady,
        idle = state.download != null,
        onRetry = onRetry,
        onInstall = onInstall,
        onDismiss = downloadAction,
        onRefresh = onDismiss,
    )
}
