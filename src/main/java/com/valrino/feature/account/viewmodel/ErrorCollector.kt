/*
 * Sends a flow failure's message as an event on the EditProfileViewModel; a null message becomes
 * the text "null".
 */
package com.valrino.feature.account.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.ui.state.ErrorMessage

class ErrorCollector(
    private val viewModel: EditProfileViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<*>, e: Throwable) {
        viewModel.events.trySend(ErrorMessage(e.message.toString()))
    }
}
