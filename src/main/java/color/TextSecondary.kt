package color

import androidx.compose.ui.graphics.Color

/** Colour of secondary text. */
val TextSecondary: Color = palette.TextSecondary
