/*
 * Concrete Room database for the single TooriDTO table. Room calls its factory overrides to get an
 * open delegate, an invalidation tracker, and migration and converter metadata. The DAO object is
 * built lazily and shared across dao() calls. All table bookkeeping names only the table
 * "TooriDTO".
 */
package com.norbevex.toori.data.local

import app.db.callbacks.InvalidationTrackerHost
import app.db.callbacks.RoomSchemaCallback
import app.room.holder.DatabaseRef

import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

import androidx.room.InvalidationTracker

import kotlin.reflect.KClass

public class TooriDatabase_Impl : TooriDatabase(), InvalidationTrackerHost {
  /**
   * lazy {} is synchronized by default, so concurrent first calls to dao() still end up with one
   * instance.
   */
  @JvmField
  val daoProvider: Lazy<DatabaseRef> = lazy { DatabaseRef(this, 0) }

  /**
   * Reading value runs the initializer only the first time; later calls return the same instance.
   */
  override fun dao(): DatabaseRef = daoProvider.value

  override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = RoomSchemaCallback(this, 0)
    return _openDelegate
  }

  /**
   * Both maps stay empty, so the tracker knows of no shadow tables or views and watches only
   * "TooriDTO".
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "TooriDTO")
  }

  /**
   * false tells Room the schema has no foreign keys, so only the TooriDTO rows are cleared.
   */
  override fun clearAllTables() = super.performClear(false, "TooriDTO")

  override fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

  /**
   * The given specs are never read, and no auto-migrations are added.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _typeConvertersMap: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _typeConvertersMap
  }

  /**
   * Pairs DatabaseRef with an empty list, declaring that it needs no type converters.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _daoToServiceMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = linkedMapOf()
    _daoToServiceMap.put(DatabaseRef::class, emptyList())
    return _daoToServiceMap
  }
}
