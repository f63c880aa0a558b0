/*
 * Defines the row kept in the CrabDTO table, keyed by id, which defaults to 0.
 */
package com.norbevex.crab.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * isActive has no ColumnInfo, so its column takes the property name.
 */
@Entity
data class CrabDTO(
    @PrimaryKey
    @ColumnInfo("id") val id: Int = 0,
    @ColumnInfo("sandbox") val sandbox: String,
    @ColumnInfo("product") val product: String,
    val isActive: Boolean,
)
