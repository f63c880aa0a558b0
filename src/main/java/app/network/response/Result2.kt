package app.network.response

/** The call result the Retrofit APIs return: result.Result. */
typealias Result2<E, T> = result.Result<E, T>
