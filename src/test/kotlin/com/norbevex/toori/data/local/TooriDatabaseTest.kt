/*
 * Checks the toori Room database through an in-memory instance. Rows are written with raw SQL
 * through a writer connection, bypassing the DAO. They are then read back through the DAO's flows
 * and through the two use-case classes that map rows to Toori. A second test collects the list
 * flow into a channel to show it emits again after a write.
 */
package com.norbevex.toori.data.local

import androidx.room.Room
import androidx.room.driver.AppCrab
import androidx.room.useWriterConnection
import com.norbevex.crab.domain.usecase.CrabRepositoryProvider
import com.norbevex.toori.data.model.TooriDTO
import com.norbevex.toori.domain.model.Toori
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TooriDatabaseTest {
    // Built as ProviderFactory builds "toori", kept in memory.
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TooriDatabase::class.java).build()

    @After
    fun tearDown() = db.close()

    /**
     * The id is left out of the insert, so on an empty database the first call gets id 1 and the
     * second id 2.
     */
    private suspend fun insert(message: String, date: Long) = db.useWriterConnection { transactor ->
        transactor.usePrepared("INSERT INTO `TooriDTO` (`message`,`header`,`trace`,`date`) VALUES (?,?,?,?)") {
            it.bindText(1, message)
            it.bindText(2, "GET /api")
            it.bindText(3, "trace of $message")
            it.bindLong(4, date)
            it.step()
        }
    }

    @Test
    fun storedTooriIsReadBackThroughTheDao() = runBlocking {
        insert("older", 1_000L)
        insert("newer", 2_000L)

        val all = db.dao().getAll().first()

        // The newer date comes first, so the list is ordered by date descending and not by insert
        // order.
        assertEquals(listOf("newer", "older"), all.map { it.message })
        assertEquals(TooriDTO(1L, "older", "GET /api", "trace of older", 1_000L), db.dao().getById(1L).first())
        // Id 3 was never inserted, so the detail flow emits null instead of failing.
        assertNull(db.dao().getById(3L).first())
        // The list and detail use cases map the same rows to Toori.
        assertEquals(listOf(2L, 1L), CrabRepositoryProvider(db.dao(), 1)().first().map { it.id })
        // Toori takes its fields in a different order from TooriDTO: id, date, trace, header,
        // message.
        assertEquals(Toori(1L, 1_000L, "trace of older", "GET /api", "older"), AppCrab(db.dao())(1L).first())
    }

    @Test
    fun listEmitsAgainAfterAnInsert() = runBlocking {
        val emissions = db.dao().getAll().produceIn(this)
        // The first emission is the empty table, read before any insert.
        assertEquals(emptyList<TooriDTO>(), withTimeout(5_000) { emissions.receive() })

        insert("first", 1_000L)

        assertEquals(listOf("first"), withTimeout(5_000) { emissions.receive() }.map { it.message })
        // Cancelling the channel stops its producer, without which runBlocking would wait for it
        // forever.
        emissions.cancel()
    }
}
