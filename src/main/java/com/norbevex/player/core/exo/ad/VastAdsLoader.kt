/*
 * Implements a Media3 AdsLoader that loads a VAST or VMAP ad tag, parses it into ad breaks,
 * resolves wrapper tags, and keeps the AdPlaybackState in step with playback. setPlayer must run
 * first, because it wires the AdController to the player and to an AdEventForwarder. start then
 * opens an IO coroutine scope and hands loading to AdLoadCoroutine. startAd and resolveAd run
 * later through that scope, while onAdCompleted and handleLoadError mark ads as played or failed
 * and report each new state to the Media3 listener. The mutable fields hold the shared state, and
 * the indexes are -1 whenever no ad is in progress.
 */
package com.norbevex.player.core.exo.ad

import androidx.media3.common.AdPlaybackState
import androidx.media3.common.AdViewProvider
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Xml
import android.view.View
import android.view.ViewGroup
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.norbevex.player.core.model.AdInfo
import com.norbevex.player.core.model.MediaFile
import com.google.common.collect.ImmutableList
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import org.json.JSONObject
import okhttp3.OkHttpClient
import org.xmlpull.v1.XmlPullParser

class VastAdsLoader(
    internal val context: Context,
    internal val adsUrl: String,
    internal val tracker: AdController,
    internal val dataSourceFactory: OkHttpClient,
    internal val errorHandler: (Exception) -> Unit,
    internal val onAdEvent: (AdEvent.AdEventType, AdInfo?) -> Unit
) : AdsLoader {

    /**
     * Set only by a non-null setPlayer call; a null argument leaves the previous player in place.
     */
    internal var player: Player? = null
    /**
     * The ad now playing, set by startAd and cleared on completion or load error;
     * sendErrorTracking reads it, so it must still be set when error URLs are fired.
     */
    internal var currentAd: VastAd? = null
    private var adView: View? = null
    /**
     * Created by start and cancelled and nulled by stop and release; while null, startAd records
     * the ad but launches no preparation.
     */
    internal var scope: CoroutineScope? = null
    /**
     * onAdCompleted and handleLoadError return without doing anything while this is null.
     */
    internal var adPlaybackState: AdPlaybackState? = null
    internal var eventListener: AdsLoader.EventListener? = null
    /**
     * Looked up by startAd with the Media3 group and ad indexes; an index out of range is ignored.
     */
    internal var adBreaks: List<AdBreak> = emptyList()
    internal var adIndex = -1
    internal var adGroupIndex = -1
    /**
     * Bound to the main looper; release removes every callback and message still pending on it.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The elvis return skips all wiring for null, so only a real player gets the listener and is
     * shared with the tracker.
     */
    override fun setPlayer(player: Player?) {
        this.player = player ?: return
        player.addListener(AdPlayerListener(this))
        val forwarder = AdEventForwarder(this)
        tracker.player = player
        tracker.eventListener = forwarder
    }

    override fun start(
        adPlayer: AdsMediaSource,
        adTagDataSpec: DataSpec,
        adsId: Any,
        adViewProvider: AdViewProvider,
        eventListener: AdsLoader.EventListener
    ) {
        // Each start builds a fresh Job, so a later cancel stops only the coroutines launched
        // since this call.
        val baseJob = Job()
        val safeScope = CoroutineScope(baseJob + Dispatchers.IO)
        scope = safeScope
        this.eventListener = eventListener
        val localConfiguration = adPlayer.mediaItem.localConfiguration
        val adsConfiguration = localConfiguration?.adsConfiguration
        val uri = adsConfiguration?.adTagUri
        val rawUrl = uri?.toString()
        // With no ad tag URI on the media item's ads configuration, nothing is loaded and the
        // listener gets no state from here.
        if (rawUrl != null) {
            safeScope.launch { AdLoadCoroutine(
                loader = this@VastAdsLoader,
                adTagUrl = rawUrl,
                adsId = adsId,
                eventListener = eventListener,
                adViewProvider = adViewProvider
            ).load() }
        }
    }

    /**
     * The tracker is told UNKNOWN before the scope is cancelled, so it hears of the stop even if a
     * coroutine was mid-flight.
     */
    override fun stop(adPlayer: AdsMediaSource, eventListener: AdsLoader.EventListener) {
        tracker.onPlaybackEvent(PlaybackEvent.UNKNOWN)
        scope?.cancel()
        scope = null
    }

    /**
     * Unlike stop, release does not notify the tracker; it also drops queued main-thread work.
     */
    override fun release() {
        scope?.cancel()
        scope = null
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun handlePrepareComplete(
        adPlayer: AdsMediaSource,
        adGroupIndex: Int,
        positionInGroup: Int
    ) { }

    /**
     * A failed ad prepare is handled like any other load error: the ad is marked failed and
     * content restarts.
     */
    override fun handlePrepareError(
        adPlayer: AdsMediaSource,
        adGroupIndex: Int,
        positionInGroup: Int,
        e: IOException
    ) {
        handleLoadError(adGroupIndex, positionInGroup, e)
    }

    override fun setSupportedContentTypes(vararg contentTypes: Int) {
        // No-op
    }

    /**
     * Picks the source by URI scheme: http and https are fetched on the IO dispatcher, data URIs
     * are decoded inline, and any other string is returned as is and treated as raw XML.
     */
    internal suspend fun fetchAdTag(url: String): String {
        return when (Uri.parse(url).scheme) {
            "http", "https" -> withContext(Dispatchers.IO) { VastUrlFetcher(this@VastAdsLoader, url).fetch() }
            "data" -> {
                val index = url.indexOf(',')
                // Index 5 skips the "data:" prefix, so "data:text/xml;base64,..." gives meta
                // "text/xml;base64" and the base64 branch.
                val meta = url.substring(5, index)
                val content = url.substring(index + 1)
                val bytes = if (meta.contains("base64")) {
                    Base64.decode(content, Base64.DEFAULT)
                } else {
                    Uri.decode(content).toByteArray(Charsets.UTF_8)
                }
                String(bytes, Charsets.UTF_8)
            }
            else -> url
        }
    }

    /**
     * Follows a wrapper's AdTagURI: it fetches and parses that tag, then merges the first usable
     * ad into the wrapper ad's slot.
     */
    internal suspend fun resolveAd(
        adGroupIndex: Int,
        positionInGroup: Int,
        ad: VastAd
    ) {
        // Callers must pass an ad whose adTagUri is set, or this throws.
        val vastUrl = ad.adTagUri!!
        val xml = fetchAdTag(url = vastUrl)
        val adGroups = parseVast(xml = xml)
        val ads = ArrayList<VastAd>()
        adGroups.forEach { adGroup: AdBreak -> ads.addAll(adGroup.ads) }
        // A usable ad has media files or a further tag URI, so a nested wrapper can be merged and
        // resolved again.
        val newAd = ads.firstOrNull { it.mediaFiles.isNotEmpty() || !it.adTagUri.isNullOrBlank() }
        if (newAd != null) {
            // Impressions of the resolved ad are fired as soon as it is found, before the merge.
            newAd.impressions.forEach { tracker.sendTrackingRequest(event = "impression", url = it) }
            // The merge runs on the main thread; if no usable ad is found, the original ad is left
            // unchanged.
            withContext(
                Dispatchers.Main) {
                AdDataMerger(
                    ad = ad,
                    newAd = newAd,
                    loader = this@VastAdsLoader,
                    adGroupIndex = adGroupIndex,
                    adMediaIndex = positionInGroup
                ).merge()
            }
        }
    }

    /**
     * Needs both a state and a current ad, since withPlayedAd uses the group and ad indexes that
     * are reset only at the end.
     */
    internal fun onAdCompleted() {
        val state = adPlaybackState ?: return
        val ad = currentAd ?: return
        val nextState = state.withPlayedAd(adGroupIndex, adIndex)
        adPlaybackState = nextState
        eventListener?.onAdPlaybackState(nextState)
        tracker.onPlaybackEvent(event = PlaybackEvent.ENDED)
        removeAdView()
        currentAd = null
        adIndex = -1
        adGroupIndex = -1
    }

    /**
     * Detaches the view only when its parent is a ViewGroup; the reference is cleared either way.
     */
    internal fun removeAdView() {
        (adView?.parent as? ViewGroup)?.removeView(this.adView)
        this.adView = null
    }

    /**
     * Out-of-range indexes return silently; otherwise the ad and its indexes are recorded before
     * AdPrepareRunner is launched.
     */
    internal fun startAd(adGroupIndex: Int, adIndex: Int) {
        val group = adBreaks.getOrNull(index = adGroupIndex) ?: return
        val ad = group.ads.getOrNull(index = adIndex) ?: return
        currentAd = ad
        this.adIndex = adIndex
        this.adGroupIndex = adGroupIndex
        scope?.launch { AdPrepareRunner(
            ad = ad,
            loader = this@VastAdsLoader,
            adGroupIndex = adGroupIndex,
            adMediaIndex = adIndex
        ).run() }
    }

    /**
     * Without a playback state this returns at once, so errorHandler is not called and no error
     * URLs are sent.
     */
    internal fun handleLoadError(adGroupIndex: Int, positionInGroup: Int, e: Exception) {
        val state = adPlaybackState ?: return
        val updatedState = state.withAdLoadError(adGroupIndex, positionInGroup)
        adPlaybackState = updatedState
        eventListener?.onAdPlaybackState(updatedState)
        // delegate to error handler
        errorHandler(e)
        // This must come before currentAd is cleared, because sendErrorTracking reads currentAd.
        sendErrorTracking()
        currentAd = null
        adIndex = -1
        this.adGroupIndex = -1

        // restart the content item from where it was
        val player = player ?: return
        // Content is restarted by setting the current window's media item as the only item, at the
        // saved content position, then preparing and playing.
        val timeline = player.currentTimeline
        val mediaId = if (!timeline.isEmpty) {
            timeline.getWindow(player.currentMediaItemIndex, Timeline.Window(), 0L).mediaItem
        } else {
            null
        }
        if(mediaId != null){
            val position = player.contentPosition
            val mediaList = ImmutableList.of(mediaId)
            player.setMediaItems(mediaList, 0, position)
            player.prepare()
            player.playWhenReady = true
        }
    }

    /**
     * Fires every error URL of the current ad; it does nothing when no ad is current.
     */
    internal fun sendErrorTracking() {
        val ad = currentAd ?: return
        for (errorUrl in ad.errorUrls) {
            tracker.sendTrackingRequest(event = "error", url = errorUrl)
        }
    }

    internal companion object {
        /**
         * Converts "HH:MM:SS(.fff)" to milliseconds, e.g. "00:01:30.5" gives (0*3600 + 1*60 +
         * 30.5)*1000 = 90500. A value without a colon, such as "start" or "25%", gives 0, and
         * fewer than three fields throws and is caught, giving 0.
         */
        fun parseTimecode(time: String?): Long {
            if (time == null || !time.contains(":"))
                return 0.toLong()
            try {
                val parts = time.split(":")
                return ((parts[0].toLong() * 3600 + parts[1].toLong() * 60 + parts[2].toFloat()) * 1000).toLong()
            } catch (e: Exception) {
                return 0.toLong()
            }
        }

        /**
         * Single pass over the XML with a pull parser; namespaces are off, so tags are matched by
         * name suffix and prefixed names like "vmap:AdBreak" still match.
         */
        fun parseVast(xml: String): ArrayList<AdBreak> {
            val parser = Xml.newPullParser().apply {
                setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false)
                setInput(xml.reader())
            }
            val topAdGroups = ArrayList<AdBreak>()
            // Per-ad fields build up between the start of an Ad and the end of an Ad or AdSource;
            // adStartTime and inAdGroup carry across ads.
            var inAdGroup = false
            var ads = ArrayList<VastAd>()
            var adMediaFiles = ArrayList<MediaFile>()
            var adTagUri: String? = null
            var adDuration: Long = 0
            var adErrorUrls = ArrayList<String>()
            var adImpressions = ArrayList<String>()
            var adTracking: MutableMap<String, MutableList<ApiManager>> = LinkedHashMap()
            var adSkipOffset: Long? = null
            var adClickthrough: String? = null
            var adInfo: AdInfo? = null
            var adStartTime: Long = 0
            // Within the when, the first matching suffix wins.
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                val tagName = parser.name
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        when {
                            tagName.endsWith(suffix = "AdBreak", ignoreCase = false) -> {
                                inAdGroup = true
                                // The break offset is taken from timeOffset, so a non-clock value
                                // such as "start" becomes 0 ms.
                                adStartTime =
                                    parseTimecode(time = parser.getAttributeValue(null, "timeOffset"))
                                ads = ArrayList<VastAd>()
                            }

                            // Every per-ad field is reset here, so data never leaks from one Ad
                            // element into the next.
                            tagName.endsWith(suffix = "Ad", ignoreCase = false) -> {
                                adMediaFiles = ArrayList<MediaFile>()
                                adErrorUrls = ArrayList<String>()
                                adImpressions = ArrayList<String>()
                                adTracking = LinkedHashMap()
                                adDuration = 0
                                adSkipOffset = null
                                adClickthrough = null
                                adTagUri = null
                                adInfo = null
                            }

                            tagName.endsWith(suffix = "Duration", ignoreCase = false) -> {
                                adDuration = parseTimecode(time = parser.nextText())
                            }

                            tagName.endsWith(suffix = "Extension", ignoreCase = false) -> {
                                val type = parser.getAttributeValue(null, "type")
                                // Only this extension type is read; each blank JSON field is
                                // stored as null.
                                if (type == "syncbanner-json-1") {
                                    val text = parser.nextText()
                                    try {
                                        val json = JSONObject(text)
                                        adInfo = AdInfo(
                                            title = json.optString("title").takeIf { it.isNotBlank() },
                                            caption = json.optString("caption").takeIf { it.isNotBlank() },
                                            buttonTitle = json.optString("button_title").takeIf { it.isNotBlank() },
                                            logo = json.optString("logo").takeIf { it.isNotBlank() },
                                            backgroundColor = json.optString("background_color")
                                                .takeIf { it.isNotBlank() },
                                            displayTargetUrl = json.optString("display_target_url")
                                                .takeIf { it.isNotBlank() },
                                            productPhoto = json.optString("product_photo").takeIf { it.isNotBlank() }
                                        )
                                    } catch (t: Throwable) {
                                        // a malformed banner payload leaves adInfo unchanged
                                    }
                                }
                            }

                            // A missing or non-integer bitrate, width or height becomes null; the
                            // URL is the element text unchanged.
                            tagName.endsWith(suffix = "MediaFile", ignoreCase = false) -> {
                                val rate = parser.getAttributeValue(null, "bitrate")
                                    ?.toIntOrNull()
                                val height =
                                    parser.getAttributeValue(null, "height")?.toIntOrNull()
                                val width =
                                    parser.getAttributeValue(null, "width")?.toIntOrNull()
                                val type = parser.getAttributeValue(null, "type")

                                adMediaFiles.add(
                                    MediaFile(
                                        url = parser.nextText(),
                                        width = width,
                                        height = height,
                                        type = type,
                                        bitrate = rate
                                    )
                                )
                            }

                            tagName.endsWith(suffix = "ClickThrough", ignoreCase = false) -> {
                                adClickthrough = parser.nextText()
                            }

                            tagName.endsWith(suffix = "Impression", ignoreCase = false) -> {
                                adImpressions.add(parser.nextText())
                            }

                            tagName.endsWith(suffix = "Error", ignoreCase = false) -> {
                                adErrorUrls.add(parser.nextText())
                            }

                            tagName.endsWith(suffix = "AdTagURI", ignoreCase = false) -> {
                                adTagUri = parser.nextText()
                            }

                            // The suffix also matches NonLinear; skipoffset is read only when
                            // present, and a percentage value becomes 0.
                            tagName.endsWith(suffix = "Linear", ignoreCase = false) -> {
                                val skippable = parser.getAttributeValue(null, "skipoffset")
                                if (skippable != null) {
                                    adSkipOffset = parseTimecode(
                                        time = skippable
                                    )
                                }
                            }

                            // Events are grouped by name in insertion order; ClickTracking also
                            // matches but has no event attribute, so it is dropped after its text
                            // is read.
                            tagName.endsWith(suffix = "Tracking", ignoreCase = false) -> {
                                val type = parser.getAttributeValue(null, "event")
                                val duration = parser.getAttributeValue(null, "offset")
                                val url = parser.nextText()
                                if (type != null) {
                                    val adTrackingList =
                                        adTracking[type] ?: ArrayList<ApiManager>().also {
                                            adTracking[type] = it
                                        }
                                    adTrackingList.add(
                                        ApiManager(
                                            url = url,
                                            offsetMs = parseTimecode(time = duration)
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // An ad is emitted when an Ad or AdSource closes, and only if it has media
                    // files or a non-blank tag URI.
                    XmlPullParser.END_TAG -> {
                        if ((tagName.endsWith(
                                suffix = "Ad",
                                ignoreCase = false
                            )
                                    || tagName.endsWith(
                                suffix = "AdSource",
                                ignoreCase = false
                            )) && (adMediaFiles.isEmpty().not()
                                    || !adTagUri.isNullOrBlank())
                        ) {
                            // The lists are copied because they are only replaced at the next Ad
                            // start, so later additions must not reach an ad already emitted.
                            val errorUrlsCopy = ArrayList<String>(adErrorUrls)
                            val trackingCopy = LinkedHashMap(adTracking)
                            val impressionsCopy = ArrayList<String>(adImpressions)
                            val ad = VastAd(
                                offsetMs = adStartTime,
                                durationMs = adDuration,
                                info = adInfo,
                                adTagUri = adTagUri,
                                skipOffsetMs = adSkipOffset,
                                clickThrough = adClickthrough,
                                mediaFiles = adMediaFiles,
                                errorUrls = errorUrlsCopy,
                                impressions = impressionsCopy,
                                tracking = trackingCopy
                            )
                            // An ad outside any AdBreak becomes its own break at offset 0.
                            if (inAdGroup) {
                                ads.add(ad)
                            } else {
                                val adBreak = AdBreak(0L, arrayListOf(ad))
                                topAdGroups.add(adBreak)
                            }
                            // Clearing these stops an enclosing Ad end tag from emitting the same
                            // ad again after its AdSource closed.
                            adMediaFiles = ArrayList<MediaFile>()
                            adTagUri = null
                        }
                        // A break is added on every AdBreak close, even when it holds no ads.
                        if (tagName.endsWith(suffix = "AdBreak", ignoreCase = false)) {
                            topAdGroups.add(
                                AdBreak(
                                    offsetMs = adStartTime,
                                    ads = ArrayList<VastAd>(ads)
                                )
                            )
                        }
                    }

                }
                // After nextText the parser sits on that element's end tag, so next skips it and
                // the END_TAG branch never sees it.
                eventType = parser.next()
            }
            // Breaks come out in document order, each holding ads in the order they closed.
            return topAdGroups
        }
    }
}
