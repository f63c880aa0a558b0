package com.valrino.feature.web.viewmodel

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.norbevex.common.model.State
import com.norbevex.common.model.toSuccess
import com.valrino.domain.user.usecase.GetJwtUseCase
import com.valrino.feature.web.model.WebDestination
import com.valrino.feature.web.model.WebUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The in-app web page of a [WebDestination]: its URL with the signed-in user's JWT added as the
 * query parameter named [key], so the page knows the user. Links to the page's own host carry
 * the JWT too.
 */
class WebViewModel(
    private val key: String,
    savedStateHandle: SavedStateHandle,
    private val getJwtUseCase: GetJwtUseCase,
) : ViewModel() {
    /**
     * The destination is read from the saved state, so it survives process recreation.
     */
    private val destination = savedStateHandle.toRoute<WebDestination>()

    /**
     * Stays Loading until the JWT has been fetched.
     */
    private val mutableState = MutableStateFlow<State<WebUiState>>(State.Loading())
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            val jwt = getJwtUseCase.getJwt()
            val url = destination.url.orEmpty()
            mutableState.value = WebUiState(
                url = if (url.isEmpty()) url else withJwt(Uri.parse(url), jwt),
                jwt = jwt,
                titleRes = destination.titleRes,
            ).toSuccess()
        }
    }

    /** [uri] with the user's JWT, for a page the web view opens itself. */
    fun buildAppUrl(uri: Uri): String = withJwt(uri, state.value.data?.jwt.orEmpty())

    /**
     * The URL to load in place of [uri]: a page of the same host that lacks the JWT gets it; null
     * lets the web view load [uri] as it is.
     */
    fun shouldOverrideUrl(uri: Uri): String? {
        // Before the page has loaded nothing is overridden.
        val page = state.value.data ?: return null
        // The order matters: an opaque URI such as mailto: is rejected before getQueryParameter,
        // which throws on opaque URIs. A URI that already has [key] is loaded as is, which stops a
        // reload loop.
        if (page.jwt.isEmpty() || uri.isOpaque || uri.getQueryParameter(key) != null) return null
        // Only the page's own host gets the JWT; other hosts load without it.
        return if (uri.host == Uri.parse(page.url).host) buildAppUrl(uri) else null
    }

    private fun withJwt(uri: Uri, jwt: String): String =
        if (jwt.isEmpty() || uri.getQueryParameter(key) != null) uri.toString()
        else uri.buildUpon().appendQueryParameter(key, jwt).build().toString()
}
