/*
 * Calls loadInitialData only when needsRefresh is exactly true. Null counts as no refresh.
 */
package com.valrino.feature.account.ui.mobile.follow

import com.valrino.feature.account.viewmodel.AccountFollowViewModel

suspend fun refreshFollowingSuspend(viewModel: AccountFollowViewModel, needsRefresh: Boolean?) {
    if (needsRefresh == true) {
        viewModel.loadInitialData()
    }
}
