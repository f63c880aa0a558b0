package com.valrino.feature.chat

import result.Result

/**
 * Success with true shows the login dialog; false marks the network as off.
 */
internal class ChatStatusLambda(private val viewModel: ChatViewModel) {
    suspend operator fun invoke() {
        when (val res = viewModel.statusUseCase(viewModel.chatConfig.roomId)) {
            is Result.Success -> {
                if (res.value) viewModel.showLoginDialog(viewModel.followUseCase::invoke)
                else viewModel.onNetworkStateChanged(false)
            }

            is Result.Failure -> {
                // On failure the dialog retries via checkChatStatus.
                viewModel.showLoginDialog(viewModel::checkChatStatus)
            }
        }
    }
}
