/*
 * Forwards IMA ad events to PlayerFactory's shared callbacks: STARTED reports AdInfo.EMPTY through
 * onAdStarted, while SKIPPED, COMPLETED and ALL_ADS_COMPLETED each call onAdsFinished, so one ad
 * break can trigger it more than once.
 */
package app.player

import com.norbevex.player.core.model.AdInfo
import com.google.ads.interactivemedia.v3.api.AdEvent

class AdEventHandler : AdEvent.AdEventListener {

    override fun onAdEvent(event: AdEvent) {
        if (event.type == AdEvent.AdEventType.STARTED) {
            PlayerFactory.onAdStarted(AdInfo.EMPTY)
        }

        if (
            event.type == AdEvent.AdEventType.SKIPPED ||
            event.type == AdEvent.AdEventType.COMPLETED ||
            event.type == AdEvent.AdEventType.ALL_ADS_COMPLETED
        ) {
            PlayerFactory.onAdsFinished()
        }
    }
}
