package app.colors

import androidx.compose.ui.graphics.Color

/** Fixed colours drawn outside composition (progress bars). */
object AppPalette {
    val Inactive = Color(0xFF3A3D47)
}
