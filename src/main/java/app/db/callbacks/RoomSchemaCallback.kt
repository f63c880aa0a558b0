/*
 * Supplies Room's open-time hooks for three single-table schemas, picking one by the kind value
 * fixed at construction. Room calls createAllTables on a fresh file, onValidateSchema to compare
 * the stored table with the expected columns, and onOpen to start invalidation tracking on the
 * matching database implementation. Each create branch writes its schema's identity hash into
 * room_master_table after making the table, and each constructor hands the superclass version 1
 * and a hash pair. kind is a val, so one instance keeps serving the same table for its whole life.
 */
package app.db.callbacks

import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.RoomDatabase
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import com.norbevex.crab.data.local.CrabDatabase_Impl
import com.norbevex.toori.data.local.TooriDatabase_Impl
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection

/**
 * Every override branches on kind in the same way, so adding a schema means adding a matching
 * branch to all four when blocks.
 */
class RoomSchemaCallback : RoomOpenDelegate {

    // Selects the schema: 0 and 1 are the Toori databases, 2 the chat database, anything else the crab database
    val kind: Int
    /**
     * onOpen casts this to a concrete type chosen by kind, so the database passed in must match
     * the kind, or opening throws ClassCastException.
     */
    val database: RoomDatabase

    /**
     * Kinds 0 and 1 share the TooriDTO table and this first hash, which createAllTables stores for
     * them; they differ only in the type onOpen casts the database to.
     */
    constructor(database: RoomDatabase, kind: Int) : super(1, "913659c7397a190bd25ac08f47ccce81", "283b1034fbf6cb7ac1f46d69e25ab95f") {
        this.kind = kind
        this.database = database
    }

    /**
     * Sets kind 3, which falls to the else branch in every when, so this constructor selects the
     * CrabDTO schema.
     */
    constructor(database: CrabDatabase_Impl) : super(1, "360afc81037d325f93aaaa742f6c352d", "3f7951eb3992a52398a96c4df9789879") {
        this.kind = 3
        this.database = database
    }

    /**
     * Sets kind 2, the TeamDTO schema; its first hash matches the one createAllTables stores for
     * that kind.
     */
    constructor(database: RoomDatabase) : super(1, "799a234b501ae7b6f4d32f44b9b622ad", "15905560aa372a6f2df33bebd14617f2") {
        this.kind = 2
        this.database = database
    }

    /**
     * IF NOT EXISTS keeps a repeated call from failing on a table that is already there.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        when (kind) {
            0, 1 -> {
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `TooriDTO` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT NOT NULL, `header` TEXT NOT NULL, `trace` TEXT NOT NULL, `date` INTEGER NOT NULL)"
                )
                // room_master_table holds a single row at id 42, and INSERT OR REPLACE overwrites
                // it, so later opens compare against the hash written here.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '913659c7397a190bd25ac08f47ccce81')")
            }
            2 -> {
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `TeamDTO` (`room_id` TEXT NOT NULL, `team_name` TEXT NOT NULL, `team_id` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`room_id`))"
                )
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '799a234b501ae7b6f4d32f44b9b622ad')")
            }
            else -> {
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `CrabDTO` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sandbox` TEXT NOT NULL, `product` TEXT NOT NULL, `is_active` INTEGER NOT NULL)"
                )
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '360afc81037d325f93aaaa742f6c352d')")
            }
        }
    }

    /**
     * Drops only the data table and leaves room_master_table alone, so a later createAllTables
     * rewrites the hash row in place.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        when (kind) {
            0, 1 -> connection.execSQL("DROP TABLE IF EXISTS `TooriDTO`")
            2 -> connection.execSQL("DROP TABLE IF EXISTS `TeamDTO`")
            else -> connection.execSQL("DROP TABLE IF EXISTS `CrabDTO`")
        }
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    /**
     * Kinds 1 and 2 go through InvalidationTrackerHost, while kind 0 and the else case need the
     * generated implementation class.
     */
    override fun onOpen(connection: SQLiteConnection) {
        when (kind) {
            0 -> (database as TooriDatabase_Impl).initInvalidationTracker(connection)
            1 -> (database as InvalidationTrackerHost).initInvalidationTracker(connection)
            2 -> (database as InvalidationTrackerHost).initInvalidationTracker(connection)
            else -> (database as CrabDatabase_Impl).initInvalidationTracker(connection)
        }
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Clears any FTS sync triggers before migration steps run; none of the CREATE statements
        // here defines one.
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
        // Nothing to post-process
    }

    /**
     * Builds the expected TableInfo for the kind's table and compares it with what TableInfo.read
     * finds on disk: column names, types, nullability and primary-key positions.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        when (kind) {
            0, 1 -> {
                val columns = LinkedHashMap<String, TableInfo.Column>()
                // The fourth argument marks the primary-key column: 1 for id, 0 for the rest.
                columns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                columns["message"] = TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["header"] = TableInfo.Column("header", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["trace"] = TableInfo.Column("trace", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["date"] = TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                // The foreign-key and index sets are empty to match the CREATE statement, so an
                // index added to the table must be added here as well.
                val expected = TableInfo("TooriDTO", columns, LinkedHashSet(), LinkedHashSet())
                val existing = TableInfo.read(connection, "TooriDTO")
                // A mismatch returns false with both descriptions in the message; a missing table
                // also fails, because read then finds no columns.
                return if (expected != existing) {
                    ValidationResult(false, "TooriDTO(com.norbevex.toori.data.model.TooriDTO).\n Expected:\n$expected\n Found:\n$existing")
                } else {
                    ValidationResult(true, null)
                }
            }
            2 -> {
                val columns = LinkedHashMap<String, TableInfo.Column>()
                // room_id is the TEXT primary key at position 1, so TeamDTO has no autoincrement
                // id, unlike the other two tables.
                columns["room_id"] = TableInfo.Column("room_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                columns["team_name"] = TableInfo.Column("team_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["team_id"] = TableInfo.Column("team_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["time"] = TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val expected = TableInfo("TeamDTO", columns, LinkedHashSet(), LinkedHashSet())
                val existing = TableInfo.read(connection, "TeamDTO")
                return if (expected != existing) {
                    ValidationResult(false, "TeamDTO(com.valrino.data.chat.model.data.TeamDTO).\n Expected:\n$expected\n Found:\n$existing")
                } else {
                    ValidationResult(true, null)
                }
            }
            else -> {
                val columns = LinkedHashMap<String, TableInfo.Column>()
                columns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                columns["sandbox"] = TableInfo.Column("sandbox", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["product"] = TableInfo.Column("product", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["is_active"] = TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val expected = TableInfo("CrabDTO", columns, LinkedHashSet(), LinkedHashSet())
                val existing = TableInfo.read(connection, "CrabDTO")
                return if (expected != existing) {
                    ValidationResult(false, "CrabDTO(com.norbevex.crab.data.model.CrabDTO).\n Expected:\n$expected\n Found:\n$existing")
                } else {
                    ValidationResult(true, null)
                }
            }
        }
    }
}
