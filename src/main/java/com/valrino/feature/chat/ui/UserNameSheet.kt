/*
 * Shows a bottom sheet where the user edits their chat username. It reads the view model's UI
 * state as Compose state and switches between two views on its saved flag. Typing goes to
 * onValueChange, which clears the saved flag, so an edit after a save brings the edit view back.
 * The change button calls onChangeClick.
 */
package com.valrino.feature.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valrino.core.model.chat.ChatConfig
import com.valrino.feature.chat.R
import com.valrino.feature.chat.viewmodel.UserNameViewModel
import com.valrino.feature.chat.viewmodel.onChangeClick
import com.valrino.feature.chat.viewmodel.onValueChange
import factory.assistedViewModel
import theme.LocalAppColors

/**
 * The chat username sheet: the typed name with its check, and the change button; once saved, the
 * new name and a close button. [onDismiss] closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserNameSheet(config: ChatConfig, onDismiss: () -> Unit, viewModel: UserNameViewModel? = null) {
    // A passed-in view model is used as is. Otherwise the assisted factory builds one from config,
    // with config.roomId as the key.
    val userName = viewModel ?: assistedViewModel<UserNameViewModel, (ChatConfig) -> UserNameViewModel>(config.roomId) { it(config) }
    // Collecting the flow as state means every state update recomposes the sheet.
    val state by userName.uiState.collectAsState()
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // When the saved flag is set, the field's text is shown as plain text and the button
            // only closes the sheet.
            if (state.isSaved) {
                Text(state.field.text, color = LocalAppColors.current.textPrimary)
                Button(onClick = onDismiss, Modifier.fillMaxWidth()) { Text(stringResource(R.string.chat_username_close)) }
            } else {
                TextField(state.field, userName::onValueChange, Modifier.fillMaxWidth(), singleLine = true, isError = state.isError)
                // The reason line is hidden while the reason is empty.
                if (state.reason.isNotEmpty()) Text(state.reason, color = LocalAppColors.current.secondaryText)
                // Each condition alone disables the button. A blank name such as "  ", an error, a
                // running check or a running save all leave it greyed. onChangeClick sets saving
                // first, so the button stays disabled while that flag is set.
                Button(
                    onClick = userName::onChangeClick,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = state.field.text.isNotBlank() && !state.isError && !state.validating && !state.saving,
                ) { Text(stringResource(R.string.chat_username_action)) }
            }
        }
    }
}
