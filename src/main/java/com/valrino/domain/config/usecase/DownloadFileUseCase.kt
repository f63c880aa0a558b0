/*
 * Holds what downloadFileFlow reads; a null cacheFile makes it read without writing anything.
 */
package com.valrino.domain.config.usecase

import com.valrino.data.config.repository.ConfigRepository
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher

class DownloadFileUseCase(
    val cacheFile: File?,
    val repository: ConfigRepository,
    val ioDispatcher: CoroutineDispatcher,
)
