/*
 * Picks one background image string from the match, league and sport candidates, with separate
 * candidate sets and fallbacks for mobile and TV.
 */
package com.valrino.domain.match.model

data class MatchBackground(
    val matchBackground: String?,
    val matchBackgroundTv: String?,

    val sportBackground: String?,
    val sportBackgroundTv: String?,

    val leagueBackground: String?,
    val leagueBackgroundTv: String?
) {
    /**
     * Mobile reads only the non-Tv fields, TV only the Tv fields; the first non-null wins. For
     * example, a null match background with a league background set returns the league one, even
     * though sport is declared earlier.
     */
    fun resolve(isMobile: Boolean): String {
        return if (isMobile) {
            matchBackground ?: leagueBackground ?: sportBackground ?: DEFAULT_BACKGROUND
        } else {
            matchBackgroundTv ?: leagueBackgroundTv ?: sportBackgroundTv ?: DEFAULT_BACKGROUND_TV
        }
    }
}

/**
 * Returned only when all three mobile candidates are null.
 */
private const val DEFAULT_BACKGROUND =
    "https://static.cdn.asset.media.example/agf/sportImage_1742029699-si.jpg"

private const val DEFAULT_BACKGROUND_TV =
    "https://static.cdn.asset.media.example/agf/sportImage_1746258266-si.jpg"
