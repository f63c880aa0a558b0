/*
 * Groups chat settings into one immutable value: permissions, terms, limits, poll, emotes,
 * reactions and connection data. Ban, poll, matchDetails and emotes are nullable; the rest are
 * always set.
 */
package com.valrino.core.model.chat

import kotlinx.collections.immutable.ImmutableList

/**
 * ImmutableList keeps emotes and reactions read-only for anyone holding this config.
 */
data class ChatConfig(
    val acl: Acl,
    val ban: Ban?,
    val delay: Int,
    val uid: String,
    val terms: Term,
    val poll: Poll?,
    val token: String,
    val login: Boolean,
    val source: String,
    val roomId: String,
    val timestamp: Long,
    val username: String,
    val authToken: String,
    val maxCharacter: Int,
    val status: ChatStatus,
    val ipHermesWs: String,
    val termMessage: String,
    val serverDiffTime: Long,
    val maxCountHistory: Int,
    val isEmoteOnly: Boolean,
    val isDefaultUsername: Boolean,
    val matchDetails: MatchDetails?,
    val emotes: ImmutableList<ChatEmote>?,
    val reactions: ImmutableList<Reaction>,
    val connectionSetting: ChatConnectionSetting,
)
