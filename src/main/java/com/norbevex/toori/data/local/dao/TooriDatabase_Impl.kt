/*
 * Concrete subclass of the database without a DAO accessor. Its single-letter overrides each build
 * and return a new object on every call: a RoomSchemaCallback tied to this database, an
 * InvalidationTracker over the one table "TooriDTO", an empty list, an empty set, and a map with
 * one entry.
 */
package com.norbevex.toori.data.local.dao

import app.db.callbacks.DeferredFactory
import app.db.callbacks.RoomSchemaCallback
import app.room.holder.DatabaseRef

import schema.OpenDelegate

import androidx.room.InvalidationTracker

import kotlin.reflect.KClass

public class TooriDatabase_Impl : TooriDatabase() {
  init {
    // The lazy instance is created here but never kept.
    lazy(DeferredFactory(this, 2))
  }

  override fun f(): OpenDelegate {
    val _openDelegate: OpenDelegate = RoomSchemaCallback(this, 1)
    return _openDelegate
  }

  /**
   * Both maps stay empty, so the tracker is given no shadow tables or views.
   */
  override fun e(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "TooriDTO")
  }

  /**
   * The argument map is never read, and the result is empty for any input.
   */
  override fun d(specs: LinkedHashMap<Any, Any?>): List<Any> {
    val _autoMigrations: MutableList<Any> = mutableListOf()
    return _autoMigrations
  }

  override fun l(): Set<KClass<out Any?>> {
    val _typeConvertersMap: MutableSet<KClass<out Any?>> = mutableSetOf()
    return _typeConvertersMap
  }

  override fun n(): LinkedHashMap<KClass<out Any?>, List<KClass<out Any?>>> {
    val _daoToServiceMap: LinkedHashMap<KClass<out Any?>, List<KClass<out Any?>>> = linkedMapOf()
    _daoToServiceMap.put(DatabaseRef::class, emptyList())
    return _daoToServiceMap
  }
}
