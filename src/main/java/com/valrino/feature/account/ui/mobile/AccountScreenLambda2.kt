/*
 * Renders one of two referral screen bodies, chosen by the index fixed at construction. Index 0
 * treats the argument as an ApiError and shows an error view with retry. Any other index treats it
 * as a ReferralState and shows the referral header and content in a centered, padded column.
 * Callers must pass the value type that matches the index.
 */
package com.valrino.feature.account.ui.mobile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valrino.feature.account.viewmodel.ReferralViewModel
import app.network.result.ApiError
import app.ui.state.ReferralState

internal class AccountScreenLambda2(
    private val index: Int,
    private val contentPadding: PaddingValues,
    private val referralViewModel: ReferralViewModel
) {
    @Composable
    operator fun invoke(it: Any?) {
        when(index) {
            0 -> {
                val error = it as ApiError
                val modifier = Modifier.padding(contentPadding)
                val message = errorMessage(error)
                // Retry calls onRefresh on the same view model that this class was given.
                ErrorView(message, modifier, onRetry = referralViewModel::onRefresh)
            }
            else -> {
                val data = it as ReferralState
                Column(
                    modifier = Modifier.padding(contentPadding).padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    ReferralHeader(null)
                    ReferralContent(data, referralViewModel::onReferralCopyClick, null)
                }
            }
        }
    }
}
