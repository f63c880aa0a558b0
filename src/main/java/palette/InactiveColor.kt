package palette

import androidx.compose.ui.graphics.Color

/** Colour of unselected and disabled controls. */
val InactiveColor = Color(0xFF6B6E78)
