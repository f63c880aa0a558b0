/*
 * A snackbar request sent as a chat UI event, carrying its text, optional action and icon.
 */
package app.chat.state

data class SnackbarState(
    val message: String,
    val actionLabel: String? = null,
    val withDismissAction: Boolean = false,
    val duration: androidx.compose.material3.SnackbarDuration = when {
        /**
         * An action label defaults the snackbar to Indefinite so it waits for the action; without
         * one it is Short.
         */
        actionLabel != null -> androidx.compose.material3.SnackbarDuration.Indefinite
        else -> androidx.compose.material3.SnackbarDuration.Short
    },
    val callAction: (() -> Unit)? = null,
    val icon : Int? = null
) : ChatUiEvent()
