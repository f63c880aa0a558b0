package com.valrino.feature.player.state

/**
 * The match tabs the player shows beside the stream when the match has a lineup.
 */
enum class MatchSection { COMPOSITION, STATISTICS, INCIDENT }
