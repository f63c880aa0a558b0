package Results

import app.network.result.ApiError

/** result.Result with an ApiError as its error, under the name the category use cases give it. */
typealias Result<T> = result.Result<ApiError, T>

/** result.Success. */
typealias Success<T> = result.Success<T>

/** result.Failure. */
typealias Failure<E> = result.Failure<E>
