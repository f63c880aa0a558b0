package result

import app.network.result.ApiError

/** Outcome of a call: [Success] with its value or [Failure] with its error. */
sealed class Result<out E, out T>

/** Successful outcome holding [value]. */
data class Success<out T>(val value: T) : Result<Nothing, T>() {
    /** The value, under the name some callers read. */
    val data: T get() = value
}

/** Failed outcome holding [error]. */
data class Failure<out E>(val error: E) : Result<E, Nothing>() {
    /** The error, under the name some callers read. */
    val exception: E get() = error
}

/** Result of an API call whose error is an [ApiError]. */
typealias Result2<T> = Result<ApiError, T>

/** Result of an API call whose error is an [ApiError]. */
typealias ApiResult<T> = Result<ApiError, T>

/**
 * These are the same classes under the API names, so is-checks on either name match.
 */
typealias ApiSuccess<T> = Success<T>

typealias ApiFailure<E> = Failure<E>

/** Maps the value of a success; a failure is passed on unchanged. */
inline fun <E, T, R> Result<E, T>.map(transform: (T) -> R): Result<E, R> = when (this) {
    is Success -> Success(transform(value))
    is Failure -> this
}

/** Chains a further call on success; a failure is passed on unchanged. */
inline fun <E, T, R> Result<E, T>.flatMap(transform: (T) -> Result<E, R>): Result<E, R> = when (this) {
    is Success -> transform(value)
    is Failure -> this
}

/** Runs [action] with the value on success and returns this result. */
inline fun <E, T> Result<E, T>.onSuccess(action: (T) -> Unit): Result<E, T> {
    // For example, Success(2).onSuccess { log(it) }.map { it + 1 } runs the action and then gives
    // Success(3).
    if (this is Success) action(value)
    return this
}

/** Runs [action] with the error on failure and returns this result. */
inline fun <E, T> Result<E, T>.onFailure(action: (E) -> Unit): Result<E, T> {
    // A failure keeps its error; if the action throws, the chain stops here.
    if (this is Failure) action(error)
    return this
}
