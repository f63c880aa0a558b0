/*
 * Requests a verify code from the remote source and maps its code, QR URL and text into GetCode. A
 * failure is returned as the same object, so its error reaches the caller as received.
 */
package com.valrino.domain.user.usecase

import com.valrino.data.user.repository.UserInfoRepository
import com.valrino.domain.user.model.GetCode
import result.Failure
import result.Result2
import result.Success

class GetCodeUseCase(private val repository: UserInfoRepository) {
    suspend fun getCode(): Result2<GetCode> =
        when (val result = repository.remoteDataSource.getVerifyCode()) {
            is Success -> {
                val response = result.data
                Success(GetCode(response.code, response.qrURL, response.text))
            }
            is Failure<*> -> result
        }
}
