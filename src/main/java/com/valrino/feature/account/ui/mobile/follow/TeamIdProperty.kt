/*
 * Returns the id of the given Team through a singleton accessor.
 */
package com.valrino.feature.account.ui.mobile.follow

import com.valrino.domain.user.model.Team

object TeamIdProperty {
    fun get(team: Team): String = team.id
}
