package network

import app.network.result.ApiError

/** Result of an API call whose error is an [ApiError]: result.Result2 under the name the config use case reads. */
typealias NetworkResult<T> = result.Result<ApiError, T>

/**
 * Success and Failure under the names the config use case imports.
 */
typealias Success<T> = result.Success<T>

typealias Failure<E> = result.Failure<E>
