/*
 * Links each match period to its text key and its display string resource.
 */
package com.valrino.domain.match.model

import androidx.annotation.StringRes
import com.valrino.R

enum class Period(val key: String, @StringRes val displayName: Int) {
    ALL("ALL", R.string.period_all),
    FIRST_HALF("1ST", R.string.period_1st),
    SECOND_HALF("2ND", R.string.period_2nd),
    FIRST_EXTRA("ET1", R.string.period_extra),
    SECOND_EXTRA("ET2", R.string.period_extra2);

    companion object {
        /**
         * Any key that matches no entry falls back to ALL instead of throwing; matching is exact
         * and case-sensitive, so "1st" gives ALL.
         */
        fun getItemFromKey(key: String): Period {
            return entries.firstOrNull { it.key == key } ?: ALL
        }
    }
}
