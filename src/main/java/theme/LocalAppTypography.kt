package theme

import androidx.compose.runtime.staticCompositionLocalOf

/** The current app text styles (the defaults unless a theme provides others). */
val LocalAppTypography = staticCompositionLocalOf { AppTypography() }
