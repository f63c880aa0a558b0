/*
 * Holds one match incident read from JSON. A single shape serves every incident kind, so the
 * fields that a kind lacks stay null.
 */
package com.valrino.data.match.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The keys length, text and assist1 fill extraTime, periodText and assist. Only time is non-null,
 * so an incident lacking it fails to parse.
 */
@JsonClass(generateAdapter = false)
data class IncidentItem(
    @Json(name = "homeScore") val homeScore : Int?,
    @Json(name = "awayScore") val awayScore : Int?,
    @Json(name = "addedTime") val addedTime : Int?,
    @Json(name = "time") val time : Int,
    @Json(name = "length") val extraTime : Int?,
    @Json(name = "text") val periodText : PeriodText?,
    @Json(name = "incidentClass") val incidentClass : IncidentClass?,
    @Json(name = "incidentType") val incidentType : IncidentType?,
    @Json(name = "playerIn") val playerIn : IncidentPlayer?,
    @Json(name = "playerOut") val playerOut : IncidentPlayer?,
    @Json(name = "playerName") val playerName : String?,
    @Json(name = "reason") val reason : IncidentReason?,
    @Json(name = "assist1") val assist : Assist?,
    @Json(name = "isHome") val isHome : Boolean?,
    @Json(name = "player") val player : Player?,
)
