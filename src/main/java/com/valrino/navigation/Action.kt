package com.valrino.navigation

/** Stands for the Kotlin function type () -> Unit. */
typealias Action = () -> Unit
