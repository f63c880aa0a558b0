package com.valrino.domain.user.usecase

import com.valrino.data.user.repository.UserInfoRepository
import result.Result

class GetVerificationCodeUseCase(private val repository: UserInfoRepository) {

    suspend fun getVerificationCode(mobilePhone: String): Result<String> {
        return when (val result = repository.getVerificationCode(mobilePhone)) {
            is Result.Failure -> result
            is Result.Success -> {
                // Takes element 0 of the response data, so an empty list throws instead of
                // returning a Failure.
                Result.Success(result.data[0])
            }
        }
    }
}
