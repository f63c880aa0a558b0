package app.db.callbacks

import androidx.room.E_2
import androidx.room.RoomDatabase
import androidx.room.util.a_2
import androidx.room.util.j
import androidx.room.util.m_2
import com.norbevex.crab.data.local.CrabDatabase_Impl
import com.norbevex.toori.data.local.TooriDatabase_Impl
import com.valrino.data.chat.local.ChatDatabase_Impl
import com.onesignal.O0_2
import delegate.RoomOpenDelegate
import sqlite.SqlConnection

class RoomSchemaCallback : RoomOpenDelegate {

    // Selects the schema: 0 and 1 are the Toori databases, 2 the chat database, anything else the crab database
    val kind: Int
    val database: RoomDatabase

    /**
     * The hash passed here must match the one written into room_master_table by createAllTables
     * for kinds 0 and 1. If they differ, Room treats the stored schema as changed on the next
     * open.
     */
    constructor(database: RoomDatabase, kind: Int) : super(1, "913659c7397a190bd25ac08f47ccce81", "28d0a3277be4c75d3d43cfcf74f32f8f") {
        this.kind = kind
        this.database = database
    }

    /**
     * The same hash pairing applies here as for the crab insert in createAllTables.
     */
    constructor(database: CrabDatabase_Impl) : super(1, "360afc81037d325f93aaaa742f6c352d", "3f3b9337af014511c3369535d115dc01") {
        this.kind = 3
        this.database = database
    }

    /**
     * The same hash pairing applies here as for the chat insert in createAllTables.
     */
    constructor(database: ChatDatabase_Impl) : super(1, "799a234b501ae7b6f4d32f44b9b622ad", "159aa050fb69d1db7e51c240a42154e9") {
        this.kind = 2
        this.database = database
    }

    /**
     * Each branch creates its entity table before the master table. It then records the identity
     * hash in the single row with id 42, which Room reads back when it checks the schema.
     */
    override fun createAllTables(connection: SqlConnection) {
        when (kind) {
            0, 1 -> {
                O0_2.o(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `TooriDTO` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT NOT NULL, `header` TEXT NOT NULL, `trace` TEXT NOT NULL, `date` INTEGER NOT NULL)"
                )
                O0_2.o(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE keeps exactly one row with id 42, so running this again
                // overwrites the hash instead of failing.
                O0_2.o(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '913659c7397a190bd25ac08f47ccce81')")
            }
            2 -> {
                O0_2.o(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `TeamDTO` (`room_id` TEXT NOT NULL, `team_name` TEXT NOT NULL, `team_id` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`room_id`))"
                )
                O0_2.o(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                O0_2.o(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '799a234b501ae7b6f4d32f44b9b622ad')")
            }
            else -> {
                O0_2.o(
                    connection,
                    "CREATE TABLE IF NOT EXISTS `CrabDTO` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sandbox` TEXT NOT NULL, `product` TEXT NOT NULL, `is_active` INTEGER NOT NULL)"
                )
                O0_2.o(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                O0_2.o(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '360afc81037d325f93aaaa742f6c352d')")
            }
        }
    }

    /**
     * Only the entity table is dropped. room_master_table is left in place and is overwritten when
     * the tables are recreated.
     */
    override fun dropAllTables(connection: SqlConnection) {
        when (kind) {
            0, 1 -> O0_2.o(connection, "DROP TABLE IF EXISTS `TooriDTO`")
            2 -> O0_2.o(connection, "DROP TABLE IF EXISTS `TeamDTO`")
            else -> O0_2.o(connection, "DROP TABLE IF EXISTS `CrabDTO`")
        }
    }

    override fun onCreate(connection: SqlConnection) {
    }

    /**
     * Kinds 0 and 1 share one schema but expect different database classes. A kind that does not
     * match the instance's class fails here with a ClassCastException.
     */
    override fun onOpen(connection: SqlConnection) {
        when (kind) {
            0 -> (database as TooriDatabase_Impl).s(connection)
            1 -> (database as com.norbevex.toori.data.local.dao.TooriDatabase_Impl).s(connection)
            2 -> (database as ChatDatabase_Impl).s(connection)
            else -> (database as CrabDatabase_Impl).s(connection)
        }
    }

    override fun onPreMigrate(connection: SqlConnection) {
        a_2.e(connection)
    }

    override fun onPostMigrate(connection: SqlConnection) {
        // Nothing to post-process
    }

    /**
     * The expected table lists no indices or foreign keys, so an existing table that has any of
     * them fails validation. Columns are compared by name, type, not-null flag and primary-key
     * position.
     */
    override fun onValidateSchema(connection: SqlConnection): E_2 {
        when (kind) {
            0, 1 -> {
                val columns = LinkedHashMap<String, j>()
                // The first argument marks the primary-key column: 1 for id, 0 for the rest.
                columns["id"] = j(1, 1, "id", "INTEGER", null, true)
                columns["message"] = j(0, 1, "message", "TEXT", null, true)
                columns["header"] = j(0, 1, "header", "TEXT", null, true)
                columns["trace"] = j(0, 1, "trace", "TEXT", null, true)
                columns["date"] = j(0, 1, "date", "INTEGER", null, true)
                val expected = m_2("TooriDTO", columns, LinkedHashSet(), LinkedHashSet())
                val existing = a_2.o(connection, "TooriDTO")
                // On a mismatch, the message names the table and its model class, then shows the
                // expected and found definitions so the differing column can be spotted.
                return if (expected != existing) {
                    E_2(false, "TooriDTO(com.norbevex.toori.data.model.TooriDTO).\n Expected:\n$expected\n Found:\n$existing")
                } else {
                    E_2(true, null)
                }
            }
            2 -> {
                val columns = LinkedHashMap<String, j>()
                columns["room_id"] = j(1, 1, "room_id", "TEXT", null, true)
                columns["team_name"] = j(0, 1, "team_name", "TEXT", null, true)
                columns["team_id"] = j(0, 1, "team_id", "INTEGER", null, true)
                columns["time"] = j(0, 1, "time", "INTEGER", null, true)
                val expected = m_2("TeamDTO", columns, LinkedHashSet(), LinkedHashSet())
                val existing = a_2.o(connection, "TeamDTO")
                return if (expected != existing) {
                    E_2(false, "TeamDTO(com.valrino.data.chat.model.data.TeamDTO).\n Expected:\n$expected\n Found:\n$existing")
                } else {
                    E_2(true, null)
                }
            }
            else -> {
                val columns = LinkedHashMap<String, j>()
                columns["id"] = j(1, 1, "id", "INTEGER", null, true)
                columns["sandbox"] = j(0, 1, "sandbox", "TEXT", null, true)
                columns["product"] = j(0, 1, "product", "TEXT", null, true)
                columns["is_active"] = j(0, 1, "is_active", "INTEGER", null, true)
                val expected = m_2("CrabDTO", columns, LinkedHashSet(), LinkedHashSet())
                val existing = a_2.o(connection, "CrabDTO")
                return if (expected != existing) {
                    E_2(false, "CrabDTO(com.norbevex.crab.data.model.CrabDTO).\n Expected:\n$expected\n Found:\n$existing")
                } else {
                    E_2(true, null)
                }
            }
        }
    }
}
