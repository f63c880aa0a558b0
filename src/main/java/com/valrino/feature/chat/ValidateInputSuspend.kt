/*
 * Accepts a text-field edit only when it fits the configured character limit. Longer input is
 * rejected with a warning snackbar.
 */
package com.valrino.feature.chat

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.update
import app.chat.state.SnackbarState
import com.valrino.R
import util.localizeDigits

internal suspend fun ChatViewModel.ValidateInputSuspend(value: TextFieldValue) {
    // With a maxCharacter of 200, 200 characters pass and 201 are refused, which leaves the
    // previous value in state.
    if (value.text.length > chatConfig.maxCharacter) {
        // The limit is passed through localizeDigits before it is shown.
        eventChannel.trySend(
            SnackbarState(
                message = localizeDigits(getString(R.string.max_length_error, chatConfig.maxCharacter)),
                icon = R.drawable.ic_warning_triangle,
            ),
        )
    } else {
        uiState.update { it.copy(value = value) }
    }
}
