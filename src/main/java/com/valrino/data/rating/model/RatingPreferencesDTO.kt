package com.valrino.data.rating.model

/** Stored state of the rating prompt. */
data class RatingPreferencesDTO(
    val latestLiveTime: Long,
    val neverAskAgain: Boolean,
    val countOfShow: Int,
)
