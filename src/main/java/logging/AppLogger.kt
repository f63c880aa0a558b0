package logging

import timber.log.Timber

/** The app's logger; hands on to Timber. */
object AppLogger {
    /** Logs that an operation failed. */
    fun logError() {
        // This is fixed text, so no message or throwable of the failure is logged.
        Timber.e("error")
    }

    /** Logs [message] as an error. */
    fun log(message: String?) {
        Timber.e(message)
    }
}
