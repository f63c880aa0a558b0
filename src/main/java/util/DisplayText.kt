package util

import androidx.compose.ui.graphics.Color

/** A text as shown: its digits written as Persian digits. */
fun formatDisplayText(text: String): String = localizeDigits(text)

/** The colour a "#RRGGBB" or "#AARRGGBB" string names; white when it names none. */
fun parseHexColor(hex: String?): Color =
    runCatching { Color(android.graphics.Color.parseColor(hex)) }.getOrDefault(Color.White)
