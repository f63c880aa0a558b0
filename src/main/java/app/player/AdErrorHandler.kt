/*
 * Any ad error, whatever its kind, just triggers PlayerFactory.onAdsFinished.
 */
package app.player

import com.google.ads.interactivemedia.v3.api.AdErrorEvent

class AdErrorHandler : AdErrorEvent.AdErrorListener {

    override fun onAdError(event: AdErrorEvent) {
        PlayerFactory.onAdsFinished.invoke()
    }
}
