package com.valrino.feature.account.ui.mobile

import android.widget.Toast
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.state.ErrorMessage
import app.ui.state.UiEvent
import com.norbevex.sport.R
import com.valrino.designsystem.component.mobile.TitleHeader
import kotlinx.coroutines.flow.Flow
import theme.LocalAppColors

/** The account screens' top bar: a back button and the screen's title. */
@Composable
fun AccountTopBar(title: String, onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(
                painterResource(R.drawable.ic_arrow_back), stringResource(R.string.account_back),
                Modifier.size(24.dp), tint = LocalAppColors.current.primaryText,
            )
        }
        TitleHeader(title)
    }
}

/** Shows each message a view model sends as a toast while the screen is on. */
@Composable
fun MessageToasts(events: Flow<UiEvent>) {
    val context = LocalContext.current
    // Keyed on the flow, so collection restarts only when a different flow is passed, and it stops
    // when this leaves composition. Events sent while the screen is off are not toasted here.
    LaunchedEffect(events) {
        // Only ErrorMessage events become toasts; every other UiEvent is ignored.
        events.collect { if (it is ErrorMessage) Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show() }
    }
}
