// Stand-in for the Google IMA SDK's AdErrorEvent (com.google.ads.interactivemedia.v3, not served by Maven Central): only the listener the app implements; the stand-in SDK never reports an error.
package com.google.ads.interactivemedia.v3.api

interface AdErrorEvent {
    fun interface AdErrorListener {
        fun onAdError(event: AdErrorEvent)
    }
}
