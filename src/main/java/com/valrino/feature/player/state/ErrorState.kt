/*
 * Wraps a PlayerError as a LoadState, so a failed load carries its cause.
 */
package com.valrino.feature.player.state

import com.valrino.feature.player.model.PlayerError
import load.LoadState

data class ErrorState(val error: PlayerError) : LoadState() {
    override fun toString(): String = "Error(error=$error)"
}
