package theme

import androidx.compose.ui.graphics.Color

/** Fixed colours of items drawn over images (match cards). */
object AppColor {
    /**
     * Both colours are fully opaque; the leading FF is the alpha.
     */
    val ItemPrimary = Color(0xFFFFFFFF)
    val Secondary = Color(0xFF2E7DF6)
}
