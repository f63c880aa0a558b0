package com.norbevex.crab.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.norbevex.crab.data.model.CrabDTO
import kotlinx.coroutines.flow.Flow

/**
 * Reads the stored crabs of [com.norbevex.crab.data.local.CrabDatabase].
 */
@Dao
interface CrabDao {
    /** Every stored crab; emits again on each change to the table. */
    @Query("SELECT * FROM crabdto")
    fun getAll(): Flow<List<CrabDTO>>
}
