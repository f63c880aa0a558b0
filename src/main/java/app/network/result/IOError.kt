/*
 * An API error that wraps the IOException of a failed call.
 */
package app.network.result

import java.io.IOException

data class IOError(val cause: IOException) : ApiError()
