/*
 * Wraps the username in an UpdateUserNameRequest, sends it through changeUsernameChat on the
 * remote API, and returns a Failure unchanged.
 */
package com.valrino.domain.user.usecase

import com.valrino.data.user.model.request.UpdateUserNameRequest
import com.valrino.data.user.repository.UserInfoRepository
import com.valrino.domain.user.model.UpdateUserName
import result.Failure
import result.Result2
import result.Success

class UpdateUserNameUseCase(private val repository: UserInfoRepository) {

    suspend fun updateUserName(username: String): Result2<UpdateUserName> {
        return when (val result = repository.remoteDataSource.api.changeUsernameChat(UpdateUserNameRequest(username))) {
            is Failure -> result
            is Success -> {
                // The response status is negated into UpdateUserName, so a false status yields
                // true, alongside the response message.
                Success(UpdateUserName(result.data.status.not(), result.data.message))
            }
        }
    }
}
