/*
 * A non-2xx HTTP result carrying the status code, status message and error body text.
 */
package app.network.result

data class HttpError(
    val code: Int,
    val message: String,
    val body: String,
) : ApiError()
