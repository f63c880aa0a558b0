package com.valrino.core.util

/** Writes Arabic yeh and kaf as their Persian forms, so server text shows and compares alike. */
fun String.normalize(): String = replace('\u064A', '\u06CC').replace('\u0643', '\u06A9')
