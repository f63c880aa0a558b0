package com.valrino.feature.account.ui.mobile

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

// Catches the login redirect link and passes it on instead of loading it.
internal class LoginRedirectClient(
    private val onLoginRedirect: (Uri) -> Unit,
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest,
    ): Boolean {
        val uri = request.url
        // Only links with scheme "sampleapp" and host "login" are intercepted; scheme and host
        // must both match exactly.
        if (uri.scheme == "sampleapp" && uri.host == "login") {
            onLoginRedirect(uri)
            // Returning true stops the WebView from loading the link, while false lets it load
            // normally.
            return true
        }
        return false
    }
}
