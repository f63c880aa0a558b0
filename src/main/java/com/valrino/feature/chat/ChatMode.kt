package com.valrino.feature.chat

/**
 * What the chat shows above its messages: nothing, the room's poll, or the match's teams to pick a
 * favourite from.
 */
enum class ChatMode { None, Poll, Favourite }
