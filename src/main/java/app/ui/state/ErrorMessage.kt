/*
 * Carries a message string as a UiEvent, printed as Toast(message=...).
 */
package app.ui.state

data class ErrorMessage(val message: String) : UiEvent() {
    override fun toString(): String = "Toast(message=$message)"
}
