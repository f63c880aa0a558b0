package com.norbevex.toori.data.local

import app.db.callbacks.DeferredFactory
import app.db.callbacks.RoomSchemaCallback
import app.room.holder.DatabaseRef

import schema.OpenDelegate

import androidx.room.InvalidationTracker

import kotlin.reflect.KClass

/**
 * Room-style implementation; the DAO is created once on first dao() call and then reused.
 */
public class TooriDatabase_Impl : TooriDatabase() {
  @JvmField
  val daoProvider: Lazy<DatabaseRef> = lazy(DeferredFactory(this, 0))

  /**
   * Reading value runs DeferredFactory only the first time; later calls return the same instance.
   */
  override fun dao(): DatabaseRef = daoProvider.value

  override fun f(): OpenDelegate {
    val _openDelegate: OpenDelegate = RoomSchemaCallback(this, 0)
    return _openDelegate
  }

  /**
   * Only the TooriDTO table is tracked, with no shadow tables or views.
   */
  override fun e(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "TooriDTO")
  }

  /**
   * Returns an empty list, so no automatic migrations run between versions.
   */
  override fun d(specs: LinkedHashMap<Any, Any?>): List<Any> {
    val _autoMigrations: MutableList<Any> = mutableListOf()
    return _autoMigrations
  }

  override fun l(): Set<KClass<out Any?>> {
    val _typeConvertersMap: MutableSet<KClass<out Any?>> = mutableSetOf()
    return _typeConvertersMap
  }

  /**
   * Lists DatabaseRef with no extra services so it can be looked up by class.
   */
  public override fun n(): LinkedHashMap<KClass<out Any?>, List<KClass<out Any?>>> {
    val _daoToServiceMap: LinkedHashMap<KClass<out Any?>, List<KClass<out Any?>>> = linkedMapOf()
    _daoToServiceMap.put(DatabaseRef::class, emptyList())
    return _daoToServiceMap
  }
}
