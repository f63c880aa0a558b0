@file:JvmName("WebViewComposables")

package app.web

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The framework WebView showing [url]. A link the page follows goes to [onOverrideUrl]: a URL it
 * returns is loaded instead, null lets the web view load the link.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewContent(url: String, onOverrideUrl: (Uri) -> String?, modifier: Modifier? = null) {
    AndroidView(
        modifier = (modifier ?: Modifier).fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        val replacement = onOverrideUrl(request.url) ?: return false
                        view.loadUrl(replacement)
                        return true
                    }
                }
                loadUrl(url)
            }
        },
    )
}
