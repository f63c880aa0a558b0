package com.norbevex.player.core.exo.ad

/** A VAST tracking URL and, for progress events, the ad offset in milliseconds it fires at. */
data class ApiManager(
    val url: String,
    val offsetMs: Long,
)
