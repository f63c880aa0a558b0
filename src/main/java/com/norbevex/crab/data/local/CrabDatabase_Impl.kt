/*
 * Supplies the concrete CrabDatabase. It wires schema opening through RoomSchemaCallback, tracks
 * changes on the single CrabDTO table, clears that table on request, and hands out one lazily
 * built CrabDao_Impl.
 */
package com.norbevex.crab.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import com.norbevex.crab.data.local.dao.CrabDao
import com.norbevex.crab.data.local.dao.CrabDao_Impl
import app.db.callbacks.InvalidationTrackerHost
import app.db.callbacks.RoomSchemaCallback
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

class CrabDatabase_Impl : CrabDatabase(), InvalidationTrackerHost {
    /**
     * Built on the first crabDao() call and reused afterwards, so all callers share one DAO bound
     * to this database.
     */
    private val crabDaoLazy = lazy { CrabDao_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = RoomSchemaCallback(this)

    /**
     * Only the CrabDTO table is watched; the two empty maps declare no shadow tables and no views.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "CrabDTO")

    override fun clearAllTables() = super.performClear(false, "CrabDTO")

    override fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>) = mutableListOf<Migration>()

    override fun getRequiredAutoMigrationSpecClasses() = mutableSetOf<KClass<out AutoMigrationSpec>>()

    /**
     * Registers CrabDao with an empty list, so it needs no type converters.
     */
    override fun getRequiredTypeConverterClasses() = mutableMapOf<KClass<*>, List<KClass<*>>>(
        CrabDao::class to emptyList(),
    )

    override fun crabDao(): CrabDao = crabDaoLazy.value
}
