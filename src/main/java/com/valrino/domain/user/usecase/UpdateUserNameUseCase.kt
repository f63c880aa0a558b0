package com.valrino.domain.user.usecase

import com.valrino.data.user.model.request.UpdateUserNameRequest
import com.valrino.data.user.repository.UserInfoRepository
import com.valrino.domain.user.model.UpdateUserName
import result.Result

class UpdateUserNameUseCase(private val repository: UserInfoRepository) {

    suspend fun updateUserName(username: String): Result<UpdateUserName> {
        return when (val result = repository.updateUserName(UpdateUserNameRequest(username))) {
            is Result.Failure -> result
            is Result.Success -> {
                // As with profile updates, the response status is negated before wrapping it in
                // UpdateUserName.
                Result.Success(UpdateUserName(result.data.status.not(), result.data.message))
            }
        }
    }
}
