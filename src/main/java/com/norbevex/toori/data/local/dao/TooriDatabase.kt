/*
 * Declares a Room database over the TooriDTO table at version 1, with no DAO accessor.
 */
package com.norbevex.toori.data.local.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import com.norbevex.toori.data.model.TooriDTO

@Database(
    entities = [TooriDTO::class],
    version = 1,
    exportSchema = false
)
abstract class TooriDatabase : RoomDatabase()
