/*
 * Renders the rate prompt as a Material 3 modal bottom sheet: a message followed by a column of
 * full-width buttons, coloured and typeset from the app theme locals.
 */
package dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbevex.sport.R
import com.valrino.designsystem.component.mobile.LabelButton
import com.valrino.designsystem.component.mobile.StyledButton
import com.valrino.designsystem.component.mobile.TextActionButton
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The rate-app prompt as a bottom sheet: rate calls [onYesClick], later or closing the sheet
 * [onDismiss], and, when [showExtraButton], never-ask-again [onNeverClick].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showConfirmDialog(
    onDismiss: () -> Unit,
    onYesClick: () -> Unit,
    showExtraButton: Boolean,
    onNeverClick: () -> Unit,
    modifier: Modifier?,
) {
    val colors = LocalAppColors.current
    // A null modifier falls back to the empty Modifier; the sheet's background comes from the
    // theme's background colour.
    ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier ?: Modifier, containerColor = colors.background) {
        // Items sit 12dp apart inside 16dp padding, centred horizontally.
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.rate_message), color = colors.bodyText, style = LocalAppTypography.current.body)
            StyledButton(stringResource(R.string.rate_now), colors.buttonBase, Modifier.fillMaxWidth(), onClick = onYesClick)
            // Later reuses onDismiss, so the caller cannot tell this button from a swipe or
            // outside tap that closes the sheet.
            LabelButton(stringResource(R.string.rate_later), colors.primaryText, Modifier.fillMaxWidth(), onClick = onDismiss)
            // Without showExtraButton the sheet offers only rate and later, and onNeverClick is
            // never called.
            if (showExtraButton) {
                TextActionButton(text = stringResource(R.string.rate_never), onClick = onNeverClick)
            }
        }
    }
}
