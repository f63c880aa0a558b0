/*
 * Pairs each absence reason with a string resource for its label and a drawable resource for its
 * icon.
 */
package com.valrino.domain.match.model

import com.valrino.R

enum class MissingType(val desc: Int, val icon: Int) {
    RED_CARD(R.string.red_card, R.drawable.ic_red_card),
    YELLOW_CARD(R.string.yellow_card, R.drawable.ic_yellow_card),
    DOUBTFUL_INJURED(R.string.title_doubtful, R.drawable.ic_injured_2),
    INJURED(R.string.title_injured, R.drawable.ic_injured_order)
}
