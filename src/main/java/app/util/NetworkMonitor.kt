package app.util

import android.content.Context

/** Watches the device's network connection; the player view models are handed one. */
class NetworkMonitor(val context: Context)
