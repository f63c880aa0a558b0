/*
 * Declares the Room database, at schema version 1, that holds the CrabDTO table and reaches it
 * through CrabDao.
 */
package com.norbevex.crab.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.norbevex.crab.data.model.CrabDTO
import com.norbevex.crab.data.local.dao.CrabDao

@Database(
    entities = [CrabDTO::class],
    version = 1,
)
abstract class CrabDatabase : RoomDatabase() {
    abstract fun crabDao(): CrabDao
}
