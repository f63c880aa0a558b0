/*
 * Holds picture, mobile and username for a profile; only picture may be null.
 */
package com.valrino.domain.user.model

data class Profile(
    val picture: String?, val mobile:String, val username: String
)
