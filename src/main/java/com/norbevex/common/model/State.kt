@file:JvmName("StateKt")

package com.norbevex.common.model

/**
 * The loading, success, error or empty state of a screen's data.
 */
sealed class State<out T>(val data: T? = null, val error: Any? = null) {
    /** Data is loading; [message] is shown meanwhile, if any. */
    class Loading<out T>(val message: String? = null) : State<T>() {
        /**
         * Always true; only Loading declares it, so it can be read only through a Loading
         * reference.
         */
        val loading: Boolean get() = true
    }

    /** Data has loaded. */
    class Success<out T>(data: T) : State<T>(data)

    /** Loading failed with [error]: an exception or a screen's own error model. */
    class Error<out T>(error: Any?) : State<T>(error = error)

    /** There is nothing to show. */
    class Empty<out T> : State<T>()
}

/** Wraps this value as a [State.Success]. */
fun <T> T.toSuccess(): State<T> = State.Success(this)

/** Wraps this error as a [State.Error]. */
fun <T> Any.toError(): State<T> = State.Error(this)
