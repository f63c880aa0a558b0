/*
 * Keeps the app's text styles in one immutable value. A theme can provide a copy with some styles
 * replaced while the others keep these defaults.
 */
package theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text styles, provided through [LocalAppTypography]; the companion holds the fixed body and label styles. */
@Immutable
data class AppTypography(
    val heading: TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold),
    val body: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 22.sp),
    val label: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 18.sp),
    val caption: TextStyle = TextStyle(fontSize = 10.sp, lineHeight = 14.sp),
    val rowTitle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 24.sp),
    val title: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 26.sp, fontWeight = FontWeight.Bold),
    val button: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.SemiBold),
    val titleMedium: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium),
    val bodyMedium: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 22.sp),
    val bodySmall: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 18.sp),
) {
    /**
     * These fixed styles cannot be replaced through LocalAppTypography. BodyMedium equals the
     * default body and bodyMedium (14sp over 22sp). BodyLarge is rowTitle's size (16sp over 24sp).
     * LabelMedium is the label size (12sp over 18sp) at Medium weight.
     */
    companion object {
        val BodyLarge = TextStyle(fontSize = 16.sp, lineHeight = 24.sp)
        val BodyMedium = TextStyle(fontSize = 14.sp, lineHeight = 22.sp)
        val LabelMedium = TextStyle(fontSize = 12.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium)
    }
}
