/*
 * Replaces the view model's state with a success holding the login link from appConfigUseCase.
 */
package com.valrino.feature.account.viewmodel

import com.norbevex.common.model.toSuccess
import app.ui.state.CodeDetails

internal suspend fun AccountViewModel2.loadLoginUrl() {
    stateFlow.value = CodeDetails(
        link = appConfigUseCase.getLoginUrl().link,
    ).toSuccess()
}
