/*
 * Reports an error for the ad the player is currently at, by group and in-group index; without a
 * player it does nothing.
 */
package com.norbevex.player.core.exo.ad

internal class PlayerErrorReporter(
    private val loader: VastAdsLoader,
    private val error: Exception,

    ) {
    suspend fun report() = loader.player?.run {
        loader.handleLoadError(currentAdGroupIndex, currentAdIndexInAdGroup, error)
    }
}
