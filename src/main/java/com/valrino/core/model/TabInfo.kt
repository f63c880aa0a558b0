/*
 * Boolean flags, each defaulting to false, plus a derived showInfo.
 */
package com.valrino.core.model

data class TabInfo(
        val h2H: Boolean = false,
        val lineup: Boolean = false,
        val standings: Boolean = false,
        val featuredPlayers: Boolean = false,
        val isPlayable: Boolean = false,
) {
    /**
     * Ignores isPlayable; for example, only lineup being true still gives true.
     */
    val showInfo: Boolean = h2H || lineup || standings || featuredPlayers
}
