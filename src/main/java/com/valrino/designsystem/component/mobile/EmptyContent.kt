/*
 * Full-size placeholders for screens with nothing to show: a centred no-data label, and a failure
 * message with a retry button below it. Both take their text colours and styles from the app
 * theme.
 */
package com.valrino.designsystem.component.mobile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography

/** A screen with nothing to show: the no-data message centred in the space given. */
@Composable
fun EmptyContent(modifier: Modifier = Modifier) {
    // The caller's modifier comes first and `fillMaxSize` is added after it, so the label is
    // centred in whatever space is left.
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // 16dp padding keeps the text off the edges on narrow screens.
        NoDataLabel(PaddingValues(16.dp))
    }
}

/** A failed load: [message] above the retry button that calls [onRefreshNetwork]. */
@Composable
fun NetworkErrorContent(
    message: String,
    modifier: Modifier = Modifier,
    onRefreshNetwork: () -> Unit,
) {
    // There is no vertical arrangement, so the message and button sit at the top, centred across
    // the width.
    Column(modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = message,
            modifier = Modifier.padding(bottom = 12.dp),
            color = LocalAppColors.current.secondaryText,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body,
        )
        // The button gets a fresh `Modifier`, so the caller's modifier shapes only the column and
        // never the button.
        RetryButton(onClick = onRefreshNetwork, modifier = Modifier)
    }
}
