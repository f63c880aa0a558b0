/*
 * Logs the message of the constructor-supplied throwable through Timber.e whenever a value reaches
 * this collector.
 */
package com.valrino.feature.chat

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ChatFlowErrorLoggerExtra(
    private val errorMessage: Throwable
) : FlowCollector<Throwable> {
    override suspend fun emit(value: Throwable) {
        Timber.e(errorMessage.message.toString())
    }
}
