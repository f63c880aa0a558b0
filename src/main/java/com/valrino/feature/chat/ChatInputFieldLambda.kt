/*
 * Asks the ban use case to clear old bans, passing a three-hour expiry in milliseconds and the
 * current wall-clock time.
 */
package com.valrino.feature.chat

import java.util.concurrent.TimeUnit

internal class ChatInputFieldLambda(
    private val viewModel: ChatViewModel
) {
    suspend operator fun invoke() {
        viewModel.banUseCase.clearOldBans(
            expiry = TimeUnit.HOURS.toMillis(3),
            current = System.currentTimeMillis()
        )
    }
}
