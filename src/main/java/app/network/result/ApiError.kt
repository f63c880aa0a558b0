package app.network.result

/** Error side of a call result: an HTTP error, a transport failure or any other failure. */
sealed class ApiError
