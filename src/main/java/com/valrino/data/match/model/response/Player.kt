/*
 * Player identity, position text and image as read from JSON; incidents is nullable, so a missing
 * or null list decodes to null rather than an empty list.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class Player(
    @Json(name = "name")
    val name: String,
    @Json(name = "position")
    val position: String,
    @Json(name = "id")
    val id: Int,
    @Json(name = "image")
    val image: String,
    @Json(name = "incidents")
    val incidents: List<IncidentItem>?
)
