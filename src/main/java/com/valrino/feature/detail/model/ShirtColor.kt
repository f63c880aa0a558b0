/*
 * Groups shirt and shirt-number colors for both teams as plain strings.
 */
package com.valrino.feature.detail.model

data class ShirtColor(
    val homeShirtColor: String,
    val homeShirtNumberColor: String,
    val awayShirtColor: String,
    val awayShirtNumberColor: String
)
