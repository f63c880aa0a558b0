package com.norbevex.player.ui.presentation

/** The play-state listener VideoPlayer registers (play-when-ready, video size). */
typealias PlayStateListener = v3.PlayStateListener

/** The player-state listener VideoPlayer registers (playback state, tracks, errors). */
typealias PlayerStateListener = v3.PlayerEventListener
