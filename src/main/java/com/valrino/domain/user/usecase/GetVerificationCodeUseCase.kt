/*
 * Calls unfollowTeam with the given mobilePhone value and returns the first element of the
 * response data, passing a Failure through; an empty response list throws at the index instead.
 */
package com.valrino.domain.user.usecase

import com.valrino.data.user.repository.UserInfoRepository
import result.Failure
import result.Result2
import result.Success

class GetVerificationCodeUseCase(private val repository: UserInfoRepository) {

    suspend fun getVerificationCode(mobilePhone: String): Result2<String> {
        return when (val result = repository.remoteDataSource.api.unfollowTeam(mobilePhone)) {
            is Failure -> result
            is Success -> {
                Success(result.data[0])
            }
        }
    }
}
