package permission.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import color.AppColors
import theme.AppTypography

/** The theme roles under the names the permission sheet reads them by. */
internal val AppColors.textPrimary: Color get() = primaryText
internal val AppColors.textSecondary: Color get() = secondaryText
internal val AppColors.primary: Color get() = accent
/**
 * The sheet's surface role reads the icon background colour.
 */
internal val AppColors.surface: Color get() = iconBackground
internal val AppTypography.title: TextStyle get() = heading
