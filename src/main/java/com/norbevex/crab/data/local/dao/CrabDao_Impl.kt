/*
 * Runs the crab table query on a Room connection and turns each row into a CrabDTO. createFlow
 * re-runs the block whenever the crabdto table changes, so collectors get a fresh list after each
 * write.
 */
package com.norbevex.crab.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import com.norbevex.crab.data.model.CrabDTO
import kotlinx.coroutines.flow.Flow

/**
 * Room-style implementation of [CrabDao]; the column names follow the CrabDTO table the open
 * delegate creates.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CrabDao_Impl(
  __db: RoomDatabase,
) : CrabDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override fun getAll(): Flow<List<CrabDTO>> {
    val _sql: String = "SELECT * FROM crabdto"
    // false means the read runs outside a transaction; the table array tells Room which
    // invalidations re-run this block.
    return createFlow(__db, false, arrayOf("crabdto")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name once, before stepping; a missing column throws instead of
        // reading the wrong one.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSandbox: Int = getColumnIndexOrThrow(_stmt, "sandbox")
        val _columnIndexOfProduct: Int = getColumnIndexOrThrow(_stmt, "product")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _result: MutableList<CrabDTO> = mutableListOf()
        while (_stmt.step()) {
          val _item: CrabDTO
          val _tmpId: Int
          // The id is stored as a 64-bit integer and narrowed to Int.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSandbox: String
          _tmpSandbox = _stmt.getText(_columnIndexOfSandbox)
          val _tmpProduct: String
          _tmpProduct = _stmt.getText(_columnIndexOfProduct)
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          // SQLite has no boolean type, so any nonzero value reads as true and 0 as false.
          _tmpIsActive = _tmp != 0
          _item = CrabDTO(_tmpId,_tmpSandbox,_tmpProduct,_tmpIsActive)
          _result.add(_item)
        }
        _result
      } finally {
        // Closed in finally so the statement is released even when a lookup or read throws.
        _stmt.close()
      }
    }
  }
}
