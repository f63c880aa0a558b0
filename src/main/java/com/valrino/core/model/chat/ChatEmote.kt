/*
 * Groups a list of emote items under an id, name, type and view type, and the list defaults to
 * empty.
 */
package com.valrino.core.model.chat

import kotlinx.collections.immutable.ImmutableList

import com.valrino.core.model.response.ViewType

import kotlinx.collections.immutable.persistentListOf

data class ChatEmote(
    val id: String,
    val name: String,
    val type: String,
    val viewType: ViewType,
    val list: ImmutableList<EmoteItem> = persistentListOf()
)
