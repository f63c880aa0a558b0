/*
 * Streams a repository download into the use case's cache file on the IO dispatcher. It emits
 * Download progress percents while reading, then one Download carrying the file, or one carrying
 * the error if anything throws.
 */
package com.valrino.domain.config.usecase

import com.valrino.data.config.model.Download as DownloadResponse
import com.valrino.domain.config.model.Download
import java.io.FileOutputStream
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.AppLogger

fun DownloadFileUseCase.downloadFileFlow(url: String) = flow {
    try {
        val body: DownloadResponse = repository.downloadFile(url)
        body.byteStream.use { inputStream ->
            // Without a cache file the content is only read, not stored.
            val outputStream = cacheFile?.let { FileOutputStream(it) }
            outputStream.use { outputStream ->
                val contentLength = body.contentLength
                val buffer = ByteArray(8192)
                var read = inputStream.read(buffer)
                var totalRead: Long = 0
                while (read >= 0) {
                    outputStream?.write(buffer, 0, read)
                    totalRead += read
                    read = inputStream.read(buffer)
                    // Each emit follows the next read, so the last chunk's percent shows once the
                    // stream ends: 16384 bytes gives 50, then 100. A zero length throws and ends
                    // in the error emit.
                    emit(Download(percent = (totalRead * 100 / contentLength).toInt()))
                }
            }
        }
        emit(Download(file = cacheFile))
    } catch (e: Exception){
        AppLogger.logError()
        emit(Download(error = e))
    }

}.flowOn(ioDispatcher)
