/*
 * Hands ad events to the loader's onAdEvent on the main handler, so callers on any thread can
 * report them.
 */
package com.norbevex.player.core.exo.ad

import com.norbevex.player.core.model.AdInfo
import com.google.ads.interactivemedia.v3.api.AdEvent

class AdEventForwarder(private val loader: VastAdsLoader) {
    operator fun invoke(event: AdEvent.AdEventType, info: AdInfo?) {
        loader.mainHandler.post { loader.onAdEvent(event, info) }
    }
}
