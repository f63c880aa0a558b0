/*
 * Holds three match flags, each true unless set otherwise.
 */
package com.valrino.domain.user.model

data class SettingItem(val matchStart: Boolean = true, val matchResult: Boolean = true, val matchSummery: Boolean = true) {

    /**
     * True only when all three flags are true.
     */
    val all: Boolean
        get() = listOf(matchStart, matchResult, matchSummery).all { it }
}
