/*
 * Wraps three UserApi calls and strips the NetworkResponse envelope. On Success it rewraps only
 * the attributes payload. On Failure it returns the same ApiError result unchanged.
 */
package com.valrino.data.user.remote

import com.valrino.data.user.model.response.GetCodeResponse
import com.valrino.data.user.model.response.UserInfoResponse
import com.valrino.data.user.model.response.VerifyCodeResponse
import app.network.result.ApiError
import result.Failure
import result.Result
import result.Success

class UserRemoteDataSource(val api: UserApi) {

    suspend fun getVerifyCode(): Result<ApiError, GetCodeResponse> {
        // The Failure branch can be returned as is because its error type already matches; only
        // the success value needs rebuilding.
        return when (val result = api.getVerifyCode()) {
            is Success -> Success(result.value.attributes)
            is Failure -> result
        }
    }

    suspend fun getUserInfo(): Result<ApiError, UserInfoResponse> {
        return when (val result = api.getUserInfo()) {
            is Success -> Success(result.value.attributes)
            is Failure -> result
        }
    }

    /**
     * The code is placed into the request path as given, with no checking here.
     */
    suspend fun verifyCode(code: String): Result<ApiError, VerifyCodeResponse> {
        return when (val result = api.syncAccountVerifyCode(code)) {
            is Success -> Success(result.value.attributes)
            is Failure -> result
        }
    }
}
