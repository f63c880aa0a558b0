/*
 * Pairs an alert's text with a color, both plain strings.
 */
package com.valrino.core.model

data class IspAlert(
    val text: String,
    val color: String
)
