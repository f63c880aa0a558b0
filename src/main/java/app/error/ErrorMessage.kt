/*
 * Holds an error's title and an optional, nullable description.
 */
package app.error

data class ErrorMessage(
    val title: String,
    val description: String?,
)
