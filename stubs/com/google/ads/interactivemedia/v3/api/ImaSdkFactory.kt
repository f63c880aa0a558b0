// Stand-in for the Google IMA SDK's ImaSdkFactory (com.google.ads.interactivemedia.v3, not served by Maven Central): only creates the settings object the app configures.
package com.google.ads.interactivemedia.v3.api

class ImaSdkFactory private constructor() {
    fun createImaSdkSettings(): ImaSdkSettings = ImaSdkSettings()

    companion object {
        private val instance = ImaSdkFactory()

        @JvmStatic
        fun getInstance(): ImaSdkFactory = instance
    }
}
