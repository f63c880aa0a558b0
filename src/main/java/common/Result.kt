package common

import app.network.result.ApiError

/** result.Result of an API call whose error is an ApiError. */
typealias Result2<T> = result.Result<ApiError, T>

/** result.Success. */
typealias Success<T> = result.Success<T>

/** result.Failure. */
typealias Failure<E> = result.Failure<E>
