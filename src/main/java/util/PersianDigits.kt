package util

/** This text with its Latin digits 0-9 written as Persian digits (۰-۹). */
fun String.toPersianDigits(): String = localizeDigits(this)
