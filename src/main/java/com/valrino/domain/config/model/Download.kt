/*
 * Carries download state as a percent plus an optional file and error; defaults give 0 and
 * neither.
 */
package com.valrino.domain.config.model

import java.io.File

data class Download(
    val percent: Int = 0,
    val file: File? = null,
    val error: Throwable? = null
)
