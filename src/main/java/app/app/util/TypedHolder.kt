/*
 * Holds state for many unrelated roles: each constructor sets a kind number and fills the three
 * untyped slots target, source and payload, and the methods of that role cast those slots back to
 * the types the constructor stored. Calling a method on a holder built for a different role fails
 * with a ClassCastException or NullPointerException. The roles include styled-attribute lookups,
 * network reachability tracking, object pooling, timed subtitle cues, a section reader that writes
 * samples to a track sink, an HTTPS GET request, and a logger that waits briefly for its own
 * analytics event to come back. Some roles need calls in a fixed order, such as init before
 * consume, or setBackendName before build.
 */
package app.util

import analytics.EventLogger
import analytics.EventReceiver
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.os.LocaleList
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import androidx.compose.foundation.text.input.internal.p_2
import androidx.compose.material3.internal.W_2
import androidx.compose.runtime.c1_2
import androidx.compose.ui.platform.K_2
import audio.PitchSpeedProcessor
import audio.SoundFormat
import audio.SoundProcessor
import buffer.CapacityBuffer
import com.norbevex.crab.domain.usecase.EventLoggingUseCase
import com.valrino.data.chat.local.EmptyPreferencesOnIoError
import com.google.android.gms.common.internal.t_2
import com.google.android.gms.common.internal.z_2
import com.onesignal.J0_2
import com.onesignal.T0_2
import com.onesignal.k0_2
import com.onesignal.u1_2
import com.onesignal.v1_2
import com.onesignal.z0_2
import app.analytics.KeyExchangeResult
import common.OutcomeSendCallback
import compat.LocaleApiHelper
import connectivity.ConnectivityObserver
import delivery.DeliveryContext
import drawables.DrawableManager
import events.OutcomeEvent
import extract.TrackOutputProvider
import extract.TrackSink
import fonts.FontLoader
import format.MediaFormat
import format.MediaFormatBuilder
import format.MimeTypeUtil
import api.connection.ResourceHolder
import influence.Influence
import intl.AppLocale
import intl.AppLocaleList
import intl.LocaleDelegate
import media.ByteReader
import media.Checks
import media.MediaUtil
import media.TimeAdjuster
import network.NetworkStateCallback
import outcomes.OutcomeRepositoryFactory
import playback.SilenceSkipper
import pool.BasicPool
import pool.ObjectPool
import pooling.PoolFactory
import pooling.Poolable
import ranges.IndexRange
import res.ResourceCompat
import reset.PoolResetter
import session.SessionTracker
import sorting.KeyedComparator
import subtitle.SubtitleTrack
import team.TeamDao
import transport.SendPriority
import ts.SectionReader
import ts.TrackIds
import typeface.FontCallback
import webvtt.CueInfo

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.net.URL
import java.net.URLEncoder
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import javax.net.ssl.HttpsURLConnection

/**
 * Multi-purpose holder: [kind] selects the role, and the three slots keep the state of that role.
 */
