/*
 * Holds a text field value with an error flag and a reason string.
 */
package app.ui.state

import androidx.compose.ui.text.input.TextFieldValue

data class UserNameFieldState(
    val reason: String = "",
    val isError: Boolean = false,
    val field: TextFieldValue = TextFieldValue()
) {
    /**
     * Builds state from plain text, with no error and an empty reason.
     */
    constructor(text: String) : this(field = TextFieldValue(text = text))

    override fun toString(): String = "InputState(reason=$reason, isError=$isError, field=$field)"
}
