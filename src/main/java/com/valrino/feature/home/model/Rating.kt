/*
 * Carries the never-ask-again flag and store link for the rating prompt.
 */
package com.valrino.feature.home.model

data class Rating(
    val hasNeverAskAgain: Boolean,
    val storeLink: String,
)
