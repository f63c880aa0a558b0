/*
 * Writes one CrabDTO row with raw SQL into an in-memory Room database. It then reads the row back
 * through the DAO's flow and through CrabRepositoryProvider, checking the column mapping at both
 * layers.
 */
package com.norbevex.crab.data.local

import androidx.room.Room
import androidx.room.useWriterConnection
import com.norbevex.crab.domain.model.Crab
import com.norbevex.crab.domain.usecase.CrabRepositoryProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrabDatabaseTest {
    // Built as ProviderFactory builds "crab", kept in memory.
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CrabDatabase::class.java).build()

    @After
    fun tearDown() = db.close()

    @Test
    fun storedCrabIsReadBackThroughTheDaoAndUseCase() = runBlocking {
        // The insert bypasses the DAO and leaves out the id column, and the row is expected back
        // with id 1. Bind indexes start at 1, and is_active 1 is expected to read as true.
        db.useWriterConnection { transactor ->
            transactor.usePrepared("INSERT INTO `CrabDTO` (`sandbox`,`product`,`is_active`) VALUES (?,?,?)") {
                it.bindText(1, "sandbox-1")
                it.bindText(2, "product-1")
                it.bindLong(3, 1L)
                it.step()
            }
        }

        assertEquals(listOf("product-1"), db.crabDao().getAll().first().map { it.product })
        assertEquals(listOf(Crab(1, "sandbox-1", "product-1", true)), CrabRepositoryProvider(db.crabDao()).get().first().toList())
    }
}
