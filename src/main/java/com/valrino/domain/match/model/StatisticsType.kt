package com.valrino.domain.match.model

import androidx.annotation.StringRes
import com.valrino.R

/** The statistics rows of the match overview group, by their server key, with their labels. */
enum class StatisticsType(val key: String, @StringRes val displayName: Int) {
    /**
     * Keys must match the server's field names exactly. Lookup scans entries in this declaration
     * order, and the first match wins.
     */
    BALL_POSSESSION("ballPossession", R.string.statistics_ball_possession),
    EXPECTED_GOALS("expectedGoals", R.string.statistics_expected_goals),
    BIG_CHANCE_CREATED("bigChanceCreated", R.string.statistics_big_chances),
    TOTAL_SHOTS("totalShotsOnGoal", R.string.statistics_total_shots),
    SHOTS_ON_TARGET("shotsOnGoal", R.string.statistics_shots_on_target),
    GOALKEEPER_SAVES("goalkeeperSaves", R.string.statistics_goalkeeper_saves),
    CORNER_KICKS("cornerKicks", R.string.statistics_corner_kicks),
    FOULS("fouls", R.string.statistics_fouls),
    PASSES("passes", R.string.statistics_passes),
    TACKLES("totalTackle", R.string.statistics_tackles),
    FREE_KICKS("freeKicks", R.string.statistics_free_kicks),
    OFFSIDES("offsides", R.string.statistics_offsides),
    /**
     * The card rows use the general card labels rather than statistics_ ones.
     */
    YELLOW_CARDS("yellowCards", R.string.yellow_card),
    RED_CARDS("redCards", R.string.red_card);

    /**
     * An unknown or renamed server key falls back to tab_statistics instead of throwing.
     */
    companion object {
        /** The label of the row with [key]; an unknown key gets the generic statistics label. */
        @StringRes
        fun displayNameFromKey(key: String): Int =
            entries.firstOrNull { it.key == key }?.displayName ?: R.string.tab_statistics
    }
}
