package com.valrino.feature.account.viewmodel

import model.ErrorMessage

internal suspend fun ReferralViewModel.reportError(e: Throwable) {
    // A null message becomes the text "null".
    eventChannel.m(ErrorMessage(e.message.toString()))
}
