/*
 * Chooses the account screen body from the index fixed at construction, and applies the content
 * padding in both cases.
 */
package com.valrino.feature.account.ui.mobile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import common.LoadingIndicator
import app.ui.state.AccountUiState
import com.norbevex.common.model.State

private class ContentLambda(
    private val index: Int,
    private val contentPadding: PaddingValues,
) {
    @Composable
    operator fun invoke(value: Any?) {
        when (index) {
            2 -> {
                // Index 2 expects a success State and renders the AccountUiState it holds.
                val data = value as State.Success<AccountUiState>
                // The success state must carry non-null data.
                AccountContent(data.data!!, Modifier.padding(contentPadding))
            }
            else -> {
                // Every other index shows a loading indicator.
                LoadingIndicator(Modifier.padding(contentPadding))
            }
        }
    }
}
