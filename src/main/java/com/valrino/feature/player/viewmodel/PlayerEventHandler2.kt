/*
 * Turns player events into new values of the view model's single state flow. It reads the current
 * UI data from uiState and writes a modified copy, or an error, into eventChannel. Since uiState
 * is a read-only view of eventChannel, a write early in onEvent is already visible to later reads
 * in the same call. Every event first refreshes the ready flag. Errors are then routed by code to
 * a retry, an error state or nothing, while ad, ready and subtitle events each patch one field.
 */
package com.valrino.feature.player.viewmodel

import androidx.media3.common.PlaybackException
import com.norbevex.common.model.toError
import com.norbevex.common.model.toSuccess
import com.valrino.feature.player.model.PlayerError
import com.valrino.feature.player.state.ReadyState
import app.network.result.IOError
import app.network.result.UnexpectedCallError
import events.AdsFinishedEvent
import events.BufferingEvent
import events.ErrorEvent
import events.PlayerEvent
import events.PlayerEventListener
import events.ReadyEvent
import events.SubtitlesEvent
import kotlinx.collections.immutable.toImmutableList
import java.io.IOException

internal class PlayerEventHandler2(
    private val viewModel: PlayerViewModel2,
) : PlayerEventListener {

    override fun onEvent(event: PlayerEvent) {
        val data = viewModel.uiState.value.data
        if (data != null) {
            // ready is true for a BufferingEvent, or when loadState is a ReadyState whose loading
            // is true. Any other loadState gives false, so after a ReadyEvent has stored
            // ReadyState(false), a later non-buffering event yields false.
            viewModel.eventChannel.value =
                data.copy(
                    ready = event is BufferingEvent || (data.loadState as? ReadyState)?.loading == true,
                ).toSuccess()
        }

        when (event) {
            is ErrorEvent -> {
                val t = event.exception
                val time = event.time
                val uiData = viewModel.uiState.value.data
                // hasLink is true only when data exists and playerUiState.isLive is true; a null
                // playerUiState counts as false.
                val hasLink =
                    uiData != null && uiData.playerUiState?.isLive?.let { it } ?: false

                // The error time is recorded only when hasLink is false.
                if (!hasLink) viewModel.lastErrorTime = time

                when (t.errorCode) {
                    // Errors for falling behind the live window are not handled here.
                    PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> Unit

                    // Retried through retryAction, which does nothing when uiState holds no data.
                    PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> viewModel.retryAction(
                        IOError(IOException(t.message, t.cause)),
                        PlayerViewModelAction(
                            viewModel,
                            0,
                        ),
                    )

                    // A timeout becomes an error state at once, with no retry.
                    PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT ->
                        viewModel.eventChannel.value =
                            PlayerError(IOError(IOException(t.message, t.cause)), false).toError()

                    else -> {
                        val error = UnexpectedCallError(t)
                        // When hasLink is true, the failure is retried through getLiveStatus;
                        // otherwise it becomes an error state.
                        if (hasLink) {
                            viewModel.retryAction(
                                error,
                                viewModel::getLiveStatus,
                            )
                        } else {
                            viewModel.eventChannel.value =
                                PlayerError(error, false).toError()
                        }
                    }
                }
            }

            is AdsFinishedEvent -> {
                val uiData = viewModel.uiState.value.data
                if (uiData != null) {
                    // Empties adsLink; playerUiState must be non-null here, or the !! throws.
                    viewModel.eventChannel.value =
                        uiData.copy(playerUiState = uiData.playerUiState!!.copy(adsLink = "")).toSuccess()
                }
            }

            is ReadyEvent -> {
                // Sets the shared retry counter back to zero once playback is ready.
                viewModel.retryCount.set(0)
                val uiData = viewModel.uiState.value.data
                if (uiData != null) {
                    viewModel.eventChannel.value =
                        uiData.copy(loadState = ReadyState(false), isAparatVideo = false).toSuccess()
                }
            }

            is SubtitlesEvent -> {
                val uiData = viewModel.uiState.value.data
                if (uiData != null) {
                    viewModel.eventChannel.value =
                        uiData.copy(subtitles = event.cueGroup.cues.toImmutableList()).toSuccess()
                }
            }
        }
    }
}
