package app.room.holder;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.norbevex.toori.data.model.TooriDTO;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Pairs a database instance with the version number it was created for; both fields are fixed at
 * construction.
 * It is the DAO of TooriDatabase: its queries read the TooriDTO table of [database].
 */
public final class DatabaseRef {
    public final int version;
    public final RoomDatabase database;

    public DatabaseRef(RoomDatabase database, int version){
        this.version = version;
        this.database = database;
    }

    /** Every stored toori, newest first; emits again on each change to the table. */
    public Flow<List<TooriDTO>> getAll() {
        String sql = "SELECT * FROM tooridto ORDER BY date DESC";
        return FlowUtil.createFlow(database, false, new String[]{"tooridto"}, connection -> {
            SQLiteStatement stmt = connection.prepare(sql);
            try {
                List<TooriDTO> result = new ArrayList<>();
                while (stmt.step()) {
                    result.add(read(stmt));
                }
                return result;
            } finally {
                stmt.close();
            }
        });
    }

    /** The toori with [id], null while there is none; emits again on each change to the table. */
    public Flow<TooriDTO> getById(long id) {
        String sql = "SELECT * FROM tooridto WHERE id = ? LIMIT 1";
        return FlowUtil.createFlow(database, false, new String[]{"tooridto"}, connection -> {
            SQLiteStatement stmt = connection.prepare(sql);
            try {
                stmt.bindLong(1, id);
                return stmt.step() ? read(stmt) : null;
            } finally {
                stmt.close();
            }
        });
    }

    /** The TooriDTO of the statement's current row; columns are looked up by name. */
    private static TooriDTO read(SQLiteStatement stmt) {
        return new TooriDTO(
                stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id")),
                stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "message")),
                stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "header")),
                stmt.getText(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "trace")),
                stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "date")));
    }
}
