/*
 * Checks the chat status for the configured room. A true result or a failure shows the login
 * dialog with a follow-up action; any other result reports the network as down.
 */
package com.valrino.feature.chat

import result.Failure
import result.Success

internal class ChatStatusLambda(private val viewModel: ChatViewModel) {
    suspend operator fun invoke() {
        when (val res = viewModel.emoteUseCase.fetchChatStatus(viewModel.chatConfig.roomId)) {
            is Success -> {
                // The comparison with true sends both false and null to the else branch.
                if (res.value == true) viewModel.showLoginDialog(viewModel::startLoading)
                else viewModel.onNetworkStateChanged(false)
            }

            is Failure -> {
                // Here the dialog's action re-runs the status check instead of starting to load.
                viewModel.showLoginDialog(viewModel::checkChatStatus)
            }
        }
    }
}
