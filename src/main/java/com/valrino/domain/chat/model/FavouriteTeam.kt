package com.valrino.domain.chat.model

/**
 * The team picked as favourite in one chat room.
 */
data class FavouriteTeam(
    val roomId: String,
    val id: Int,
    val name: String,
)
