package app.network.error

import app.network.result.ApiError
import app.network.result.HttpError
import app.network.result.IOError
import app.network.result.UnexpectedCallError

/** The text logged for a failed call: the HTTP code and message, or the cause's message. */
fun ApiError.toMessage(): String = when (this) {
    is HttpError -> "$code $message"
    is IOError -> cause.toString()
    is UnexpectedCallError -> cause.toString()
}
