/*
 * Holds a poll's question, answer, vote total, user-voted flag and options, and ended defaults to
 * false.
 */
package com.valrino.core.model.chat

import kotlinx.collections.immutable.ImmutableList

data class Poll(
    val answer: String,
    val votesCount: Int,
    val question: String,
    val userVoted: Boolean,
    val ended: Boolean = false,
    val options: ImmutableList<PollOption>
)
