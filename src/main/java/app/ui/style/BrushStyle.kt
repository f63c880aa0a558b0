/*
 * Text foreground style drawn with a shader brush at a given alpha. Its color is always
 * Unspecified, and merging is delegated to a0_2.a.
 */
package app.ui.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import l1.a0_2

class BrushStyle(override val brush: ShaderBrush, override val alpha: Float) : TextForegroundStyle {

    override val color: Color
        get() = Color.Unspecified

    override fun takeOrElse(block: () -> TextForegroundStyle): TextForegroundStyle {
        return if (this != UnspecifiedStyle) this else block()
    }

    override fun merge(other: TextForegroundStyle): TextForegroundStyle {
        return a0_2.a(this, other)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false
        if (brush != other.brush) return false
        // Float.compareTo counts NaN as equal to NaN but 0.0 as different from -0.0, which matches
        // alpha.hashCode below.
        return alpha.compareTo(other.alpha) == 0
    }

    override fun hashCode(): Int {
        var result = brush.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$brush, alpha=$alpha)"
    }
}
