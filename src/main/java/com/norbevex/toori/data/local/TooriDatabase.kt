/*
 * Declares the Room database for the single TooriDTO table at schema version 1, with schema export
 * turned off.
 */
package com.norbevex.toori.data.local

import app.room.holder.DatabaseRef
import androidx.room.Database
import androidx.room.RoomDatabase
import com.norbevex.toori.data.model.TooriDTO

@Database(
    entities = [TooriDTO::class],
    version = 1,
    exportSchema = false
)
abstract class TooriDatabase : RoomDatabase() {
    /**
     * The generated subclass backs this with one lazily built, shared instance.
     */
    abstract fun dao(): DatabaseRef
}
