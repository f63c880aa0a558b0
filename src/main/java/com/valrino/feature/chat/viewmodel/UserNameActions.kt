package com.valrino.feature.chat.viewmodel

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The typed username: shown in the field and handed to the search flow that checks it. */
fun UserNameViewModel.onValueChange(value: TextFieldValue) {
    // Any edit drops isSaved, so a name changed after saving has to be saved again.
    mutableUiState.update { it.copy(field = value, isSaved = false) }
    // Every keystroke feeds the check.
    userNameQuery.value = value.text
}

/** Saves the typed username (change_username_chat). */
fun UserNameViewModel.onChangeClick() {
    // saving is set before the coroutine starts, so the button disables at once.
    mutableUiState.update { it.copy(saving = true) }
    viewModelScope.launch { UserNameUpdateCoroutine(this@onChangeClick)() }
}
