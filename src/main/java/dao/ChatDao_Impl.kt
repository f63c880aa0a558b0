/*
 * Implements ChatDao on a RoomDatabase by preparing and stepping SQLite statements itself. Writes
 * run through performSuspending as non-read-only work inside a transaction. The observe query runs
 * through Room's createFlow, which re-runs it whenever the teamdto table named in its table array
 * is invalidated. The one upsert adapter is built once in init and reused for every upsertTeam
 * call.
 */
package dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.valrino.data.chat.model.data.TeamDTO
import kotlinx.coroutines.flow.Flow

/**
 * Room-style implementation of [ChatDao]; the column names follow the TeamDTO table the open
 * delegate creates.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ChatDao_Impl(
  __db: RoomDatabase,
) : ChatDao {
  private val __db: RoomDatabase

  private val __upsertAdapterOfTeamDTO: EntityUpsertAdapter<TeamDTO>

  init {
    this.__db = __db
    // The adapter tries the insert first and runs the update only when the insert fails on a
    // unique-key conflict, so one call both adds and replaces.
    this.__upsertAdapterOfTeamDTO = EntityUpsertAdapter<TeamDTO>(object :
        EntityInsertAdapter<TeamDTO>() {
      protected override fun createQuery(): String =
          "INSERT INTO `TeamDTO` (`room_id`,`team_name`,`team_id`,`time`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TeamDTO) {
        statement.bindText(1, entity.room)
        statement.bindText(2, entity.name)
        // Bind indices are 1-based and follow the column list; the Int id is widened to Long here
        // and narrowed back with toInt() when read.
        statement.bindLong(3, entity.id.toLong())
        statement.bindLong(4, entity.time)
      }
    }, object : EntityDeleteOrUpdateAdapter<TeamDTO>() {
      protected override fun createQuery(): String =
          "UPDATE `TeamDTO` SET `room_id` = ?,`team_name` = ?,`team_id` = ?,`time` = ? WHERE `room_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TeamDTO) {
        statement.bindText(1, entity.room)
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.id.toLong())
        statement.bindLong(4, entity.time)
        // The fifth placeholder is the WHERE key, so the row whose room_id equals entity.room is
        // rewritten; a TeamDTO for room r1 replaces r1's team and leaves other rooms' rows alone.
        statement.bindText(5, entity.room)
      }
    })
  }

  public override suspend fun upsertTeam(team: TeamDTO): Unit = performSuspending(__db, false,
      true) { _connection ->
    __upsertAdapterOfTeamDTO.upsert(_connection, team)
  }

  public override fun observeTeams(roomId: String): Flow<TeamDTO?> {
    val _sql: String = "SELECT * FROM teamdto WHERE room_id = ?"
    return createFlow(__db, false, arrayOf("teamdto")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, roomId)
        // Columns are found by name because of SELECT *, so their order does not matter; a missing
        // column throws rather than reading a wrong one.
        val _columnIndexOfRoom: Int = getColumnIndexOrThrow(_stmt, "room_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "team_name")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "team_id")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        // Only the first row is read: a false step() means no team for the room, and the flow
        // emits null.
        val _result: TeamDTO?
        if (_stmt.step()) {
          val _tmpRoom: String
          _tmpRoom = _stmt.getText(_columnIndexOfRoom)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          _result = TeamDTO(_tmpRoom,_tmpName,_tmpId,_tmpTime)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM teamdto"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step() executes the DELETE, and the statement is closed in finally even if that step
        // throws.
        _stmt.step()
        Unit
      } finally {
        _stmt.close()
      }
    }
  }
}
