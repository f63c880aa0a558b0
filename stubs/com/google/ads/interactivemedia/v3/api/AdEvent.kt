// Stand-in for the Google IMA SDK's AdEvent (com.google.ads.interactivemedia.v3, not served by Maven Central): only the members the app calls; the stand-in SDK never fires an event.
package com.google.ads.interactivemedia.v3.api

interface AdEvent {
    val type: AdEventType

    enum class AdEventType {
        LOADED, STARTED, FIRST_QUARTILE, MIDPOINT, THIRD_QUARTILE, COMPLETED, ALL_ADS_COMPLETED,
        SKIPPED, SKIPPABLE_STATE_CHANGED, AD_PROGRESS
    }

    fun interface AdEventListener {
        fun onAdEvent(event: AdEvent)
    }
}
