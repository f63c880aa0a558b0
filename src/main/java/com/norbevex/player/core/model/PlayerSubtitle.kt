/*
 * Describes one subtitle track by VTT link and language; unselected unless stated.
 */
package com.norbevex.player.core.model

data class PlayerSubtitle(
    val vttLink: String,
    val language: String,
    val languageLabel: String,
    val isSelected: Boolean = false,
)
