// Stand-in for media3's ImaAdsLoader (androidx.media3:media3-exoplayer-ima needs the Google IMA SDK, which Maven Central does not serve): its ads never load and no ad event fires; each start publishes an ad playback state without ad groups so the content plays.
package androidx.media3.exoplayer.ima

import android.content.Context
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.AdViewProvider
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import java.io.IOException

@UnstableApi
class ImaAdsLoader private constructor() : AdsLoader {

    class Builder(context: Context) {
        fun setAdPreloadTimeoutMs(adPreloadTimeoutMs: Long) = this
        fun setAdErrorListener(adErrorListener: AdErrorEvent.AdErrorListener) = this
        fun setAdEventListener(adEventListener: AdEvent.AdEventListener) = this
        fun setImaSdkSettings(imaSdkSettings: ImaSdkSettings) = this
        fun build() = ImaAdsLoader()
    }

    override fun setPlayer(player: Player?) {}

    override fun release() {}

    override fun setSupportedContentTypes(vararg contentTypes: Int) {}

    override fun start(
        adsMediaSource: AdsMediaSource,
        adTagDataSpec: DataSpec,
        adsId: Any,
        adViewProvider: AdViewProvider,
        eventListener: AdsLoader.EventListener
    ) {
        // Ad playback state with no ad groups, published at once; the IMA loader instead requests
        // the ad tag and reports its ad groups.
        eventListener.onAdPlaybackState(AdPlaybackState(adsId))
    }

    override fun stop(adsMediaSource: AdsMediaSource, eventListener: AdsLoader.EventListener) {}

    override fun handlePrepareComplete(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int) {}

    override fun handlePrepareError(
        adsMediaSource: AdsMediaSource,
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        exception: IOException
    ) {}
}
