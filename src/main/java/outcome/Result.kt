package outcome

/** result.Result with the value type first. */
typealias Result<T, E> = result.Result<E, T>

/** result.Success. */
typealias Success<T> = result.Success<T>

/** result.Failure. */
typealias Failure<E> = result.Failure<E>
