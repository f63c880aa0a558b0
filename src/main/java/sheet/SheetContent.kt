package sheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valrino.designsystem.R
import com.valrino.designsystem.component.mobile.TextActionButton

/** The photo sheet: take a photo, pick one from the gallery and, when [canRemove], remove it. */
@Composable
fun SheetContent(
    onCamera: () -> Unit,
    onGallery: () -> Unit,
    canRemove: Boolean,
    onRemove: () -> Unit,
) {
    // Only the camera entry carries an icon.
    TextActionButton(text = stringResource(R.string.sheet_camera), iconRes = R.drawable.ic_camera, onClick = onCamera)
    TextActionButton(text = stringResource(R.string.sheet_gallery), onClick = onGallery)
    // Without canRemove the sheet offers just the camera and gallery entries.
    if (canRemove) {
        TextActionButton(text = stringResource(R.string.sheet_remove), onClick = onRemove)
    }
}
