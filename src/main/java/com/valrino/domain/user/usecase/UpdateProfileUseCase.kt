/*
 * Sends name, selectedCode and mobile as an UpdateProfileRequest through the remote API and wraps
 * the reply in an UpdateProfile; the two nullable values are passed on as given.
 */
package com.valrino.domain.user.usecase

import com.valrino.data.user.model.request.UpdateProfileRequest
import com.valrino.data.user.repository.UserInfoRepository
import com.valrino.domain.user.model.UpdateProfile
import result.Failure
import result.Result2
import result.Success

class UpdateProfileUseCase(private val repository: UserInfoRepository) {

    suspend fun updateProfile(name: String, selectedCode: String?, mobile: String?): Result2<UpdateProfile> {
        return when (val result = repository.remoteDataSource.api.updateProfile(UpdateProfileRequest(name, selectedCode, mobile))) {
            is Failure -> result
            is Success -> {
                // The first UpdateProfile value is the inverse of the response status, so true
                // becomes false; the message is passed through unchanged.
                Success(UpdateProfile(result.data.status.not(), result.data.message))
            }
        }
    }
}
