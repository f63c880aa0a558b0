package com.valrino.domain.user.usecase

import com.valrino.data.user.repository.UserInfoRepository
import result.Result

class GetReferralCodeUseCase(private val repository: UserInfoRepository) {

    suspend fun getReferralCode(teamId: String): Result<String> {
        return when (val result = repository.getReferralCode(teamId)) {
            is Result.Failure -> result
            is Result.Success -> {
                // Only the first element is returned, so an empty list throws
                // IndexOutOfBoundsException.
                Result.Success(result.data[0])
            }
        }
    }
}
