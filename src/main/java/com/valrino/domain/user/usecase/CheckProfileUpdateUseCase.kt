package com.valrino.domain.user.usecase

import com.valrino.data.user.repository.UserInfoRepository
import com.valrino.domain.user.model.UpdateProfile
import result.Result

class CheckProfileUpdateUseCase(private val repository: UserInfoRepository) {

    suspend fun checkProfileUpdate(): Result<UpdateProfile> {
        return when (val result = repository.checkProfileUpdate()) {
            is Result.Failure -> result
            is Result.Success -> {
                // The response status is inverted before it is passed to UpdateProfile, so a true
                // status becomes false.
                Result.Success(UpdateProfile(result.data.status.not(), result.data.message))
            }
        }
    }
}
