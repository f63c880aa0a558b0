/*
 * Maps the incident rows' colour roles onto the current theme colours. Each getter is composable
 * and reads LocalAppColors where it is called, so it follows theme changes.
 */
package colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.LocalAppColors

/** The incident rows' colour roles, read from theme.LocalAppColors. */
object AppColors {
    val highlight: Color @Composable get() = LocalAppColors.current.secondaryText
    val divider: Color @Composable get() = LocalAppColors.current.iconBackground
    val surface: Color @Composable get() = LocalAppColors.current.iconBackground
}
