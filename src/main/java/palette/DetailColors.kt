package palette

import androidx.compose.ui.graphics.Color

/** Colour of dividers between detail sections. */
val DividerColor = Color(0xFF23252E)

/** Colour of secondary labels and icons. */
val MutedGray = Color(0xFF8A8D97)

/** Colour of secondary text. */
val TextSecondary = Color(0xFFA0A3AD)

/** Accent of focused and selected inputs. */
val Accent = Color(0xFF1DB954)

/** Background of input fields. */
val FieldBackground = Color(0xFF23252E)

/** Border of unfocused inputs. */
val Outline = Color(0xFF3A3C46)
