/*
 * Holds user profile fields; an empty jwt counts as logged out.
 */
package com.valrino.data.user.model

data class UserDTO(
    val jwt: String,
    val userId: String?,
    val picture: String,
    val username: String,
    val mobileNumber: String
) {
    val isLogin: Boolean = jwt.isNotEmpty()
}
