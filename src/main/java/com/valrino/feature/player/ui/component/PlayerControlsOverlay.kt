/*
 * Draws the mobile player's controls over the video and drives the ExoPlayer inside the
 * PlayerWrapper directly. Two pieces of remembered state steer it: whether the controls are shown,
 * and which choice sheet is open, kept as an Int. The buttons only set that Int. The sheets are
 * composed outside the tappable Box, so an open sheet stays on screen even after the controls
 * hide. Picking a quality or subtitle replaces the player's whole track selection parameters.
 * Picking a language only reports the language's code upward.
 */
package com.valrino.feature.player.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.C
import app.player.Player2
import app.player.PlayerWrapper
import com.norbevex.player.core.model.TrackItem
import com.norbevex.sport.R
import com.valrino.core.model.Language

/**
 * The mobile player controls over the video: back and title, seek back/forward by 15 s,
 * play/pause, the quality, subtitle and language sheets and full screen. A tap shows them; they hide after ten seconds.
 */
@Composable
internal fun PlayerControlsOverlay(
    player: Player2,
    title: String,
    isPlaying: Boolean,
    resolutions: List<TrackItem.Resolution>,
    subtitles: List<TrackItem.Subtitle>,
    languages: List<Language>,
    language: Language,
    onBackPress: () -> Unit,
    onLanguageChange: (String) -> Unit,
    onChangeOrientation: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The cast throws ClassCastException if a Player2 that is not a PlayerWrapper is passed. Every
    // control below relies on wrapper.exoPlayer.
    val wrapper = player as PlayerWrapper
    val visible = remember { mutableStateOf(true) }
    // The open sheet: 0 none, 1 quality, 2 subtitle, 3 language.
    val sheet = remember { mutableStateOf(0) }
    // Keyed on the visible flag, the effect restarts each time the flag changes. Compose cancels
    // the running call when the controls are hidden by a tap. Each new showing starts a fresh
    // call.
    LaunchedEffect(visible.value) {
        if (visible.value) HideControlsAfterDelay(visible)
    }
    // The tap toggle sits on the full-size Box. When hidden, the Box is still composed with no
    // children, so the next tap shows the controls again.
    Box(modifier.fillMaxSize().clickable { visible.value = !visible.value }) {
        if (!visible.value) return@Box
        Column(Modifier.fillMaxSize().background(Color(0x66000000)), verticalArrangement = Arrangement.SpaceBetween) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                ControlButton(stringResource(R.string.player_back), onBackPress)
                Text(title, color = Color.White)
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                ControlButton(stringResource(R.string.player_seek_back)) {
                    // The seek back is clamped at zero. From 10_000 ms, the target 10_000 − 15_000
                    // = −5_000 becomes 0.
                    wrapper.exoPlayer.seekTo(maxOf(0L, wrapper.exoPlayer.currentPosition - 15_000))
                }
                // ExoPlayer reports isPlaying false while buffering, so the toggle reads
                // playWhenReady, which stays true then and lets a press pause.
                ControlButton(stringResource(if (isPlaying) R.string.player_pause else R.string.player_play)) {
                    wrapper.setPlayWhenReady(!wrapper.exoPlayer.playWhenReady)
                }
                ControlButton(stringResource(R.string.player_seek_forward)) {
                    // The seek stops at the end when the duration is known.
                    val duration = wrapper.exoPlayer.duration
                    // When the duration is known, the target is capped by minOf. At 50_000 ms of a
                    // 60_000 ms stream, 65_000 becomes 60_000. With C.TIME_UNSET, the target is
                    // passed unchanged.
                    val target = wrapper.exoPlayer.currentPosition + 15_000
                    wrapper.exoPlayer.seekTo(if (duration == C.TIME_UNSET) target else minOf(duration, target))
                }
            }
            Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.End) {
                // The language button needs at least two languages. The subtitle and quality
                // buttons need at least one entry each. Full screen is always shown, last in the
                // right-aligned row.
                if (languages.size > 1) {
                    ControlButton(stringResource(R.string.player_language)) { sheet.value = 3 }
                }
                if (subtitles.isNotEmpty()) {
                    ControlButton(stringResource(R.string.player_subtitle)) { sheet.value = 2 }
                }
                if (resolutions.isNotEmpty()) {
                    ControlButton(stringResource(R.string.player_quality)) { sheet.value = 1 }
                }
                ControlButton(stringResource(R.string.player_full_screen), onChangeOrientation)
            }
        }
    }
    // Read on each recomposition. A track counts as chosen only when its params equal the player's
    // current parameters as a whole. If none match, indexOfFirst gives −1 and no entry is marked.
    val selected = wrapper.exoPlayer.trackSelectionParameters
    val close = { sheet.value = 0 }
    when (sheet.value) {
        // The sheet's index is the index into resolutions, since the labels are mapped in the same
        // order. The chosen params replace the player's selection, then the sheet closes.
        1 -> PlayerChoiceSheet(resolutions.map { it.name }, resolutions.indexOfFirst { it.params == selected }, close) {
            wrapper.exoPlayer.trackSelectionParameters = resolutions[it].params
            close()
        }
        2 -> PlayerChoiceSheet(subtitles.map { it.aliasName }, subtitles.indexOfFirst { it.params == selected }, close) {
            wrapper.exoPlayer.trackSelectionParameters = subtitles[it].params
            close()
        }
        // Languages are matched by their language code against the current language, not by track
        // params. The player is not touched here; onLanguageChange gets the code.
        3 -> PlayerChoiceSheet(languages.map { it.title }, languages.indexOfFirst { it.language == language.language }, close) {
            onLanguageChange(languages[it].language)
            close()
        }
    }
}

@Composable
private fun ControlButton(label: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(label, color = Color.White) }
}

/** A bottom sheet of choices (qualities, subtitles or languages); the chosen one is marked. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PlayerChoiceSheet(
    labels: List<String>,
    selectedIndex: Int,
    onDismiss: () -> Unit,
    onSelect: (Int) -> Unit,
) {
    // Dismissing the sheet calls onDismiss. In the overlay that resets the open-sheet state to 0.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        // Each row's index is passed to onSelect, so labels must be in the caller's list order. A
        // selectedIndex of −1, or any index out of range, marks no row.
        labels.forEachIndexed { index, label ->
            Text(
                text = (if (index == selectedIndex) "✓ " else "") + label,
                modifier = Modifier.fillMaxWidth().clickable { onSelect(index) }.padding(16.dp),
            )
        }
    }
}
