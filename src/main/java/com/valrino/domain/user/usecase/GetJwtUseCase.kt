/*
 * Suspends for the first stored user emission and returns its jwt, or an empty string when the
 * user or the jwt is null.
 */
package com.valrino.domain.user.usecase

import com.valrino.data.user.repository.UserInfoRepository
import kotlinx.coroutines.flow.first

class GetJwtUseCase(private val repository: UserInfoRepository) {

    suspend fun getJwt(): String {
        return repository.getUserData().first()?.jwt.orEmpty()
    }
}
