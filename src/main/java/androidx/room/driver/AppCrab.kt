package androidx.room.driver

import app.room.holder.DatabaseRef
import com.norbevex.toori.domain.model.Toori
import com.norbevex.toori.domain.usecase.TooriDtoToDomainCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Observes one stored toori through the toori DAO [dao] (the toori detail use case).
 */
class AppCrab(private val dao: DatabaseRef) {
    /** The toori with [id] as a Toori, again on each table change. */
    operator fun invoke(id: Long): Flow<Toori> = flow {
        dao.getById(id).collect(TooriDtoToDomainCollector(this))
    }
}
