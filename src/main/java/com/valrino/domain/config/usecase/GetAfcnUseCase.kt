/*
 * Reads afcn from the first emitted preference, turning a missing preference or a missing value
 * into an empty string.
 */
package com.valrino.domain.config.usecase

import com.valrino.data.config.repository.ConfigRepository
import com.valrino.domain.config.model.Afcn
import kotlinx.coroutines.flow.first

class GetAfcnUseCase (
    private val repository: ConfigRepository,
) {
    suspend fun getAfcn(): Afcn {
        val afcn = repository.getPreference().first()?.afcn.orEmpty()
        return Afcn(afcn)
    }
}
