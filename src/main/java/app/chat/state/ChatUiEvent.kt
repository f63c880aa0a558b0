package app.chat.state

/** A one-off event of the chat screen, such as a snackbar. */
sealed class ChatUiEvent
