/*
 * Calls removeProfilePhoto on the remote API through the repository and maps a success into an
 * UpdateProfile; a Failure is handed back to the caller unchanged.
 */
package com.valrino.domain.user.usecase

import com.valrino.data.user.repository.UserInfoRepository
import com.valrino.domain.user.model.UpdateProfile
import result.Failure
import result.Result2
import result.Success

class CheckProfileUpdateUseCase(private val repository: UserInfoRepository) {

    suspend fun checkProfileUpdate(): Result2<UpdateProfile> {
        return when (val result = repository.remoteDataSource.api.removeProfilePhoto()) {
            is Failure -> result
            is Success -> {
                // The status is inverted here, so a true status becomes false in UpdateProfile.
                Success(UpdateProfile(result.data.status.not(), result.data.message))
            }
        }
    }
}
