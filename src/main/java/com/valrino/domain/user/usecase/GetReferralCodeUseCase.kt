/*
 * Calls followTeam with the given teamId and returns the first element of the response data,
 * passing a Failure through as is.
 */
package com.valrino.domain.user.usecase

import com.valrino.data.user.repository.UserInfoRepository
import result.Failure
import result.Result2
import result.Success

class GetReferralCodeUseCase(private val repository: UserInfoRepository) {

    suspend fun getReferralCode(teamId: String): Result2<String> {
        return when (val result = repository.remoteDataSource.api.followTeam(teamId)) {
            is Failure -> result
            is Success -> {
                // An empty response list throws at this index instead of producing a Failure.
                Success(result.data[0])
            }
        }
    }
}
