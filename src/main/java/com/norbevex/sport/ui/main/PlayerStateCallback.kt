/*
 * A Consumer that writes player events into two d0_2 holders: kind 0 takes a Boolean, and any
 * other kind takes a PlayState.
 */
package com.norbevex.sport.ui.main

import androidx.compose.runtime.d0_2
import base.Done
import base.MissingBranchException
import functions.Consumer
import player.PlayState
import player.PlayingState
import player.Resolution

class PlayerStateCallback(
    @JvmField val booleanState: d0_2,
    @JvmField val textState: d0_2,
    @JvmField val kind: Int
) : Consumer {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // For kind 0, p1 must be a Boolean; it goes to booleanState, and textState is set
                // to false.
                val enabled = p1 as Boolean
                booleanState.value = enabled
                textState.value = false
                return Done.INSTANCE
            }
            else -> {
                val state = p1 as PlayState
                // PlayingState sets booleanState to isPlaying. Resolution writes a label into
                // textState, so width 1920 and height 1080 give "1920 x 1080". Any other PlayState
                // throws MissingBranchException.
                when (state) {
                    is PlayingState -> {
                        val flag = (state as PlayingState).isPlaying
                        booleanState.value = flag
                    }
                    is Resolution -> {
                        val videoState = state as Resolution
                        val label = videoState.width.toString() + " x " + videoState.height
                        textState.value = label
                    }
                    else -> throw MissingBranchException()
                }
                return Done.INSTANCE
            }
        }
    }
}
