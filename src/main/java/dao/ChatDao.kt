package dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.valrino.data.chat.model.data.TeamDTO
import kotlinx.coroutines.flow.Flow

/**
 * Reads and writes the favourite teams of [com.valrino.data.chat.local.ChatDatabase].
 */
@Dao
interface ChatDao {
    /** The team stored for the room, or null; emits again on each change to the table. */
    @Query("SELECT * FROM teamdto WHERE room_id = :roomId")
    fun observeTeams(roomId: String): Flow<TeamDTO?>

    /** Inserts the team, or replaces the one already stored for its room. */
    @Upsert
    suspend fun upsertTeam(team: TeamDTO)

    /** Removes every stored team. */
    @Query("DELETE FROM teamdto")
    suspend fun deleteAll()
}
