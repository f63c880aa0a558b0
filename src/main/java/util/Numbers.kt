package util

/** The value, or 0 for null. */
fun Int?.unboxOrZero(): Int = this ?: 0
