/*
 * Joins the room for the current config. On success it replaces the message list with the join
 * response and loads the stored favourite team. On failure it shows the login dialog.
 */
package com.valrino.feature.chat

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Failure
import result.Success

internal suspend fun ChatViewModel.JoinRoomSuspend() {
    when (val result = chatSocketUseCase.joinRoom(chatConfig)) {
        is Success -> {
            val join = result.value
            val history = messageBuffer
            // This runs as a separate coroutine, so the history update below does not wait for the
            // favourite lookup.
            viewModelScope.launch { LoadFavouriteTeamSuspend() }
            history.clear()
            history.addAll(join.messages)
            uiState.update { it.copy(term = chatConfig.terms, messages = history.toPersistentList()) }
        }

        is Failure -> {
            // startLoading is passed as the dialog's callback.
            showLoginDialog(::startLoading)
            return
        }
    }
}
