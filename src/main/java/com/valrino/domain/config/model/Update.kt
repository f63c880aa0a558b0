/*
 * Describes an update; all fields have defaults, so Update() holds blank strings and forceUpdate
 * false.
 */
package com.valrino.domain.config.model

data class Update(
    val version: String = "",
    val fileUrl: String = "",
    val showType: String = "",
    val storeUrl: String = "",
    val changeLog: String = "",
    val forceUpdate: Boolean = false
)
