/*
 * Holds the account data returned when a TV sync code is verified, including a jwt. Every field is
 * nullable, so missing JSON keys decode to null.
 */
package com.valrino.data.user.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter false, Moshi generates no adapter, so decoding relies on a reflective
 * adapter.
 */
@JsonClass(generateAdapter = false)
data class VerifyCodeResponse(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "jwt")
    val jwt: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "username")
    val username: String?,
    @Json(name = "display_name")
    val displayName: String?,
    @Json(name = "mobile_number")
    val mobileNumber: String?
)
