/*
 * Pairs an ApiError with an isMobile flag for the player feature.
 */
package com.valrino.feature.player.model

import app.network.result.ApiError

data class PlayerError(
    val error: ApiError,
    val isMobile: Boolean
)
