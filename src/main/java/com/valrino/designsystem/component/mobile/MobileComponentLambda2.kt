/*
 * Acts as one Compose content lambda whose body is chosen by variant; it takes a scope or
 * parameter, the composer and a change bitmask as three untyped arguments. Each branch casts those
 * arguments to the types it expects and tests the mask. It then either makes its content calls
 * from label and the theme values read through composer.consume, or calls skipToGroupEnd. label
 * and variant are fixed per instance, so one instance always takes the same branch. Variant 5
 * builds a second instance with variant 6 around the same label and hands it to LoadingIndicator
 * through rememberLambda.
 */
package com.valrino.designsystem.component.mobile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import colors.AppChatColors
import com.valrino.designsystem.R
import composable.rememberLambda
import format.formatDisplayText
import loading.LoadingIndicator
import resource.ResourceLoader
import shape.imageClipShape
import theme.AppThemeColors
import theme.LocalAppThemeTyp
import theme.LocalChatTheme
import app.typography.AparatTypography
import typography.LocalAparatTypography

// Composable content bodies of the mobile components, selected by variant.
class MobileComponentLambda2(
    private val label: String?,
    private val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The casts throw ClassCastException when the argument types do not match the variant. arg1 is
     * a ColumnScope for 0 and 1, a String for 4, PaddingValues for 5, a Modifier for 6, and a
     * RowScope for 2, 3, 7 and any other value. arg2 must be a ComposerImpl and arg3 an Int in
     * every branch.
     */
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?
    ): Any {
        // Every branch returns Unit; the Any result type only satisfies Function3.
        when (variant) {
            0 -> {
                val cardScope = arg1 as ColumnScope
                val composer = arg2 as ComposerImpl
                var dirty = arg3 as Int
                // Bits 1–2 of the mask describe arg1, and when both are clear its state is
                // unknown. The composer is then asked, and 4 is merged in if the value changed or
                // 2 if it did not; for example, dirty 0 with an unchanged scope becomes 2.
                if (dirty and 6 == 0) {
                    dirty = dirty or if (composer.changed(cardScope)) 4 else 2
                }
                // The second argument is false only when the bits under 0x13 read exactly 18, that
                // is, bit 0 clear and bits 1 and 4 set. With dirty 2 the masked value is 2, so
                // true is passed, while dirty 18 passes false.
                if (composer.O(dirty and 1, dirty and 0x13 != 18)) {
                    // label must be non-null here: label!! throws NullPointerException before
                    // formatDisplayText is reached. The style argument is the textStyle from
                    // LocalAppThemeTyp.
                    TextKt.b(
                        formatDisplayText(label!!),
                        PaddingKt.m(
                            HorizontalAlignElement(androidx.compose.ui.c_2.n),
                            16f,
                            8f
                        ),
                        0L,
                        0L,
                        FontWeight.h,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (composer.consume(LocalAppThemeTyp) as AppThemeColors).textStyle,
                        composer,
                        1572864,
                        0,
                        131004
                    )
                } else {
                    // Taken when O returns false; skipToGroupEnd keeps what this group composed
                    // before instead of running the body again.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val cardScope = arg1 as ColumnScope
                val composer = arg2 as ComposerImpl
                val dirty = arg3 as Int
                // Unlike variant 0, the scope is never checked with changed, so the test is 0x11
                // against 16 and only bits 0 and 4 matter. For example, dirty 16 passes false,
                // while 0 or 17 passes true.
                if (composer.O(dirty and 1, dirty and 0x11 != 16)) {
                    // label is passed without !!, so a null label reaches this call instead of
                    // throwing as in the text branches.
                    coil.compose.w_2.c(
                        label,
                        null,
                        SizeKt.j(
                            PaddingKt.l(Modifier, 16f),
                            20f
                        ),
                        null,
                        composer,
                        432,
                        4088
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Variants 3 and 7 run the same steps. TextStyle.a merges the theme textStyle with the
            // chat textColor and FontWeight.i, and that merged style goes with label!! to the same
            // call the other text branches use.
            3 -> {
                val buttonScope = arg1 as RowScope
                val composer = arg2 as ComposerImpl
                val dirty = arg3 as Int
                if (composer.O(dirty and 1, dirty and 0x11 != 16)) {
                    val textStyle = (composer.consume(LocalAppThemeTyp) as AppThemeColors).textStyle
                    val fontWeight = FontWeight.i
                    val style = TextStyle.a(
                        textStyle,
                        (composer.consume(LocalChatTheme) as AppChatColors).textColor,
                        0L,
                        fontWeight,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        16777210
                    )
                    TextKt.b(
                        label!!,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        0,
                        0,
                        131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Repeats variant 3 step for step; editing one branch leaves the other as it was.
            7 -> {
                val buttonScope = arg1 as RowScope
                val composer = arg2 as ComposerImpl
                val dirty = arg3 as Int
                if (composer.O(dirty and 1, dirty and 0x11 != 16)) {
                    val style = TextStyle.a(
                        (composer.consume(LocalAppThemeTyp) as AppThemeColors).textStyle,
                        (composer.consume(LocalChatTheme) as AppChatColors).textColor,
                        0L,
                        FontWeight.i,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        16777210
                    )
                    TextKt.b(
                        label!!,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        0,
                        0,
                        131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Variant 2 passes the chat textColor and FontWeight.h as separate arguments next to
            // the theme style, rather than merging them through TextStyle.a. The text call is
            // followed by an icon call.
            2 -> {
                val buttonScope = arg1 as RowScope
                val composer = arg2 as ComposerImpl
                val dirty = arg3 as Int
                if (composer.O(dirty and 1, dirty and 0x11 != 16)) {
                    val colorsLocal = LocalChatTheme
                    val textColor = (composer.consume(colorsLocal) as AppChatColors).textColor
                    val fontWeight = FontWeight.h
                    val textStyle = (composer.consume(LocalAppThemeTyp) as AppThemeColors).textStyle
                    TextKt.b(
                        label!!,
                        null,
                        textColor,
                        0L,
                        fontWeight,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        composer,
                        1572864,
                        0,
                        131002
                    )
                    // The chat colors are consumed a second time for the tint, so text and icon
                    // take the same textColor.
                    val iconTint = (composer.consume(colorsLocal) as AppChatColors).textColor
                    val iconModifier = SizeKt.j(
                        PaddingKt.l(Modifier, 8f),
                        16f
                    )
                    // The painter comes from the design system's R.drawable.ic_back, loaded
                    // through ResourceLoader with this composer.
                    IconKt.a(
                        ResourceLoader.loadPainter(R.drawable.ic_back, composer, 0),
                        null,
                        iconModifier,
                        iconTint,
                        composer,
                        432,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Variant 6 receives a Modifier, not a scope, and checks it with changed in the same
            // way variant 0 checks its scope.
            6 -> {
                val modifier = arg1 as Modifier
                val composer = arg2 as ComposerImpl
                var dirty = arg3 as Int
                if (dirty and 6 == 0) {
                    dirty = dirty or if (composer.changed(modifier)) 4 else 2
                }
                if (composer.O(dirty and 1, dirty and 0x13 != 18)) {
                    // A null label becomes an empty string here instead of throwing, and the style
                    // is the caption from LocalAparatTypography. The mask passed on is dirty shl 3
                    // and 0x70, which moves the modifier's bits 1–2 up three places: dirty 4 gives
                    // 32 and dirty 2 gives 16.
                    TextKt.b(
                        formatDisplayText(label ?: ""),
                        modifier,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (composer.consume(LocalAparatTypography) as AparatTypography).caption,
                        composer,
                        dirty shl 3 and 0x70,
                        0,
                        131068
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val item = arg1 as String
                val composer = arg2 as ComposerImpl
                val dirty = arg3 as Int
                if (composer.O(dirty and 1, dirty and 0x11 != 16)) {
                    // As in variant 1, a null label is passed on as is; the 32f size and
                    // imageClipShape are joined into one modifier chain.
                    coil.compose.w_2.c(
                        label,
                        null,
                        androidx.compose.ui.draw.h_2.b(
                            SizeKt.j(
                                Modifier,
                                32f
                            ),
                            imageClipShape
                        ),
                        androidx.compose.ui.layout.j.a,
                        composer,
                        1572912,
                        4024
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val padding = arg1 as PaddingValues
                val composer = arg2 as ComposerImpl
                var dirty = arg3 as Int
                // Variant 5 receives PaddingValues and checks them with changed, as variant 0 does
                // with its scope.
                if (dirty and 6 == 0) {
                    dirty = dirty or if (composer.changed(padding)) 4 else 2
                }
                if (composer.O(dirty and 1, dirty and 0x13 != 18)) {
                    // The nested instance keeps this label, so the Modifier-taking body given to
                    // LoadingIndicator formats the same label through variant 6. rememberLambda
                    // receives the fixed key -1126503495 and this composer.
                    LoadingIndicator(
                        PaddingKt.k(Modifier, padding),
                        rememberLambda(-1126503495, MobileComponentLambda2(label, 6), composer),
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Any variant not matched above, such as 8 or -1, lands here. It is handled like
                // the RowScope text branches, but passes only the theme textStyle from
                // LocalAppThemeTyp and label!!, so a null label throws.
                val buttonScope = arg1 as RowScope
                val composer = arg2 as ComposerImpl
                val dirty = arg3 as Int
                if (composer.O(dirty and 1, dirty and 0x11 != 16)) {
                    TextKt.b(
                        label!!,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (composer.consume(LocalAppThemeTyp) as AppThemeColors).textStyle,
                        composer,
                        0,
                        0,
                        131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
