/*
 * Holds one match entry as an immutable value. Seven text fields are required, and every other
 * field has a default, so a caller can build an item from the basic fields alone.
 */
package com.valrino.core.model

import lists.ItemList
import java.util.Date
import kotlinx.collections.immutable.persistentListOf

/**
 * Equality and copy cover every field, including startTime, which stays null unless a time is
 * given.
 */
data class MatchItem(
    val id: String,
    val uuid: String,
    val link: String,
    val tags: String,
    val title: String,
    val image: String,
    val description: String,
    val reporter: String = "",
    val subTitle: String = "",
    val callToActionText: String = "",
    val hasVideo: Boolean = false,
    val startTime: Date? = null,
    val persianStartTime: String = "",
    val awayTeamName: String = "",
    val homeTeamName: String = "",
    val leagueName: String = "",
    val leagueLogo: String = "",
    val homeTeamLogo: String = "",
    val awayTeamLogo: String = "",
    // Defaults to the shared empty immutable list
    val matchLogos: ItemList<String> = persistentListOf()
)
