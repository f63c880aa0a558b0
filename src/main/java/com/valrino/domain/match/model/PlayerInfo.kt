/*
 * Holds one player's lineup data; rating and shirt number default to zero and incidents to null
 * when omitted.
 */
package com.valrino.domain.match.model

import collections.ItemList

data class PlayerInfo(
    val id: Int,
    val name: String,
    val image: String,
    val rating: Double = 0.0,
    val shirtNumber: Int = 0,
    val shirtColor: String,
    val shirtNumberColor: String,
    val position: PlayerPosition,
    val substitute: Boolean,
    val incidents: ItemList<Int?>? = null
)
