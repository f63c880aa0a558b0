/*
 * Returns the stored advertising id, and fetches it from the repository only when the stored value
 * is missing or empty; a failed fetch yields an empty id.
 */
package com.valrino.domain.config.usecase

import com.valrino.data.config.repository.ConfigRepository
import com.valrino.domain.config.model.AdId
import kotlinx.coroutines.flow.first

class GetAdIdUseCase (
    private val repository: ConfigRepository,
) {
    suspend fun getAdId(): AdId {
        val adId = repository.getPreference().first()?.adid
        return if (adId.isNullOrEmpty()) {
            val result = repository.fetchAdvertisingId()
            AdId(id = result.getOrNull() ?: "")
        } else {
            AdId(id = adId)
        }
    }
}
