package androidx.room.driver

import app.room.holder.DatabaseRef
import com.norbevex.toori.domain.model.Toori
import com.norbevex.toori.domain.usecase.MappingFlow
import kotlinx.coroutines.flow.Flow

/**
 * Observes one stored toori through the toori DAO [dao] (the toori detail use case).
 */
class AppCrab(private val dao: DatabaseRef) {
    /** The toori with [id] as a Toori, again on each table change. */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(id: Long): Flow<Toori> = MappingFlow(dao.getById(id), 0) as Flow<Toori>
}
