/*
 * Holds a user's jwt, username and mobile number; userId may be null, picture may be omitted.
 */
package com.valrino.domain.user.model

data class User(
    val jwt: String,
    val userId: String?,
    val username: String,
    val mobileNumber: String,
    val picture: String = ""
)
