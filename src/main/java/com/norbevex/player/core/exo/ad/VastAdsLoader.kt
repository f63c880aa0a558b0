package com.norbevex.player.core.exo.ad

import C1.a_2
import C1.b_2
import C1.i_2
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Xml
import android.view.View
import android.view.ViewGroup
import androidx.media3.exoplayer.D_2
import app.category.SelectorFunction
import app.incident.ui.AdsListener
import app.util.AdsDataSourceFactory
import com.norbevex.player.core.model.AdInfo
import com.norbevex.player.core.model.MediaFile
import com.google.common.collect.ImmutableList
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.w_2
import kotlinx.coroutines.withContext
import l1.Y_2
import l1.c_2
import l1.d_2
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import q1.k_2

class VastAdsLoader(
    private val context: Context,
    private val adsUrl: String,
    private val tracker: AdController,
    private val dataSourceFactory: AdsDataSourceFactory,
    private val errorHandler: SelectorFunction,
    private val adsListener: AdsListener
) : b_2 {

    private var player: D_2? = null
    private var currentAd: VastAd? = null
    private var adView: View? = null
    private var scope: CoroutineScope? = null
    private var adPlaybackState: c_2? = null
    private var eventListener: a_2? = null
    private var adBreaks: List<AdBreak> = emptyList()
    private var adIndex = -1
    private var adGroupIndex = -1
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun a(player: D_2) {
        this.player = player
        player.addListener(AdPlayerListener(this))
        val forwarder = AdEventForwarder(this)
        tracker.player = player
        tracker.eventListener = forwarder
    }

    override fun b(
        adPlayer: i_2,
        adTagDataSpec: k_2,
        adsId: Any,
        adViewProvider: d_2,
        eventListener: a_2?
    ) {
        // Each load gets a new job on the IO dispatcher, so f or release can cancel every pending
        // fetch for this load at once.
        val baseJob = w_2.d()
        val safeScope = CoroutineScope(baseJob + Dispatchers.IO)
        scope = safeScope
        this.eventListener = eventListener
        val localConfiguration = adPlayer.k.k.h().b
        val adsConfiguration = localConfiguration?.c
        val uri = adsConfiguration?.a
        val rawUrl = uri?.toString()
        // With no ad tag URI in the media item, nothing is loaded and the scope stays idle.
        if (rawUrl != null) {
            safeScope.launch(block = AdLoadCoroutine(
                loader = this,
                rawAdTagUrl = rawUrl,
                adsId = adsId,
                eventListener = eventListener,
                adViewProvider = adViewProvider
            ))
        }
    }

    override fun f(adPlayer: i_2, eventListener: a_2) {
        tracker.onPlaybackEvent(AdPlaybackEvent.UNKNOWN)
        scope?.cancel()
        scope = null
    }

    /**
     * Pending main-thread callbacks are removed so nothing runs after release.
     */
    override fun release() {
        scope?.cancel()
        scope = null
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun d(
        adPlayer: i_2,
        adGroupIndex: Int,
        positionInGroup: Int
    ) { }

    override fun c(
        adPlayer: i_2,
        adGroupIndex: Int,
        positionInGroup: Int,
        e: IOException
    ) {
        handleLoadError(adGroupIndex, positionInGroup, e)
    }

    override fun e(vararg contentTypes: Int) {
        // No-op
    }

    private suspend fun fetchAdTag(url: String): String {
        // Only http(s) tags are fetched over the network. A data URI is decoded inline, and any
        // other string is treated as the XML itself.
        return when (Uri.parse(url).scheme) {
            "http", "https" -> withContext(Dispatchers.IO, VastUrlFetcher(this@VastAdsLoader, url))
            "data" -> {
                // For a data URI the part between "data:" (5 characters) and the first comma is
                // metadata, e.g. "data:text/xml;base64,PFZ..." gives meta "text/xml;base64". The
                // remainder is base64 or percent-encoded text.
                val index = url.indexOf(',')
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

    private suspend fun resolveAd(
        adGroupIndex: Int,
        positionInGroup: Int,
        ad: VastAd
    ) {
        // resolveAd must only be called for ads that carry an AdTagURI.
        val vastUrl = ad.adTagUri!!
        val xml = fetchAdTag(url = vastUrl)
        val adGroups = parseVast(xml = xml)
        val ads = ArrayList<VastAd>()
        adGroups.forEach { adGroup: AdBreak -> ads.addAll(adGroup.ads) }
        // Wrapper resolution takes the first ad across all parsed breaks that has either media or
        // a further tag URI. Impressions of the resolved ad are sent before its data is merged on
        // the main thread.
        val newAd = ads.firstOrNull { it.mediaFiles.isNotEmpty() || !it.adTagUri.isNullOrBlank() }
        if (newAd != null) {
            newAd.impressions.forEach { tracker.sendTrackingRequest(event = "impression", url = it) }
            withContext(
                Dispatchers.Main,
                AdDataMerger(
                    ad = ad,
                    newAd = newAd,
                    loader = this@VastAdsLoader,
                    adGroupIndex = adGroupIndex,
                    positionInGroup = positionInGroup
                )
            )
        }
    }

    private fun onAdCompleted() {
        val state = adPlaybackState ?: return
        val ad = currentAd ?: return
        // The played ad is marked in the state before the listener hears about it, and the indices
        // are then reset to -1 so no ad is current.
        val nextState = state.i(adGroupIndex, adIndex)
        adPlaybackState = nextState
        eventListener?.b(nextState)
        tracker.onPlaybackEvent(event = AdPlaybackEvent.COMPLETED)
        removeAdView()
        currentAd = null
        adIndex = -1
        adGroupIndex = -1
    }

    private fun removeAdView() {
        (adView?.parent as? ViewGroup)?.removeView(this.adView)
        this.adView = null
    }

    /**
     * Out-of-range indices are ignored silently, and no ad state changes in that case.
     */
    private fun startAd(adGroupIndex: Int, adIndex: Int) {
        val group = adBreaks.getOrNull(index = adGroupIndex) ?: return
        val ad = group.ads.getOrNull(index = adIndex) ?: return
        currentAd = ad
        this.adIndex = adIndex
        this.adGroupIndex = adGroupIndex
        scope?.launch(block = AdPrepareRunner(
            ad = ad,
            loader = this,
            adGroupIndex = adGroupIndex,
            positionInGroup = adIndex
        ))
    }

    /**
     * Marking the ad as failed in the playback state and publishing it lets the player skip the ad
     * group instead of stalling.
     */
    private fun handleLoadError(adGroupIndex: Int, positionInGroup: Int, e: Exception) {
        val state = adPlaybackState ?: return
        val updatedState = state.g(adGroupIndex, positionInGroup)
        adPlaybackState = updatedState
        eventListener?.b(updatedState)
        // delegate to error handler
        errorHandler(e)
        // Error tracking must run before currentAd is cleared, since it reads the error URLs from
        // the current ad.
        sendErrorTracking()
        currentAd = null
        adIndex = -1
        this.adGroupIndex = -1

        // restart the content item from where it was
        val player = player ?: return
        val timeline = player.d1()
        val mediaId = if (!timeline.p()) {
            timeline.m(player.Z0(), player.a_3 as Y_2, 0L).c
        } else {
            null
        }
        if(mediaId != null){
            val position = player.b1()
            val mediaList = ImmutableList.of(mediaId)
            player.setMediaItems(mediaList, 0, position)
            player.prepare()
            player.playWhenReady = true
        }
    }

    private fun sendErrorTracking() {
        val ad = currentAd ?: return
        for (errorUrl in ad.errorUrls) {
            tracker.sendTrackingRequest(event = "error", url = errorUrl)
        }
    }

    private companion object {
        /**
         * Accepts "HH:MM:SS" or "HH:MM:SS.mmm" and returns milliseconds, e.g. "00:01:30.5" gives
         * (0*3600 + 1*60 + 30.5) * 1000 = 90500. Null, colon-free values (such as a percentage)
         * and malformed input all yield 0.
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

        fun parseVast(xml: String): ArrayList<AdBreak> {
            val parser = Xml.newPullParser().apply {
                // Namespace processing is off, so prefixed names like "vmap:AdBreak" are matched
                // by suffix instead of by exact name.
                setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false)
                setInput(xml.reader())
            }
            val topAdGroups = ArrayList<AdBreak>()
            var inAdGroup = false
            var ads = ArrayList<VastAd>()
            var adMediaFiles = ArrayList<MediaFile>()
            var adTagUri: String? = null
            var adDuration: Long = 0
            var adErrorUrls = ArrayList<String>()
            var adImpressions = ArrayList<String>()
            var adTracking: MutableMap<String, ArrayList<ApiManager>> = LinkedHashMap()
            var adSkipOffset: Long? = null
            var adClickthrough: String? = null
            var adInfo: AdInfo? = null
            var adStartTime: Long = 0
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                val tagName = parser.name
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        when {
                            tagName.endsWith(suffix = "AdBreak", ignoreCase = false) -> {
                                inAdGroup = true
                                adStartTime =
                                    parseTimecode(time = parser.getAttributeValue(null, "timeOffset"))
                                ads = ArrayList<VastAd>()
                            }

                            // Suffix matching is checked in order, so "AdBreak" must stay above
                            // "Ad"; otherwise every AdBreak tag would also start a new ad. Names
                            // such as "AdTagURI" or "AdSource" do not end in "Ad", so they fall
                            // through to their own branches.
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
                                // Only this extension type carries the banner JSON; blank fields
                                // become null so the AdInfo holds only present values.
                                if (type == "syncbanner-json-1") {
                                    val text = parser.nextText()
                                    try {
                                        val json = JSONObject(text)
                                        adInfo = AdInfo(
                                            title = json.optString("title").takeIf { it.isNotBlank() },
                                            caption = json.optString("caption").takeIf { it.isNotBlank() },
                                            cta = json.optString("button_title").takeIf { it.isNotBlank() },
                                            logo = json.optString("logo").takeIf { it.isNotBlank() },
                                            backgroundColor = json.optString("background_color")
                                                .takeIf { it.isNotBlank() },
                                            advertiserUrl = json.optString("display_target_url")
                                                .takeIf { it.isNotBlank() },
                                            banner = json.optString("product_photo").takeIf { it.isNotBlank() }
                                        )
                                    } catch (t: Throwable) {
                                        // a malformed banner payload leaves adInfo unchanged
                                    }
                                }
                            }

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
                                        mimeType = type,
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

                            // Skip offset stays null when the attribute is absent, which
                            // distinguishes non-skippable ads from a skip offset of 0.
                            tagName.endsWith(suffix = "Linear", ignoreCase = false) -> {
                                val skippable = parser.getAttributeValue(null, "skipoffset")
                                if (skippable != null) {
                                    adSkipOffset = parseTimecode(
                                        time = skippable
                                    )
                                }
                            }

                            // Tracking entries are grouped by event name in order of appearance;
                            // an entry with no event attribute still consumes its text but is
                            // dropped. A missing offset parses to 0.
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

                    XmlPullParser.END_TAG -> {
                        // An ad is emitted on closing Ad or AdSource only when it has a media file
                        // or a non-blank AdTagURI; otherwise its collected fields are dropped.
                        // Resetting media files and tag URI afterwards keeps the same ad from
                        // being emitted twice when AdSource closes inside Ad.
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
                            // Error, impression and tracking collections are copied so the emitted
                            // ad keeps its own lists; the media file list is handed over as is and
                            // replaced with a fresh one below instead.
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
                            // An ad outside any AdBreak becomes its own break at offset 0, so
                            // top-level ads always play first in content time.
                            if (inAdGroup) {
                                ads.add(ad)
                            } else {
                                val adBreak = AdBreak(0L, arrayListOf(ad))
                                topAdGroups.add(adBreak)
                            }
                            adMediaFiles = ArrayList<MediaFile>()
                            adTagUri = null
                        }
                        // A break is recorded on its closing tag with a copy of the ads gathered
                        // since its start tag. The inAdGroup flag is never cleared, so ads after
                        // the first AdBreak are still added to the current list.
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
                eventType = parser.next()
            }
            return topAdGroups
        }
    }
}
