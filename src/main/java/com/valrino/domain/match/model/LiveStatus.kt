/*
 * Immutable value that pairs a link with two separate boolean flags, isLive and isLiveEnd.
 */
package com.valrino.domain.match.model

data class LiveStatus(
    val link: String,
    val isLive: Boolean,
    val isLiveEnd: Boolean
)
