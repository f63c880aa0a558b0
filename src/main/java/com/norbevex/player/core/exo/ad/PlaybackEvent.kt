package com.norbevex.player.core.exo.ad

/** How the current ad's playback ended, as reported to [AdController.onPlaybackEvent]. */
enum class PlaybackEvent {
    ENDED, SKIPPED, UNKNOWN
}
