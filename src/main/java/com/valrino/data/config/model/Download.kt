/*
 * Pairs an input stream with a Long length in one value.
 */
package com.valrino.data.config.model

import java.io.InputStream

data class Download(val byteStream: InputStream, val contentLength: Long)
