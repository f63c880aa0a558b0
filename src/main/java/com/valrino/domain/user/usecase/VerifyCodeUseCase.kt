/*
 * Sends a code to the remote source for verification and maps the response into a User. Failures
 * are passed through unchanged.
 */
package com.valrino.domain.user.usecase

import com.valrino.data.user.repository.UserInfoRepository
import com.valrino.domain.user.model.User
import result.Failure
import result.Result2
import result.Success

class VerifyCodeUseCase(private val repository: UserInfoRepository) {
    suspend fun verifyCode(code: String): Result2<User> =
        when (val result = repository.remoteDataSource.verifyCode(code)) {
            is Success -> {
                val body = result.data
                // A missing jwt, username or mobile number becomes an empty string, while a
                // missing id stays null. For example, id 42 becomes "42".
                Success(
                    User(
                        body.jwt ?: "",
                        body.id?.toString(),
                        body.username ?: "",
                        body.mobileNumber ?: ""
                    )
                )
            }
            is Failure<*> -> result
        }
}
