/*
 * Room entity stored as the TooriDTO table.
 */
package com.norbevex.toori.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With id left at 0L, autoGenerate lets Room assign the key on insert.
 */
@Entity
data class TooriDTO(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val message: String,
    val header: String,
    val trace: String,
    val date: Long
)
