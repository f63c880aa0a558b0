package com.valrino.domain.match.model

import androidx.annotation.StringRes

/**
 * One row of the statistics list; key identifies it in lazy lists.
 */
sealed class StatisticsItem {
    /**
     * Keys must be unique within one list, since lazy lists do not accept duplicate keys.
     */
    abstract val key: String

    /** A home-versus-away row: shown values (home, away) and the numbers that weight its bars. */
    data class Comparison(
        @StringRes val labelRes: Int,
        val home: String,
        val away: String,
        val homeValue: Float,
        val awayValue: Float,
        override val key: String
    ) : StatisticsItem()

    /** A section header. */
    data class Title(val title: String, override val key: String) : StatisticsItem()

    /** A slot that draws nothing. */
    data object Empty : StatisticsItem() {
        /**
         * The key is fixed, so two Empty rows in one list share it.
         */
        override val key: String = "empty"
    }
}
