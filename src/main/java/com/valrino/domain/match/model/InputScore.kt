/*
 * Holds one score entry, which is empty and enabled by default.
 */
package com.valrino.domain.match.model

data class InputScore(
    val value: String = "",
    val enable: Boolean = true
)
