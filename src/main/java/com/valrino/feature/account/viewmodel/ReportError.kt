/*
 * Forwards an error's message to ReferralViewModel's event channel.
 */
package com.valrino.feature.account.viewmodel

import app.ui.state.ErrorMessage

internal suspend fun ReferralViewModel.reportError(e: Throwable) {
    // A null message is sent as the text "null".
    eventChannel.send(ErrorMessage(e.message.toString()))
}
