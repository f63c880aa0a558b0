package com.valrino.data.chat.model.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The favourite team picked in one chat room; one row per room, keyed by room_id.
 */
@Entity
data class TeamDTO(
    @PrimaryKey
    @ColumnInfo("room_id") val room: String,
    @ColumnInfo("team_name") val name: String,
    @ColumnInfo("team_id") val id: Int,
    @ColumnInfo("time") val time: Long,
)
