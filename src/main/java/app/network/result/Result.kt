package app.network.result

/** result.Success under the name the detail view models import. */
typealias Success<T> = result.Success<T>

/** result.Failure under the name the detail view models import. */
typealias Failure<E> = result.Failure<E>
