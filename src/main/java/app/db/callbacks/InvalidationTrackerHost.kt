package app.db.callbacks

import androidx.sqlite.SQLiteConnection

/**
 * A database opened through [RoomSchemaCallback]; hands on to RoomDatabase.internalInitInvalidationTracker, which is protected.
 */
interface InvalidationTrackerHost {
    /**
     * Receives the connection that the schema callback is handed when the database opens.
     */
    fun initInvalidationTracker(connection: SQLiteConnection)
}
