/*
 * Pairs the home and away ChatTeam of one match.
 */
package com.valrino.core.model.chat

data class MatchDetails(
    val home: ChatTeam,
    val away: ChatTeam
)
