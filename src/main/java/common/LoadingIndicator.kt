package common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.LocalAppColors

/** A screen's loading state: a progress spinner centred in the space given. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    // fillMaxSize takes all the space offered, so the spinner centres in the whole area rather
    // than in a wrapped box.
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = LocalAppColors.current.accent)
    }
}
