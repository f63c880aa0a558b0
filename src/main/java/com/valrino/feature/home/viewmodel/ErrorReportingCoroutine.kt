/*
 * Receives a throwable and calls AppLogger.logError with no arguments.
 */
package com.valrino.feature.home.viewmodel

import logging.AppLogger

internal class ErrorReportingCoroutine {
    operator fun invoke(e: Throwable) {
        e.message
        AppLogger.logError()
    }
}
