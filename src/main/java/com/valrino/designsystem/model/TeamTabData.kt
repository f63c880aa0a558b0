/*
 * Holds one team tab's display data; only displayName lacks a default.
 */
package com.valrino.designsystem.model

data class TeamTabData(
    val logo: String? = null,
    val home: Boolean = false,
    val displayName: String,
    val key: String = "",
    val index: Int = 0
)
