/*
 * Describes one team by id, two tag names and picture, unselected by default.
 */
package com.valrino.domain.user.model

data class Team(val id: String, val tagName: String, val persianTagName: String, val picture: String, val selected: Boolean = false)
