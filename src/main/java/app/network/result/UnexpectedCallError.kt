/*
 * An API error that wraps any non-IO throwable from a failed call.
 */
package app.network.result

data class UnexpectedCallError(val cause: Throwable) : ApiError()
