/*
 * Implements ChatDatabase for Room with a single TeamDTO table. It creates and drops that table,
 * checks on open that the stored layout matches the expected columns, and hands out one lazily
 * built ChatDao. The delegate's identity hash is written into room_master_table when tables are
 * created. The invalidation tracker and clearAllTables both name TeamDTO as a string, so renaming
 * the table means changing every such string here together.
 */
package com.valrino.data.chat.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import dao.ChatDao
import dao.ChatDao_Impl
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST"])
class ChatDatabase_Impl() : ChatDatabase() {
  /**
   * Built on the first chatDao() call and reused afterwards; lazy's default synchronized mode
   * means concurrent first calls still share one instance.
   */
  private val _chatDao: Lazy<ChatDao> = lazy {
    ChatDao_Impl(this) 
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // 3 is the schema version; the first hash is the same string that createAllTables writes into
    // room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3,
        "799a234b501ae7b6f4d32f44b9b622ad", "15905560aa372a6f2df33bebd14617f2") {
      public override fun createAllTables(connection: SQLiteConnection): Unit {
        // No column allows null or has a default, so every insert must supply all four; room_id is
        // the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TeamDTO` (`room_id` TEXT NOT NULL, `team_name` TEXT NOT NULL, `team_id` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`room_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE overwrites any earlier row under this id, so after creation the stored
        // hash matches this schema's hash.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '799a234b501ae7b6f4d32f44b9b622ad')")
      }

      public override fun dropAllTables(connection: SQLiteConnection): Unit {
        // Drops only TeamDTO; room_master_table is not touched here.
        connection.execSQL("DROP TABLE IF EXISTS `TeamDTO`")
      }

      public override fun onCreate(connection: SQLiteConnection): Unit {
      }

      public override fun onOpen(connection: SQLiteConnection): Unit {
        // Starts change tracking on every open so that observers of TeamDTO are told about writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      // Builds the expected layout and compares it with the file; primaryKeyPosition 1 marks
      // room_id as the only key column, and 0 marks a column as not part of the key.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsTeamDTO: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTeamDTO.put("room_id", TableInfo.Column(name = "room_id", type = "TEXT", notNull = true,
            primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        _columnsTeamDTO.put("team_name", TableInfo.Column(name = "team_name", type = "TEXT", notNull = true,
            primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        _columnsTeamDTO.put("team_id", TableInfo.Column(name = "team_id", type = "INTEGER", notNull = true,
            primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        _columnsTeamDTO.put("time", TableInfo.Column(name = "time", type = "INTEGER",
            notNull = true, primaryKeyPosition = 0, defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTeamDTO: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTeamDTO: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTeamDTO: TableInfo = TableInfo(name = "TeamDTO", columns = _columnsTeamDTO,
            foreignKeys = _foreignKeysTeamDTO, indices = _indicesTeamDTO)
        // Null when no TeamDTO table exists in the file, which then fails the comparison below.
        val _existingTeamDTO: TableInfo? = read(connection, "TeamDTO")
        // Any difference in columns, types, nullability, key position, foreign keys or indices
        // fails validation, and the message prints both layouts side by side.
        if (!_infoTeamDTO.equals(_existingTeamDTO)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |TeamDTO(com.valrino.data.chat.model.data.TeamDTO).
              | Expected:
              |""".trimMargin() + _infoTeamDTO + """
              |
              | Found:
              |""".trimMargin() + _existingTeamDTO)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // There are no views or shadow tables, so TeamDTO is the only tracked table.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "TeamDTO")
  }

  public override fun clearAllTables(): Unit {
    // Deletes rows only from the tables listed, so any new entity table must be added here as
    // well.
    super.performClear(false, "TeamDTO")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // ChatDao is registered with an empty list, so it needs no type converters.
    _typeConvertersMap.put(ChatDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun chatDao(): ChatDao = _chatDao.value
}
