/*
 * Argument key names for the player, each spelled like a PlayerDestination property.
 */
package com.valrino.feature.player.model

object PlayerArguments {
    const val UUID = "uuid"
    const val IS_VIDEO = "isVideo"
    const val LAST_POSITION_WATCHED = "lastPositionWatched"
}
