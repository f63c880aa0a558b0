/*
 * Reloads the follow view model's initial data only when needsRefresh is true. False and null do
 * nothing.
 */
package com.valrino.feature.account.ui.mobile.follow

import com.valrino.feature.account.viewmodel.AccountFollowViewModel

suspend fun refreshFollowing(viewModel: AccountFollowViewModel, needsRefresh: Boolean?) {
    if (needsRefresh == true) {
        viewModel.loadInitialData()
    }
}
