/*
 * Form state for choosing a username: the text field plus saving, saved, validating and error
 * flags.
 */
package app.chat.state

data class UsernameState(
    val reason: String,
    val saving: Boolean,
    val isSaved: Boolean,
    val isError: Boolean,
    val validating: Boolean,
    val field: androidx.compose.ui.text.input.TextFieldValue
)
