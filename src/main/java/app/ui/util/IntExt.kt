package app.ui.util

/** True for a missing or negative number; zero counts as valid. */
fun Int?.isNullOrNegative(): Boolean = this == null || this < 0
