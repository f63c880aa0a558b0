package com.valrino.feature.chat

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import outcome.Failure
import outcome.Success

internal suspend fun ChatViewModel.JoinRoomSuspend() {
    when (val result = chatSocketUseCase.joinRoom(chatConfig)) {
        is Success -> {
            val join = result.value
            val history = messageBuffer
            viewModelScope.launch { LoadFavouriteTeamSuspend() }
            // The buffer is replaced rather than appended, so a rejoin never duplicates history
            // already shown.
            history.clear()
            history.addAll(join.history)
            _uiState.update { it.copy(terms = chatConfig.terms, messageList = history.toPersistentList()) }
        }

        is Failure -> {
            // On failure the login dialog gets join as its retry, and no state is updated.
            showLoginDialog(::join)
            return
        }
    }
}
