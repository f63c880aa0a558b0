package com.valrino.feature.account.ui.mobile

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.network.result.ApiError
import app.ui.state.CodeDetails
import com.norbevex.common.model.State
import com.valrino.feature.account.viewmodel.AccountViewModel2
import com.valrino.feature.account.viewmodel.saveUserSession
import com.valrino.feature.account.viewmodel.toText
import common.LoadingIndicator
import kotlinx.coroutines.launch
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The login screen: on a phone the config's login page in a WebView, whose sampleapp://login
 * redirect saves the session; on other devices the code to confirm and its text. [onLoginSuccess]
 * runs once the login is validated.
 */
@Composable
internal fun LoginScreen(
    onLoginSuccess: () -> Unit,
    topBar: @Composable () -> Unit = {},
    viewModel: AccountViewModel2? = null,
) {
    // A passed view model is used as is; otherwise one comes from the current ViewModelStoreOwner.
    val loginViewModel = viewModel ?: viewModel<AccountViewModel2>()
    val state by loginViewModel.state.collectAsState()
    // OnLoginEffect gets the state holder rather than the lambda, so it always calls the caller's
    // latest callback.
    val latestOnLogin = rememberUpdatedState(onLoginSuccess)
    Column(Modifier.fillMaxSize().background(LocalAppColors.current.background)) {
        topBar()
        when (val current = state) {
            is State.Success -> {
                // A Success state must carry data; a null fails here.
                val details = current.data!!
                OnLoginEffect(details, latestOnLogin)
                // The config picks the flow: a WebView login on a phone, a code to enter
                // elsewhere.
                if (loginViewModel.config.isMobile()) {
                    LoginWebView(details.link) { loginViewModel.onLoginRedirect(it) }
                } else {
                    LoginCode(details)
                }
            }
            is State.Error -> Text(
                (current.error as? ApiError)?.toText(LocalContext.current).orEmpty(),
                Modifier.padding(24.dp), color = LocalAppColors.current.primaryText,
            )
            else -> LoadingIndicator()
        }
    }
}

/** The login page; links to sampleapp://login reach [onLoginRedirect] instead of loading. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun LoginWebView(link: String, onLoginRedirect: (Uri) -> Unit) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // The login page is loaded with JavaScript on, which is why the lint check is
                // suppressed.
                settings.javaScriptEnabled = true
                // The client is set before loadUrl, so the first load and every redirect pass
                // through it.
                webViewClient = LoginRedirectClient(onLoginRedirect)
                // The factory runs once and there is no update block, so a later change of link
                // does not reload the page.
                loadUrl(link)
            }
        },
        modifier = Modifier.fillMaxSize(),
    )
}

/** The device code and the text that says where to enter it. */
@Composable
fun LoginCode(details: CodeDetails) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(details.description, color = LocalAppColors.current.bodyText, style = LocalAppTypography.current.body)
        Text(
            details.code, Modifier.padding(top = 16.dp),
            color = LocalAppColors.current.primaryText, style = LocalAppTypography.current.heading,
        )
    }
}

/** The login redirect: a link with a jwt saves the session with its userid and luser. */
internal fun AccountViewModel2.onLoginRedirect(uri: Uri) {
    // A redirect without a jwt is ignored and saves nothing.
    val jwt = uri.getQueryParameter("jwt") ?: return
    // A missing luser or userid is saved as an empty string.
    val luser = uri.getQueryParameter("luser").orEmpty()
    val userId = uri.getQueryParameter("userid").orEmpty()
    // Launched in viewModelScope, so the save continues through recomposition and ends only when
    // the view model is cleared.
    viewModelScope.launch { saveUserSession(jwt, userId, luser) }
}
