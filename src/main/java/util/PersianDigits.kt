package util

/** This text with its Latin digits 0-9 written as Persian digits (۰-۹). */
fun String.toPersianDigits(): String = map { if (it in '0'..'9') '۰' + (it - '0') else it }.joinToString("")
