package app.ui.state

/** A one-off event a screen shows once, such as a toast message. */
sealed class UiEvent
