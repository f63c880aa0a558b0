/*
 * Reads the login URL from the first emitted preference and wraps it as a LoginUrl, using an empty
 * link when none is stored.
 */
package com.valrino.domain.config.usecase

import com.valrino.data.config.repository.ConfigRepository
import com.valrino.domain.config.model.LoginUrl
import kotlinx.coroutines.flow.first

class GetLoginUrlUseCase(
    private val repository: ConfigRepository,
) {
    suspend fun getLoginUrl(): LoginUrl {
        val loginUrl = repository.getPreference().first()?.loginUrl.orEmpty()
        return LoginUrl(link = loginUrl)
    }
}
