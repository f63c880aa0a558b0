/*
 * A closed set of click events that a `when` can match exhaustively, each carrying the identifiers
 * it needs.
 */
package com.valrino.feature.category.model

sealed class Click {
    /**
     * The sport is empty unless given.
     */
    data class TagClick(val tagName: String, val sport: String = "") : Click()
    data class MatchClick(val uuid: String) : Click()
    data class PlayClick(val uuid: String, val isVideo: Boolean) : Click()
    data class LinkClick(val uuid: String) : Click()
    data class LoadMoreClick(val id: String, val nextUrl: String) : Click()
}
