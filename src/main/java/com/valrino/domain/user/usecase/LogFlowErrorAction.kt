/*
 * Logs the message of an error raised in a flow at error level through Timber.
 */
package com.valrino.domain.user.usecase

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class LogFlowErrorAction {

    suspend operator fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
        throwable.message
        Timber.e(throwable.message)
    }
}
