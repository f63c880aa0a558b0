/*
 * Calls the repository's fetch-and-cache method and maps picture, mobile and username into a
 * Profile. A failure is returned unchanged, so the caller sees the repository's own error.
 */
package com.valrino.domain.user.usecase

import com.valrino.data.user.repository.UserInfoRepository
import com.valrino.domain.user.model.Profile
import result.Failure
import result.Result2
import result.Success

class GetProfileUseCase(private val repository: UserInfoRepository) {
    suspend fun getProfile(): Result2<Profile> =
        when (val result = repository.fetchAndCacheUserInfo()) {
            is Success -> {
                val data = result.data
                Success(Profile(data.picture, data.mobile, data.username))
            }
            is Failure<*> -> result
        }
}
