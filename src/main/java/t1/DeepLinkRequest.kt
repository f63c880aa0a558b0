// navigation's NavDeepLinkRequest for a link, under the name the app's deep-link code uses.
package t1

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest

/** The request navigation builds for [uri] alone (no action, no MIME type). */
fun DeepLinkRequest(uri: Uri): NavDeepLinkRequest = NavDeepLinkRequest.Builder.fromUri(uri).build()
