package apiresult

/** result.Success. */
typealias Success<T> = result.Success<T>

/** result.Failure. */
typealias Failure<E> = result.Failure<E>
