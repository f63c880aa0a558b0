/*
 * A named reaction with an image and a priority, and code defaults to "reaction".
 */
package com.valrino.core.model.chat

data class Reaction(
    val name: String,
    val image: String,
    val priority: Int,
    val code: String = "reaction"
)
