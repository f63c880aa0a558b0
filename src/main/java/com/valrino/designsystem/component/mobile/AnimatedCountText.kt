/*
 * Renders a counter for animated content: the Int passed as the second argument is drawn on one
 * line in the heading font size and primary text colour, and the suffix sits beneath it in bold
 * caption size and secondary colour. The invoke method reads typography and colours from the theme
 * composition locals through the supplied Composer. It builds one annotated string and then emits
 * a centered Text with a fixed 15 sp line height.
 */
package com.valrino.designsystem.component.mobile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import color.AppColors
import theme.AppTypography
import theme.ThemeLocals
import util.localizeDigits

/**
 * AnimatedContent content that shows the number on one line and [suffix] below it.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
class AnimatedCountText(
    @JvmField val padSingleDigit: Boolean,
    @JvmField val suffix: String,
) : (Any?, Any?, Any?, Any?) -> Any {
    /**
     * Expects the second argument to be an Int and the third a Composer; other types fail the
     * casts with ClassCastException. Returns Unit once the text has been emitted.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any {
        val suffix = this.suffix
        val number = p2 as Int
        val composer = p3 as Composer
        val lineHeight = 15.sp
        val typographyLocal = ThemeLocals.LocalTypography
        // The heading style is the base style given to Text, while the spans below set a font size
        // for each line that overrides it.
        val style = (composer.consume(typographyLocal) as AppTypography).heading
        val colorsLocal = ThemeLocals.LocalColors
        val color = (composer.consume(colorsLocal) as AppColors).primaryText
        // The annotated-string building, which reads composition locals, is wrapped in a replace
        // group so it is matched as one unit across recompositions; endReplaceGroup must close it
        // before Text is emitted.
        composer.startReplaceGroup(-1561548287)
        val annotated =
            buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = (composer.consume(colorsLocal) as AppColors).primaryText,
                        fontSize = (composer.consume(typographyLocal) as AppTypography).heading.fontSize,
                    ),
                ) {
                    // When padSingleDigit is set, numbers below 10 get a leading zero, so 7
                    // becomes "07" while 12 stays "12"; either result then goes through
                    // localizeDigits.
                    append(
                        if (padSingleDigit && number < 10) {
                            localizeDigits("0$number")
                        } else {
                            localizeDigits(number.toString())
                        },
                    )
                }
                // The newline splits number and suffix into two lines, and TextAlign.Center
                // centers each line on its own.
                append('\n')
                withStyle(
                    SpanStyle(
                        color = (composer.consume(colorsLocal) as AppColors).secondaryText,
                        fontSize = (composer.consume(typographyLocal) as AppTypography).caption.fontSize,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                    ),
                ) {
                    append(suffix)
                }
            }
        composer.endReplaceGroup()
        val text: @Composable () -> Unit = {
            Text(annotated, color = color, textAlign = TextAlign.Center, lineHeight = lineHeight, style = style)
        }
        (text as (Composer, Int) -> Unit).invoke(composer, 0)
        return Unit
    }
}
