package palette

import androidx.compose.ui.graphics.Color

/** Tint of icons drawn on the icon background circle. */
val IconTint = Color(0xFFE4E5E9)
