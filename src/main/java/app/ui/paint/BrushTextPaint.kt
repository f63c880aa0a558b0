/*
 * Extends TextPaint with setters that compare each Compose styling value against the one last
 * applied, and touch the Android paint only when it differs. Shader brushes become a shader
 * through a derivedStateOf that is replaced only when the brush or a specified size changes. A
 * solid color or a null brush clears that cache and the shader. Properties without a TextPaint
 * setter go through a lazily built AndroidPaint that wraps this same object.
 */
package app.ui.paint

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextDecoration

class BrushTextPaint(
    flags: Int,
) : TextPaint(flags) {
    private var nativePaint: AndroidPaint? = null
    /**
     * Starts as Clear, so setBlendMode(BlendMode.Clear) before any other mode leaves the native
     * paint untouched.
     */
    private var blendMode: BlendMode = BlendMode.Clear
    private var shaderState: State<Shader?>? = null
    private var brush: Brush? = null
    private var size: Size? = null
    private var shadow: Shadow? = null
    private var textDecoration: TextDecoration? = null
    private var drawStyle: DrawStyle? = null
    private var color: Color? = null

    fun getNativePaint(): AndroidPaint = nativePaint ?: AndroidPaint(this).also { nativePaint = it }

    fun setBlendMode(value: BlendMode) {
        if (value != blendMode) {
            this.getNativePaint().blendMode = value
            this.blendMode = value
        }
    }

    fun applyBrush(
        brush: Brush?,
        size: Size,
        alpha: Float,
    ) {
        when (brush) {
            is ShaderBrush -> {
                // True when the same brush is reapplied at the same size, for example twice at 100
                // by 40, so the existing shader state is reused. An unspecified size keeps
                // whatever shader state was there before, possibly none.
                val pathWidth = this.brush == brush && this.size == size

                if (!pathWidth && size.isSpecified) {
                    this.brush = brush
                    this.size = size
                    shaderState =
                        derivedStateOf {
                            brush.createShader(size)
                        }
                }

                getNativePaint().shader = shaderState?.value
                // Clearing the cached color makes the next applyColor run even for the previous
                // color, which removes this shader. Alpha 0.5 becomes Math.round(127.5) = 128,
                // while NaN leaves the paint's alpha as it was.
                color = null
                if (!alpha.isNaN()) this.setAlpha(Math.round(alpha.coerceIn(0f, 1f) * 255))
            }

            is SolidColor -> {
                // The alpha scales the color's own alpha, so 0.8 times 0.5 gives 0.4; NaN, or a
                // value of 1 or above, keeps the color as it is.
                applyColor(brush.value.let { if (alpha.isNaN() || alpha >= 1f) it else it.copy(alpha = it.alpha * alpha) })
            }

            null -> {
                shaderState = null
                this.brush = null
                this.size = null
                this.setShader(null as Shader?)
            }
        }
    }

    /**
     * Color.Unspecified is ignored and leaves any brush shader in place; any other new color
     * replaces the shader and forgets the brush cache.
     */
    fun applyColor(color: Color) {
        if (this.color != color) {
            if (color != Color.Unspecified) {
                this.color = color
                this.setColor(color.toArgb())
                shaderState = null
                brush = null
                size = null
                this.setShader(null as Shader?)
            }
        }
    }

    fun applyDrawStyle(drawStyle: DrawStyle?) {
        // A null style keeps the previous one. Fill is set on the TextPaint directly and leaves
        // stroke settings as they were, while Stroke copies its width, miter, join and cap and
        // removes any path effect.
        if (drawStyle != null && this.drawStyle != drawStyle) {
            this.drawStyle = drawStyle
            when (drawStyle) {
                Fill -> {
                    this.style = Paint.Style.FILL
                }
                is Stroke -> {
                    val nativePaint = getNativePaint()
                    nativePaint.style = PaintingStyle.Stroke
                    nativePaint.strokeWidth = drawStyle.width
                    nativePaint.strokeMiterLimit = drawStyle.miter
                    nativePaint.strokeJoin = drawStyle.join
                    nativePaint.strokeCap = drawStyle.cap
                    nativePaint.asFrameworkPaint().pathEffect = null
                }
            }
        }
    }

    fun applyShadow(newShadow: Shadow?) {
        if (newShadow != null && shadow != newShadow) {
            shadow = newShadow
            if (newShadow == Shadow.None) {
                this.clearShadowLayer()
            } else {
                val blurRadius = shadow!!.blurRadius
                this.setShadowLayer(
                    if (blurRadius == 0f) Float.MIN_VALUE else blurRadius,
                    shadow!!.offset.x,
                    shadow!!.offset.y,
                    shadow!!.color.toArgb(),
                )
            }
        }
    }

    fun applyTextDecoration(newTextDecoration: TextDecoration?) {
        // Null keeps the current flags. Otherwise underline and strike-through are each set from
        // whether the decoration contains them, so Underline alone also turns strike-through off.
        if (newTextDecoration != null && textDecoration != newTextDecoration) {
            textDecoration = newTextDecoration
            this.setUnderlineText(
                textDecoration!!.contains(TextDecoration.Underline),
            )
            this.setStrikeThruText(
                textDecoration!!.contains(TextDecoration.LineThrough),
            )
        }
    }
}
