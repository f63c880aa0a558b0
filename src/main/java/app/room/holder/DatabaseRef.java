package app.room.holder;

import androidx.room.D_2;

/**
 * Pairs a database instance with the version number it was created for; both fields are fixed at
 * construction.
 */
public final class DatabaseRef {
    public final int version;
    public final D_2 database;

    public DatabaseRef(D_2 database, int version){
        this.version = version;
        this.database = database;
    }
}
