/*
 * Maps each lineup group to a string resource id, kept in value, used for the group's label.
 */
package com.valrino.domain.match.model

import com.valrino.R

enum class PlayerPosition(val value: Int) {
    Goalkeeper(R.string.goalkeepers),
    Defenders(R.string.defenders),
    Midfielders(R.string.midfielders),
    Forwards(R.string.forwards),
    Reserve(R.string.reserves),
}
