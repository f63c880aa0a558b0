package app.room.holder;

import androidx.room.RoomDatabase;

/**
 * Pairs a database instance with the version number it was created for; both fields are fixed at
 * construction.
 */
public final class DatabaseRef {
    public final int version;
    public final RoomDatabase database;

    public DatabaseRef(RoomDatabase database, int version){
        this.version = version;
        this.database = database;
    }
}
