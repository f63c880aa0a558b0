package color

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** The app's colour roles, provided through theme.LocalAppColors. */
@Immutable
data class AppColors(
    val background: Color = Color(0xFF0C0D12),
    val accent: Color = Color(0xFF1DB954),
    val primaryText: Color = Color(0xFFFFFFFF),
    val secondaryText: Color = Color(0xFFA0A3AD),
    val bodyText: Color = Color(0xFFE4E5E9),
    val iconBackground: Color = Color(0xFF23252E),
    val buttonBase: Color = Color(0xFF1DB954),
    val buttonContent: Color = Color(0xFFFFFFFF),
    val onBackground: Color = Color(0xFFFFFFFF),
    val surface: Color = Color(0xFF17181F),
    val textPrimary: Color = Color(0xFFFFFFFF),
    val cardBackground: Color = Color(0xFF17181F),
    val primary: Color = Color(0xFF1DB954),
    val onSurface: Color = Color(0xFFE4E5E9),
    val disabledBackground: Color = Color(0xFF23252E),
    val disabledContent: Color = Color(0xFF6B6E78),
)
