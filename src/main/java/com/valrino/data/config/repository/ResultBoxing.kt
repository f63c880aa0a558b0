@file:JvmName("ResultBoxing")

package com.valrino.data.config.repository

/** Boxes a finished kotlin.Result for Java, as the compiler's Result.box-impl does. */
@JvmName("boxResult")
fun boxResult(result: Result<String>): Any = result
