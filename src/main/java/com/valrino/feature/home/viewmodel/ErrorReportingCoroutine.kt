package com.valrino.feature.home.viewmodel

import v6.d_2

internal class ErrorReportingCoroutine {
    /**
     * Takes any Throwable; it is neither rethrown nor stored here.
     */
    operator fun invoke(e: Throwable) {
        e.message
        d_2.k()
    }
}
