package format

import util.localizeDigits

/** A text as shown: its digits written as Persian digits. */
fun formatForDisplay(text: String): String = localizeDigits(text)
