/*
 * Checks the favourite-team table in ChatDatabase through an in-memory Room instance. upsertTeam
 * stores one row per room, observeTeams returns that room's row or null, and deleteAll clears
 * every room.
 */
package com.valrino.data.chat.local

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.valrino.data.chat.model.data.TeamDTO
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatDatabaseTest {
    /**
     * Built in memory, so each test instance starts empty; it is closed after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), ChatDatabase::class.java
    ).build()
    private val dao = db.chatDao()

    @After
    fun close() = db.close()

    @Test
    fun favouriteTeamIsUpsertedPerRoomAndCleared() = runBlocking {
        // A room with no row emits null rather than throwing.
        assertNull(dao.observeTeams("room-1").first())

        dao.upsertTeam(TeamDTO("room-1", "Esteghlal", 7, 1000L))
        dao.upsertTeam(TeamDTO("room-2", "Sepahan", 9, 2000L))
        // A second pick in the same room replaces the first one.
        dao.upsertTeam(TeamDTO("room-1", "Persepolis", 3, 3000L))

        // Every field of the row is replaced, the timestamp 1000 becoming 3000 along with the name
        // and team number.
        assertEquals(TeamDTO("room-1", "Persepolis", 3, 3000L), dao.observeTeams("room-1").first())
        // The upsert in room-1 leaves room-2's row untouched.
        assertEquals(TeamDTO("room-2", "Sepahan", 9, 2000L), dao.observeTeams("room-2").first())

        // deleteAll clears the rows of every room, not just one.
        dao.deleteAll()
        assertNull(dao.observeTeams("room-1").first())
        assertNull(dao.observeTeams("room-2").first())
    }
}
