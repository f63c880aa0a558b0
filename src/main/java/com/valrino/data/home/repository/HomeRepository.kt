/*
 * Unwraps the home API response to its attributes list on Success and passes a Failure through
 * unchanged.
 */
package com.valrino.data.home.repository

import app.network.result.ApiError
import app.compat.ValueHolder
import com.valrino.core.model.HomeDataResponse
import com.valrino.data.home.remote.HomeApi
import result.Failure
import result.Result
import result.Success

class HomeRepository(
    private val api: ValueHolder<HomeApi>,
) {

    suspend fun getAttributes(): Result<ApiError, List<HomeDataResponse>> {
        // The HomeApi is taken from the holder on every call.
        return when (val result = api.value.getAttributes()) {
            is Success -> Success(result.value.attributes)
            is Failure -> result
        }
    }
}
