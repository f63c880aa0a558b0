package com.valrino.designsystem.component.mobile

import androidx.compose.material3.r3
import androidx.compose.runtime.s_2
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import color.AppColors
import format.Digits
import theme.AppTypography
import theme.ThemeLocals

/**
 * AnimatedContent content that shows the number on one line and [suffix] below it.
 */
class AnimatedCountText(
    @JvmField val padSingleDigit: Boolean,
    @JvmField val suffix: String,
) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any {
        val suffix = this.suffix
        // p2 is the animated target value; p1 is unused.
        val number = p2 as Int
        val composer = p3 as s_2
        val lineHeight = 15.sp
        val typographyLocal = ThemeLocals.LocalTypography
        // The heading style is read once for the outer text and read again inside each span, so
        // both follow the current theme.
        val style = (composer.k(typographyLocal) as AppTypography).heading
        val colorsLocal = ThemeLocals.LocalColors
        val color = (composer.k(colorsLocal) as AppColors).primaryText
        // The annotated string is built between X and q(false), so every composer.k read inside it
        // belongs to that group.
        composer.X(-1561548287)
        val annotated =
            buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = (composer.k(colorsLocal) as AppColors).primaryText,
                        fontSize = (composer.k(typographyLocal) as AppTypography).heading.fontSize,
                    ),
                ) {
                    append(
                        if (padSingleDigit && number < 10) {
                            Digits.convert("0$number")
                        } else {
                            Digits.convert(number.toString())
                        },
                    )
                }
                // The newline puts the suffix on its own line under the number.
                append('\n')
                withStyle(
                    SpanStyle(
                        color = (composer.k(colorsLocal) as AppColors).secondaryText,
                        fontSize = (composer.k(typographyLocal) as AppTypography).caption.fontSize,
                        fontWeight = androidx.compose.ui.text.font.t_2.i,
                    ),
                ) {
                    append(suffix)
                }
            }
        composer.q(false)
        // TextAlign.Center centers both lines, and the fixed 15.sp line height keeps the two-line
        // block compact whatever the span font sizes are.
        r3.c(
            annotated,
            null,
            color,
            0L,
            null,
            0L,
            TextAlign.Center,
            lineHeight,
            0,
            false,
            0,
            0,
            null,
            null,
            style,
            composer,
            0,
            48,
            259066,
        )
        return Unit
    }
}
