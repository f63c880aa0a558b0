/*
 * Pairs each standings promotion zone with a background and a text colour, both stored as Long
 * numbers.
 */
package com.valrino.domain.match.model

enum class PromotionModel(
    val backgroundColor: Long,
    val textColor: Long = 0xFF0C0D12
) {
    /**
     * Unlike the other entries, NONE sets its own text colour and has a 0x0 background; every
     * other entry keeps the default text colour.
     */
    NONE(0x0, 0xFFFAFAFA),
    CHAMPIONS_LEAGUE(0xFF0BA5EC),
    PLAYOFFS(0xFF0BA5EC),
    CHAMPIONS_LEAGUE_ELITE(0xFF0BA5EC),
    UEFA_EUROPA_LEAGUE(0xFFFF7514),
    QUALIFICATION_PLAYOFFS(0xFFFF7514),
    CONFERENCE_LEAGUE_QUALIFICATION(0xFF00BE14),
    RELEGATION(0xFFE7213D)
}