class TypedHolder : u1_2, ObjectPool, ConnectivityObserver, LocaleDelegate, EventReceiver, EventLogger,
    SubtitleTrack, SectionReader, Cloneable {
    /**
     * Set once by a constructor and never changed; clone and toString choose their behaviour by
     * it, and the constructors that take a kind also branch on it.
     */
    @JvmField
    val kind: Int

    /**
     * Role-specific slot; its type depends entirely on the constructor used, so every read is a
     * cast.
     */
    @JvmField
    var payload: Any? = null

    @JvmField
    var target: Any? = null

    @JvmField
    var source: Any? = null

    companion object {
        @JvmField
        var instance: TypedHolder? = null

        // Marker for an unknown timestamp
        private const val TIME_UNSET = -9223372036854775807L

        /**
         * Wraps the styled attributes with no default style resource (0); the caller owns the
         * TypedArray and must call recycle when done reading it.
         */
        @JvmStatic
        fun obtain(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): TypedHolder {
            return TypedHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }

        /**
         * The online flag is true as soon as any network has internet: the network being reported
         * uses the passed available flag instead of a capability query, and every other network is
         * asked for NET_CAPABILITY_INTERNET.
         */
        @JvmStatic
        fun updateOnlineState(holder: TypedHolder, network: Network, available: Boolean) {
            val allNetworks = (holder.target as ConnectivityManager).allNetworks
            var online = false
            for (candidate in allNetworks) {
                val hasInternet: Boolean
                if (candidate == network) {
                    hasInternet = available
                } else {
                    val capabilities = (holder.target as ConnectivityManager).getNetworkCapabilities(candidate)
                    hasInternet = capabilities != null &&
                            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                }
                if (hasInternet) {
                    online = true
                    break
                }
            }
            // Under the callbacks lock, the result is stored in field e only while a.get() is
            // non-null; otherwise b() is called and the result is dropped.
            val callbacks = holder.source as coil.util.j
            synchronized(callbacks) {
                if (callbacks.a.get() != null) {
                    callbacks.e = online
                } else {
                    callbacks.b()
                }
            }
        }

        /**
         * Joins entries as key=value pairs with '&', URL-encoding values as UTF-8; a null value
         * gives an empty value, so {a="x y", b=null} becomes "a=x+y&b=", though the pair order
         * follows the HashMap's iteration order.
         */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildUrl(url: String, params: HashMap<*, *>): String {
            val builder = StringBuilder()
            val iterator = params.entries.iterator()
            if (iterator.hasNext()) {
                val entry = iterator.next()
                builder.append(entry.key as String?)
                builder.append("=")
                builder.append(if (entry.value != null) URLEncoder.encode(entry.value as String?, "UTF-8") else "")
            }
            while (iterator.hasNext()) {
                val entry = iterator.next()
                builder.append("&")
                builder.append(entry.key as String?)
                builder.append("=")
                builder.append(if (entry.value != null) URLEncoder.encode(entry.value as String?, "UTF-8") else "")
            }
            val query = builder.toString()
            // With no parameters the URL comes back unchanged, with no '?' added.
            if (query.isEmpty()) {
                return url
            }
            // When the URL already has a query, the pairs are prefixed with '&' unless the URL
            // already ends with one: "p?x=1" with "a=b" passes "&a=b", while "p?x=1&" passes
            // "a=b".
            if (url.contains("?")) {
                return K_2.l(url, if (!url.endsWith("&")) "&" + query else query)
            }
            return K_2.m(url, "?", query)
        }
    }

    constructor(kind: Int, payload: Any?, target: Any?, source: Any?, flag: Boolean) {
        this.kind = kind
        this.payload = payload
        this.target = target
        this.source = source
    }

    /**
     * Kind 22 only; after this call the TypedArray must not be read again by getColorStateList,
     * getDrawable, getDrawableIfKnown or getFont.
     */
    fun recycle() {
        (source as TypedArray).recycle()
    }

    /**
     * Kind 8: target holds the set of unique outcome events already sent, and this persists that
     * set under a fixed preferences key.
     */
    fun saveUniqueOutcomeEvents() {
        val repository = (source as OutcomeRepositoryFactory).repository()
        val events = target as Set<*>
        k0_2.c("OneSignal save unattributedUniqueOutcomeEvents: $events")
        // Fails fast when the preferences holder is missing
        (repository.a as p_2).b as k0_2
        T0_2.g(T0_2.a, "PREFS_OS_UNATTRIBUTED_UNIQUE_OUTCOME_EVENTS_SENT", events)
    }

    /**
     * The timestamp is in whole seconds; each influence's ids go into the direct or indirect body
     * according to the type ordinal (0 or 1), into field c or b according to the channel ordinal,
     * and a later influence with the same type and channel replaces the earlier ids.
     */
    fun sendOutcomeEvent(name: String, weight: Float, influences: ArrayList<*>) {
        val timestamp = System.currentTimeMillis() / 1000L
        val appId = J0_2.c
        val iterator = influences.iterator()
        var directBody: z_2? = null
        var indirectBody: z_2? = null
        var unattributed = false
        while (iterator.hasNext()) {
            val influence = iterator.next() as Influence
            when (influence.type.ordinal) {
                0 -> {
                    if (directBody == null) {
                        directBody = z_2(0)
                    }
                    when (influence.channel.ordinal) {
                        0 -> directBody.c = influence.ids
                        1 -> directBody.b = influence.ids
                    }
                }

                1 -> {
                    if (indirectBody == null) {
                        indirectBody = z_2(0)
                    }
                    when (influence.channel.ordinal) {
                        0 -> indirectBody.c = influence.ids
                        1 -> indirectBody.b = influence.ids
                    }
                }

                2 -> unattributed = true

                // A single disabled influence aborts the whole send, even when other influences
                // were already collected.
                3 -> {
                    J0_2.a(7, "Outcomes disabled for channel: " + influence.channel, null)
                    return
                }
            }
        }
        // Nothing is sent when no influence produced a body and none was unattributed, for example
        // when the list is empty.
        if (directBody == null && indirectBody == null && !unattributed) {
            J0_2.a(7, "Outcomes disabled for all channels", null)
            return
        }
        val sourceBody = t_2(10, directBody, indirectBody)
        val event = OutcomeEvent(name, sourceBody, weight, 0L)
        // The callback receives this holder, the event, the seconds timestamp and the name, so the
        // result handling can reach back into this holder's state.
        val callback = OutcomeSendCallback(this, event, timestamp, name)
        (source as OutcomeRepositoryFactory).repository().m(appId, event, callback)
    }

    /**
     * Null is rejected here, so build can later rely on target being a String whenever it is
     * non-null.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        target = backendName
    }

    /**
     * Must run before consume: it stores the time adjuster in source and the created sink in
     * payload, and it announces the kind-26 MediaFormat held in target to that sink.
     */
    override fun init(timeAdjuster: TimeAdjuster, output: TrackOutputProvider, ids: TrackIds) {
        source = timeAdjuster
        ids.generateNewId()
        ids.checkInitialized()
        val sink = output.track(ids.trackId, 5)
        payload = sink
        sink.format(target as MediaFormat)
    }

    override fun b() {
        v1_2.g = null
        v1_2.f(target as Activity, source as com.onesignal.Q_2, payload as String)
    }

    /**
     * The sample time is the last unadjusted time plus the adjuster's offset, or the adjuster's
     * first sample time when no time has been seen yet; nothing is written while either that time
     * or the current offset is still TIME_UNSET.
     */
    override fun consume(data: ByteReader) {
        Checks.checkStateNotNull(source as TimeAdjuster?)
        val adjuster = source as TimeAdjuster
        val lastTimeUs = synchronized(adjuster) {
            val lastUnadjustedUs = adjuster.lastUnadjustedUs
            if (lastUnadjustedUs != TIME_UNSET) lastUnadjustedUs + adjuster.offsetUs else adjuster.firstSampleTimeUs()
        }
        val offsetUs = (source as TimeAdjuster).currentOffsetUs()
        if (lastTimeUs != TIME_UNSET && offsetUs != TIME_UNSET) {
            val format = target as MediaFormat
            // The format is rebuilt and re-sent only when the subsample offset changes, so the
            // sink sees one format update per change and not one per call.
            if (offsetUs != format.subsampleOffsetUs) {
                val builder = format.buildUpon()
                builder.subsampleOffsetUs = offsetUs
                val updated = MediaFormat(builder)
                target = updated
                (payload as TrackSink).format(updated)
            }
            // All remaining bytes are written as one sample, stamped with the computed time.
            val size = data.bytesLeft()
            (payload as TrackSink).sampleData(size, data)
            (payload as TrackSink).sampleMetadata(lastTimeUs, 1, size, 0, null)
        }
    }

    /**
     * Only kind 3 can be cloned, and the copy is deep: target is cloned, source becomes a clone of
     * that clone, and each payload item is cloned into a new list. Any other kind throws
     * CloneNotSupportedException.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        when (kind) {
            3 -> {
                val current = (target as com.google.android.gms.internal.measurement.c_2)
                    .clone() as com.google.android.gms.internal.measurement.c_2
                val copy = TypedHolder(3, false)
                copy.target = current
                copy.source = current.clone() as com.google.android.gms.internal.measurement.c_2
                copy.payload = ArrayList<Any?>()
                for (item in payload as ArrayList<*>) {
                    (copy.payload as ArrayList<Any?>).add(
                        (item as com.google.android.gms.internal.measurement.c_2)
                            .clone() as com.google.android.gms.internal.measurement.c_2
                    )
                }
                return copy
            }

            else -> throw CloneNotSupportedException()
        }
    }

    /**
     * Kind 25: payload is the sorted array of every cue start and end time; the search result
     * equals the array size when no time qualifies, and that case is mapped to -1.
     */
    override fun nextEventIndex(timeUs: Long): Int {
        val sortedTimes = payload as LongArray
        val index = MediaUtil.ceilIndex(sortedTimes, timeUs, false)
        if (index < sortedTimes.size) {
            return index
        }
        return -1
    }

    /**
     * Marks a Poolable as released before it is handed back, so acquire can flip the mark again.
     * Items are cleared as lists unless the resetter's kind is 12, and the result is whatever the
     * backing pool's release returns.
     */
    override fun release(item: Any?): Boolean {
        if (item is Poolable) {
            item.verifier().released = true
        }
        when ((source as PoolResetter).kind) {
            12 -> {}
            else -> (item as MutableList<*>).clear()
        }
        return (payload as BasicPool).release(item)
    }

    /**
     * Index must lie in 0 until eventTimeCount(); the array is sorted, so times are non-decreasing
     * with the index.
     */
    override fun eventTime(index: Int): Long {
        val sortedTimes = payload as LongArray
        Checks.checkArgument(index >= 0)
        Checks.checkArgument(index < sortedTimes.size)
        return sortedTimes[index]
    }

    /**
     * Falls back to the factory when the pool is empty, so this never returns a pooled null; with
     * verbose logging on, each new allocation is logged.
     */
    override fun acquire(): Any? {
        var item = (payload as BasicPool).acquire()
        if (item == null) {
            item = (target as PoolFactory).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + item!!.javaClass)
            }
        }
        if (item is Poolable) {
            item.verifier().released = false
        }
        return item
    }

    /**
     * Kind 14: scans all networks directly and returns true for the first one with internet, with
     * no caching.
     */
    override fun isConnected(): Boolean {
        val connectivityManager = target as ConnectivityManager
        val allNetworks = connectivityManager.allNetworks
        for (network in allNetworks) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        }
        return false
    }

    /**
     * Stores the elapsed-realtime clock, which keeps counting during deep sleep, so
     * getForegroundSeconds measures real time since this call.
     */
    fun onForeground() {
        target = SystemClock.elapsedRealtime()
        k0_2.c("Application foregrounded focus time: " + (target as Long))
    }

    /**
     * Caches the converted list and rebuilds it only when the platform returns a different
     * LocaleList object, compared by identity; the lock on payload keeps the target and source
     * pair consistent between threads.
     */
    override fun currentLocales(): AppLocaleList {
        val platformLocales = LocaleApiHelper.defaultLocales()
        val cached = synchronized(payload as kotlin.reflect.jvm.internal.impl.builtins.l_2) {
            val current = source as AppLocaleList?
            if (current == null || platformLocales !== target as LocaleList?) {
                val size = LocaleApiHelper.size(platformLocales)
                val locales = ArrayList<AppLocale>(size)
                for (i in 0 until size) {
                    locales.add(AppLocale(LocaleApiHelper.get(platformLocales, i)))
                }
                val result = AppLocaleList(locales)
                target = platformLocales
                source = result
                // Returns straight from the function while still inside the synchronized block,
                // after updating both cache slots.
                return result
            }
            current
        }
        return cached
    }

    /**
     * Kind 25: a cue is active when start <= timeUs < end, read from the interleaved start and end
     * pairs in source. With pairs [0,1000] and [500,2000], time 700 gives both cues and time 1000
     * only the second.
     */
    override fun cuesAt(timeUs: Long): List<Any> {
        val cueInfos = target as List<*>
        val cues = ArrayList<Any>()
        val unsetLineCues = ArrayList<CueInfo>()
        for (i in cueInfos.indices) {
            val times = source as LongArray
            var timeIndex = i * 2
            if (times[timeIndex] <= timeUs) {
                timeIndex++
                if (timeUs < times[timeIndex]) {
                    val cueInfo = cueInfos[i] as CueInfo
                    val cue = cueInfo.cue
                    // Cues without a line position are placed after sorting
                    if (cue.line == -3.4028235E38f) {
                        unsetLineCues.add(cueInfo)
                    } else {
                        cues.add(cue)
                    }
                }
            }
        }
        // Unplaced cues are sorted, then given lines -1, -2, ... in that order with line type 1,
        // so the first sorted cue gets line -1.
        Collections.sort(unsetLineCues, KeyedComparator(20))
        for (i in unsetLineCues.indices) {
            val builder = unsetLineCues[i].cue.buildUpon()
            builder.line = (-1 - i).toFloat()
            builder.lineType = 1
            cues.add(builder.build())
        }
        return cues
    }

    override fun eventTimeCount(): Int {
        return (payload as LongArray).size
    }

    /**
     * Collects every missing field before throwing: with both unset the message is "Missing
     * required properties: backendName priority". source, the byte array, may stay null.
     */
    fun build(): DeliveryContext {
        var missing: String
        if (target == null) {
            missing = " backendName"
        } else {
            missing = ""
        }
        if (payload == null) {
            missing = missing + " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return DeliveryContext(target as String, source as ByteArray?, payload as SendPriority)
    }

    /**
     * Only logs on a malformed tag and still returns the undetermined locale, so callers get a
     * Locale in every case.
     */
    override fun parseLanguageTag(languageTag: String): Locale {
        val locale = Locale.forLanguageTag(languageTag)
        if (locale.toLanguageTag() == "und") {
            Log.e(
                "Locale",
                "The language tag " + languageTag
                        + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
            )
        }
        return locale
    }

    /**
     * Kind 27: GET to target with source as query parameters and payload as headers, with
     * 10-second connect and read timeouts. The URL must be https, or the cast fails.
     */
    @Throws(IOException::class)
    fun execute(): ResourceHolder {
        var stream: InputStream? = null
        var connection: HttpsURLConnection? = null
        try {
            val url = buildUrl(target as String, source as HashMap<*, *>)
            val message = "GET Request URL: $url"
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
            connection = URL(url).openConnection() as HttpsURLConnection
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            connection.requestMethod = "GET"
            for (entry in (payload as HashMap<*, *>).entries) {
                connection.addRequestProperty(entry.key as String?, entry.value as String?)
            }
            connection.connect()
            val responseCode = connection.responseCode
            // The platform connection throws for status codes of 400 and above when the input
            // stream is requested, so such responses reach the caller as an IOException and not as
            // a ResourceHolder.
            stream = connection.inputStream
            var body: String? = null
            if (stream != null) {
                // Reads the whole body as UTF-8 in 8192-character chunks until end of stream.
                val reader: Reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
                val buffer = CharArray(8192)
                val builder = StringBuilder()
                while (true) {
                    val read = reader.read(buffer)
                    if (read == -1) {
                        break
                    }
                    builder.append(buffer, 0, read)
                }
                body = builder.toString()
            }
            val response = ResourceHolder()
            response.code = responseCode
            response.body = body
            return response
        } finally {
            stream?.close()
            connection?.disconnect()
        }
    }

    /**
     * A resource id is resolved through ResourceCompat with the stored context first; only when
     * there is no value, the id is 0, or the lookup returns null does it fall back to the
     * TypedArray itself.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val attributes = source as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                val colors = ResourceCompat.colorStateList(target as Context, resourceId)
                if (colors != null) {
                    return colors
                }
            }
        }
        return attributes.getColorStateList(index)
    }

    /**
     * Same order as getColorStateList, except that a non-zero resource id always returns the
     * ResourceCompat result, even when that result is null.
     */
    fun getDrawable(index: Int): Drawable? {
        val attributes = source as TypedArray
        if (attributes.hasValue(index)) {
            val resourceId = attributes.getResourceId(index, 0)
            if (resourceId != 0) {
                return ResourceCompat.drawable(target as Context, resourceId)
            }
        }
        return attributes.getDrawable(index)
    }

    /**
     * Kind 14: unregisters the callback that the constructor registered; call it once per holder.
     */
    override fun shutdown() {
        (target as ConnectivityManager).unregisterNetworkCallback(payload as NetworkStateCallback)
    }

    /**
     * Counts down only for the event named "_ae" while logEvent is waiting; otherwise payload is
     * null and the event is ignored.
     */
    override fun onEvent(bundle: Bundle?, name: String?) {
        val latch = payload as CountDownLatch?
        if (latch != null && "_ae" == name) {
            latch.countDown()
        }
    }

    /**
     * Kind 4 prints target followed by the node values in braces, such as "name{a, b}", walking
     * the chain from the head's c field until it reaches null.
     */
    override fun toString(): String {
        when (kind) {
            4 -> {
                val builder = StringBuilder(32)
                builder.append(target as String?)
                builder.append('{')
                var holder = (source as z_2).c as z_2?
                var separator = ""
                while (holder != null) {
                    val value = holder.b as KeyExchangeResult?
                    builder.append(separator)
                    if (value != null && KeyExchangeResult::class.java.isArray) {
                        val text = Arrays.deepToString(arrayOf<Any?>(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    holder = holder.c as z_2?
                    separator = ", "
                }
                return builder.append('}').toString()
            }

            else -> return super.toString()
        }
    }

    /**
     * Unlike getDrawable, this never falls back to the TypedArray: without a non-zero resource id
     * it returns null. The lookup runs under the shared DrawableManager lock.
     */
    fun getDrawableIfKnown(index: Int): Drawable? {
        if ((source as TypedArray).hasValue(index)) {
            val resourceId = (source as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val drawableManager = DrawableManager.get()
                val context = target as Context
                val drawable = synchronized(drawableManager) {
                    drawableManager.manager.getDrawable(context, resourceId, true)
                }
                return drawable
            }
        }
        return null
    }

    /**
     * The source object serializes callers, so only one latch exists at a time. The latch is
     * created before the event is logged, so a callback that arrives early still counts down, and
     * the wait lasts at most 500 ms.
     */
    override fun logEvent(bundle: Bundle?) {
        synchronized(source as Any) {
            val logger = logging.CrashLogger.defaultLogger
            logger.debug("Logging event _ae to Firebase Analytics with params $bundle")
            payload = CountDownLatch(1)
            (target as EventLoggingUseCase).logEvent(bundle)
            logger.debug("Awaiting app exception callback from Analytics...")
            try {
                if ((payload as CountDownLatch).await(500, TimeUnit.MILLISECONDS)) {
                    logger.debug("App exception callback received from Analytics listener.")
                } else {
                    logger.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null)
                }
            } catch (e: InterruptedException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.", null
                )
            }
            payload = null
        }
    }

    /**
     * The TypedValue is allocated on first use and reused by later calls on this holder. The
     * result is null when there is no resource id or the context is restricted.
     */
    fun getFont(index: Int, style: Int, callback: FontCallback?): Typeface? {
        val resourceId = (source as TypedArray).getResourceId(index, 0)
        if (resourceId != 0) {
            if (payload == null) {
                payload = TypedValue()
            }
            val context = target as Context
            val typedValue = payload as TypedValue
            if (!context.isRestricted) {
                return FontLoader.load(context, resourceId, typedValue, style, callback, true)
            }
        }
        return null
    }

    /** Rounded seconds since [onForeground], or null when outside one second to one day. */
    fun getForegroundSeconds(): Long? {
        if (target == null) {
            return null
        }
        val seconds = ((SystemClock.elapsedRealtime() - (target as Long)) / 1000.0 + 0.5).toLong()
        if (seconds >= 1L && seconds <= 86400L) {
            return seconds
        }
        return null
    }

    /**
     * Kind 27: headers gathered here are applied to the connection by execute.
     */
    fun addHeader(name: String?, value: String?) {
        (payload as HashMap<String?, String?>).put(name, value)
    }

    /**
     * A holder counts as fresh only when the state's current value is the very object captured at
     * construction and every holder further down the source chain is fresh as well; a change
     * anywhere in the chain makes the whole chain stale.
     */
    fun isStale(): Boolean {
        if ((target as c1_2).value === payload) {
            val next = source as TypedHolder?
            if (next == null || !next.isStale()) {
                return false
            }
        }
        return true
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, source: Any?, payload: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.source = source
        this.payload = payload
    }

    /**
     * Kind 12; payload starts as an empty concurrent map.
     */
    constructor(loader: kotlin.reflect.jvm.internal.impl.load.kotlin.g, useCase: EventLoggingUseCase) {
        kind = 12
        target = loader
        source = useCase
        payload = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * Kind 2: the store's data flow is wrapped with an IO-error handler before being passed to W_2
     * together with this holder.
     */
    constructor(dataStore: androidx.datastore.core.l_2, teamDao: TeamDao) {
        kind = 2
        target = dataStore
        source = teamDao
        val data = dataStore.data
        val onError = EmptyPreferencesOnIoError(3, null)
        val guarded = kotlinx.coroutines.flow.B_2(data, onError)
        payload = W_2(guarded, this, 1)
    }

    /**
     * Kind 8: target starts from z0_2.q() and is replaced by the saved set of sent events when the
     * preferences contain one.
     */
    constructor(sessionTracker: SessionTracker, repositoryFactory: OutcomeRepositoryFactory) {
        kind = 8
        payload = sessionTracker
        source = repositoryFactory
        target = z0_2.q()
        // Fails fast when the preferences holder is missing
        (repositoryFactory.repository().a as p_2).b as k0_2
        val savedEvents = T0_2.f("PREFS_OS_UNATTRIBUTED_UNIQUE_OUTCOME_EVENTS_SENT", null)
        k0_2.c("OneSignal getUnattributedUniqueOutcomeEventsSentByChannel: $savedEvents")
        if (savedEvents != null) {
            target = savedEvents
        }
    }

    /**
     * Kind 25: source keeps each cue's start and end at index 2i and 2i+1, and payload holds a
     * sorted copy of all 2n times. Cues [0,1000] and [500,2000] give source [0,1000,500,2000] and
     * payload [0,500,1000,2000].
     */
    constructor(cueInfos: ArrayList<*>) {
        kind = 25
        target = Collections.unmodifiableList(ArrayList<Any?>(cueInfos))
        source = LongArray(cueInfos.size * 2)
        for (i in cueInfos.indices) {
            val cueInfo = cueInfos[i] as CueInfo
            val timeIndex = i * 2
            val times = source as LongArray
            times[timeIndex] = cueInfo.startTimeUs
            times[timeIndex + 1] = cueInfo.endTimeUs
        }
        val times = source as LongArray
        val sortedTimes = Arrays.copyOf(times, times.size)
        payload = sortedTimes
        Arrays.sort(sortedTimes)
    }

    /**
     * Kind 27; payload starts as an empty header map that addHeader fills.
     */
    constructor(url: String, queryParams: HashMap<*, *>) {
        kind = 27
        target = url
        source = queryParams
        payload = HashMap<Any?, Any?>()
    }

    constructor(argumentRange: IndexRange, unboxMethods: Array<Method?>?, boxMethod: Method?) {
        kind = 17
        target = argumentRange
        source = unboxMethods
        payload = boxMethod
    }

    /**
     * Kind 21: source is a fresh private lock object used only by logEvent.
     */
    constructor(useCase: EventLoggingUseCase) {
        kind = 21
        source = Any()
        target = useCase
    }

    constructor(
        classifierDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.i_2,
        arguments: List<*>,
        outerType: TypedHolder?
    ) {
        kind = 18
        target = classifierDescriptor
        source = arguments
        payload = outerType
    }

    /**
     * Kind 22 wraps a styled-attribute array; the resource getters read from it and recycle
     * releases it.
     */
    constructor(context: Context, attributes: TypedArray) {
        kind = 22
        target = context
        source = attributes
    }

    constructor(context: Context, locationManager: LocationManager) {
        kind = 13
        payload = androidx.compose.foundation.lazy.layout.a_2()
        target = context
        source = locationManager
    }

    /**
     * Kind 14: the callback is registered for internet-capable networks before the constructor
     * returns, so it can fire while this holder is still being set up.
     */
    constructor(connectivityManager: ConnectivityManager, callbacks: coil.util.j) {
        kind = 14
        target = connectivityManager
        source = callbacks
        val callback = NetworkStateCallback(this, 2)
        payload = callback
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            callback
        )
    }

    /**
     * Keeps the application context, not the context that was passed in.
     */
    constructor(context: Context) {
        kind = 1
        target = context.applicationContext
        source = coil.util.d_2.a
        payload = coil.util.h_2()
    }

    /**
     * Kind 26 builds a transport-stream MediaFormat for init to announce. Every other kind starts
     * an empty node chain whose head is shared by source and payload and keeps value in target, as
     * toString reads it for kind 4.
     */
    constructor(value: String, kind: Int) {
        this.kind = kind
        when (kind) {
            26 -> {
                val builder = MediaFormatBuilder()
                builder.containerMimeType = MimeTypeUtil.normalize("video/mp2t")
                builder.sampleMimeType = MimeTypeUtil.normalize(value)
                target = MediaFormat(builder)
            }

            else -> {
                val head = z_2(5, 0.toByte())
                source = head
                payload = head
                target = value
            }
        }
    }

    /**
     * Kind 29: the chain keeps the given processors in order, followed by the silence skipper and
     * then the pitch and speed processor, so two processors give a chain of 4 with the added ones
     * at indices 2 and 3.
     */
    constructor(processors: Array<SoundProcessor>) {
        kind = 29
        val silenceSkipper = SilenceSkipper()
        val pitchSpeed = PitchSpeedProcessor()
        pitchSpeed.speed = 1.0f
        pitchSpeed.pitch = 1.0f
        val notSet = SoundFormat.NOT_SET
        pitchSpeed.pendingInputFormat = notSet
        pitchSpeed.pendingOutputFormat = notSet
        pitchSpeed.inputFormat = notSet
        pitchSpeed.outputFormat = notSet
        val emptyBuffer = SoundProcessor.EMPTY_BUFFER
        pitchSpeed.buffer = emptyBuffer
        pitchSpeed.shortBuffer = emptyBuffer.asShortBuffer()
        pitchSpeed.outputBuffer = emptyBuffer
        pitchSpeed.pendingOutputSampleRate = -1
        val chain = arrayOfNulls<SoundProcessor>(processors.size + 2)
        target = chain
        System.arraycopy(processors, 0, chain, 0, processors.size)
        source = silenceSkipper
        payload = pitchSpeed
        chain[processors.size] = silenceSkipper
        chain[processors.size + 1] = pitchSpeed
    }

    /**
     * Kind 23: captures the state's current value now, so isStale can later compare against it by
     * identity.
     */
    constructor(state: androidx.compose.ui.text.font.C_2, next: TypedHolder?) {
        kind = 23
        target = state
        source = next
        payload = state.value
    }

    /**
     * Kind 15 gets a buffer of capacity 8, kind 20 a lock object, and kind 24 three weak-keyed
     * maps. Any other kind gets a random UUID-based id, the initial state and an empty list.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> target = CapacityBuffer(8)
            20 -> payload = kotlin.reflect.jvm.internal.impl.builtins.l_2(13)
            24 -> {
                target = WeakHashMap<Any?, Any?>()
                source = WeakHashMap<Any?, Any?>()
                payload = WeakHashMap<Any?, Any?>()
            }

            else -> {
                val id = UUID.randomUUID().toString()
                target = kotlin.reflect.jvm.internal.impl.builtins.l_2.B(id)
                source = DefaultState.INITIAL
                payload = ArrayList<Any?>()
            }
        }
    }
}
