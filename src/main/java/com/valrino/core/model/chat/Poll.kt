package com.valrino.core.model.chat

import collections.ItemList

/**
 * Poll state; ended defaults to false, options is an ItemList.
 */
data class Poll(
    val answer: String,
    val votesCount: Int,
    val question: String,
    val userVoted: Boolean,
    val ended: Boolean = false,
    val options: ItemList
)
