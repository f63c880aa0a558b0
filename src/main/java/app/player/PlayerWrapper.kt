/*
 * Bundles a player with its ads loader, track selector and view, and exposes position and
 * track-selector parameters. Each call to addListeners attaches a fresh PlayerListener that turns
 * player callbacks into app events. On release, the ads loader is detached from the player and
 * released before the player itself is released.
 */
package app.player

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import app.media.prepareMedia
import v3.PlayStateListener
import v3.PlayerEventListener

class PlayerWrapper(
    val context: Context,
    val player: ExoPlayer,
    val adsLoader: AdsLoader,
    val trackSelector: DefaultTrackSelector,
    val viewSupplier: () -> PlayerView
) : Player2 {

    /**
     * The same instance as player; every member below goes through this name.
     */
    val currentPlayer = player

    /** The player, for callers that seek or read its state. */
    val exoPlayer: ExoPlayer get() = player

    /** The view the player draws into. */
    val viewHolder = PlayerViewHolder(viewSupplier())

    val trackParameters: DefaultTrackSelector.Parameters?
        get() {
            return trackSelector.parameters
        }

    val currentPosition: Long
        get() {
            // An empty timeline reports 0 instead of asking the player for a position.
            return if (!currentPlayer.currentTimeline.isEmpty) {
                currentPlayer.currentPosition
            } else {
                0
            }
        }

    val bufferedPosition: Long
        get() {
            return currentPlayer.bufferedPosition
        }

    fun setPlayWhenReady(playWhenReady: Boolean) {
        currentPlayer.playWhenReady = playWhenReady
    }

    /** Prepares [request] and starts it when ready. */
    fun setSource(request: PlaybackRequest) {
        prepareMedia(request)
    }

    /** Releases the ads loader and the player. */
    override fun release() {
        // The loader drops its player reference first, so it no longer points at the player when
        // that is released on the next lines.
        adsLoader.setPlayer(null)
        adsLoader.release()
        currentPlayer.release()
    }

    /**
     * This is the same as addListeners, so each call adds one more listener; calling it twice
     * delivers every event twice.
     */
    fun setListeners(
        playStateCallback: PlayStateListener,
        playerStateCallback: PlayerEventListener
    ) = addListeners(playStateCallback, playerStateCallback)

    fun addListeners(
        playStateCallback: PlayStateListener,
        playerStateCallback: PlayerEventListener
    ) {
        val listener = PlayerListener(context, currentPlayer, trackSelector, playStateCallback, playerStateCallback)
        currentPlayer.addListener(listener)
    }
}
