package util

/** The text with its Latin digits written as Persian digits. */
fun localizeDigits(text: String): String = buildString(text.length) {
    // Latin digits map to a contiguous range: '7' becomes '۰' + 7, which is '۷'. All other
    // characters pass through unchanged.
    text.forEach { c -> append(if (c in '0'..'9') '۰' + (c - '0') else c) }
}

/** A row title as shown: its digits written as Persian digits. */
fun formatTitle(title: String): String = localizeDigits(title)
