package theme

import androidx.compose.runtime.staticCompositionLocalOf
import color.AppColors

/** The current app colours (the dark defaults unless a theme provides others). */
val LocalAppColors = staticCompositionLocalOf { AppColors() }
