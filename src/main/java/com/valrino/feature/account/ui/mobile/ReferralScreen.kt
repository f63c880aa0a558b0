package com.valrino.feature.account.ui.mobile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.network.result.ApiError
import app.ui.state.ReferralState
import com.norbevex.common.model.State
import com.norbevex.sport.R
import com.valrino.designsystem.component.mobile.RetryButton
import com.valrino.designsystem.component.mobile.StyledButton
import com.valrino.feature.account.viewmodel.ReferralViewModel
import com.valrino.feature.account.viewmodel.toText
import common.LoadingIndicator
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The referral page (Screen.Referral): the invite count and the user's referral link, which the
 * copy button puts on the clipboard; a failed load shows the error with a retry.
 */
@Composable
fun ReferralScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ReferralViewModel? = null,
) {
    val referralViewModel = viewModel ?: viewModel<ReferralViewModel>()
    val state by referralViewModel.state.collectAsState()
    // Error messages from the view model show as toasts while this screen is composed.
    MessageToasts(referralViewModel.eventFlow)
    Column(modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        AccountTopBar(stringResource(R.string.menu_referral), onBack)
        val padding = PaddingValues(0.dp)
        // Any state other than Success or Error, including the initial one, shows the spinner.
        when (val current = state) {
            is State.Success -> AccountScreenLambda2(1, padding, referralViewModel)(current.data)
            is State.Error -> AccountScreenLambda2(0, padding, referralViewModel)(current.error)
            else -> LoadingIndicator()
        }
    }
}

/** The referral page's heading and what inviting brings. */
@Composable
fun ReferralHeader(modifier: Modifier?) {
    // A null modifier falls back to a plain Modifier.
    Column(modifier ?: Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.menu_referral), color = LocalAppColors.current.primaryText, style = LocalAppTypography.current.heading)
        Text(
            stringResource(R.string.referral_description), Modifier.padding(top = 8.dp),
            color = LocalAppColors.current.secondaryText, style = LocalAppTypography.current.body,
        )
    }
}

/** The invite count, the referral link and its copy button; a tap runs [onCopyClick], then copies. */
@Composable
fun ReferralContent(state: ReferralState, onCopyClick: () -> Unit, modifier: Modifier?) {
    val context = LocalContext.current
    // The link is rebuilt from the state on each composition, so the text and the copied value
    // always match.
    val link = referralLink(state)
    Column(modifier ?: Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            stringResource(R.string.referral_count, state.count), Modifier.padding(top = 24.dp),
            color = LocalAppColors.current.primaryText, style = LocalAppTypography.current.rowTitle,
        )
        Text(link, Modifier.padding(top = 16.dp), color = LocalAppColors.current.bodyText, style = LocalAppTypography.current.label)
        StyledButton(stringResource(R.string.referral_copy), LocalAppColors.current.buttonBase, Modifier.padding(top = 16.dp).fillMaxWidth()) {
            // The callback runs first, and the copy follows whatever it does.
            onCopyClick()
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only the link is copied, as plain text.
            clipboard.setPrimaryClip(ClipData.newPlainText("label", link))
        }
    }
}

/** The link carries the user's id as its ref parameter. */
fun referralLink(state: ReferralState): String = "https://www.sportsapp.example/profile?ref=${state.userId}"

/** A failed load: [message] and a retry button. */
@Composable
fun ErrorView(message: String, modifier: Modifier, onRetry: () -> Unit) {
    // Fills the space it is given and centres the message and retry button in it.
    Column(
        modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(message, color = LocalAppColors.current.primaryText, style = LocalAppTypography.current.body)
        RetryButton(onRetry, Modifier.padding(top = 16.dp))
    }
}

/** The text shown for a failed call. */
@Composable
fun errorMessage(error: ApiError): String = error.toText(LocalContext.current)
