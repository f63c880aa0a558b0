/*
 * Renders a permission prompt in a modal bottom sheet. PermissionDialog opens the sheet fully
 * expanded and hosts PermissionContent, which stacks an image, a title, body text, a primary
 * button and a skip text button in a centered column. The three callbacks pass straight through:
 * the buttons call onRequestPermissionClick and onSkipClick, and the sheet calls onDismiss, so the
 * caller decides when to stop showing it.
 */
package permission.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valrino.designsystem.component.mobile.StyledButton as PrimaryButton
import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
private fun PermissionContent(
    onRequestPermissionClick: () -> Unit,
    onSkipClick: () -> Unit,
) {
    // Padding is applied before fillMaxWidth, so children get the sheet width minus 64dp, with
    // 16dp between each child.
    Column(
        modifier = Modifier
            .padding(start = 32.dp, end = 32.dp, bottom = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Square at 40% of the column width: on a 360dp sheet the column is 296dp and the image
        // about 118dp; a null description marks it as decorative for accessibility.
        Image(
            painter = painterResource(com.valrino.mobile.core.ui.R.drawable.img_notification_permission),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.4f).aspectRatio(1f),
        )
        Text(
            text = stringResource(com.valrino.core.resources.presentation.R.string.permission_title),
            color = LocalAppColors.current.textPrimary,
            fontWeight = FontWeight.Bold,
            style = LocalAppTypography.current.title,
        )
        Text(
            text = stringResource(2131886439),
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body,
        )
        // Fills the column width and only forwards the tap; requesting the permission is left to
        // the callback.
        PrimaryButton(
            stringResource(com.valrino.core.resources.presentation.R.string.permission_button),
            LocalAppColors.current.primary,
            Modifier.fillMaxWidth(),
            iconRes = 2131231030,
            onClick = onRequestPermissionClick,
        )
        // Only calls onSkipClick; the sheet stays open unless the caller stops showing it.
        TextButton(onClick = onSkipClick) {
            Text(text = stringResource(com.valrino.core.resources.presentation.R.string.permission_skip))
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PermissionDialog(
    onRequestPermissionClick: () -> Unit,
    onSkipClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Skipping the partial state opens the sheet straight to full height, and the lambda accepts
    // every state change, including swipe-to-hide.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { true },
    )
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        containerColor = LocalAppColors.current.surface,
    ) {
        PermissionContent(
            onRequestPermissionClick = onRequestPermissionClick,
            onSkipClick = onSkipClick,
        )
    }
}
