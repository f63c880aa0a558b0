/*
 * Three boolean flags for following the home team, following the away team and showing a modal,
 * all false by default.
 */
package com.valrino.feature.detail.model

data class FollowUiState(
    val isFollowedHomeTeam: Boolean = false,
    val isFollowedAwayTeam: Boolean = false,
    val shouldShowFollowModal: Boolean = false
)
