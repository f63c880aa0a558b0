/*
 * Holds one of several unrelated roles in three untyped fields plus a flag, chosen by which
 * constructor built the object, and most instance methods cast those fields to the types their own
 * role expects, so a method from another role fails with a ClassCastException. The roles are a
 * preference-backed token cache, push registration on a background thread with a lazily built
 * Firebase app, an auto-init flag read from preferences or manifest meta-data, disk-cache editors,
 * per-table reference counts under a lock, a stream output that wraps mode 3 streams for
 * transcoding, and an HTTP exchange that reports failures to its connection.
 */
package app.messaging

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.opengl.Matrix
import android.util.Base64
import android.util.SparseArray
import callbacks.OwnerRunnable
import coil.disk.a_2
import coil.disk.e_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.a2_2
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.onesignal.J0_2
import com.onesignal.V0
import com.onesignal.d1
import com.onesignal.k0_2
import com.onesignal.z0_2
import events.EventDispatcher
import extractor.StreamEvent
import extractor.StreamOutput
import extractor.TrackStream
import fcm.AppInstance
import fcm.AppOptions
import filesystem.FilePath
import graphics.OrientationState
import handlers.SubscriptionHandler
import http.HttpCall
import http.PooledConnection
import httpcodec.RequestCodec
import lrucache.CacheEntry
import lrucache.DiskCache
import metadata.KeyValueMap
import metadata.MetadataStore
import model.ResponseBuilder
import prompts.PlayServicesPrompt
import runnables.DelegatingRunnable
import scheduling.TaskQueue
import storage.PreferenceStore
import transcode.TranscoderFactory
import transcode.TranscodingStream
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

/**
 * Implements StreamOutput by delegating every call to the output held in prefKey, adding
 * transcoding only for mode 3 streams.
 */
class FirebaseTokenManager : d1, StreamOutput {

    // What these fields hold depends on the constructor that was used
    @JvmField
    var owner: Any? = null
    /**
     * Holds the token string, the registration thread, the auto-init Boolean, written-flag arrays,
     * the table counts or the transcoder factory, depending on the role.
     */
    @JvmField
    var cachedToken: Any? = null
    /**
     * Holds the preference key, the registration listener, the event dispatcher, a cache entry,
     * the count lock, the wrapped output or the HttpCall, depending on the role.
     */
    @JvmField
    var prefKey: Any? = null

    /**
     * Means "already loaded" in getSavedToken, "already checked" in ensureAutoInit, "editor
     * closed" in commit, "change pending" in acquire and release, and "failure seen" in
     * reportFailure.
     */
    @JvmField
    var closed = false

    constructor(opt: PreferenceStore, key: String) {
        this.owner = opt
        // Throws on a null or empty key, so saveToken and getSavedToken always have a usable
        // preference name.
        Preconditions.checkNotEmpty(key)
        this.prefKey = key
    }

    /**
     * The last argument is ignored; uri goes to prefKey, text to cachedToken and extra to owner.
     */
    constructor(uri: Uri, text: String, extra: String, flag: Boolean, ignored: Boolean) {
        this.prefKey = uri
        cachedToken = text
        this.owner = extra
        this.closed = flag
    }

    /**
     * Kind 6 builds two lists and sets closed; any other kind builds two 16-float matrices and an
     * OrientationState. The boolean is ignored.
     */
    constructor(kind: Int, ignored: Boolean) {
        when (kind) {
            6 -> {
                prefKey = Any()
                cachedToken = ArrayList<Any>()
                owner = ArrayList<Any>()
                closed = true
            }
            else -> {
                prefKey = FloatArray(16)
                cachedToken = FloatArray(16)
                owner = OrientationState(7, 0.toByte())
            }
        }
    }

    constructor(output: StreamOutput, factory: TranscoderFactory) {
        this.prefKey = output
        cachedToken = factory
        // Maps a track position to the transcoding wrapper that openStream creates for it, so each
        // position is wrapped at most once.
        owner = SparseArray<TranscodingStream>()
    }

    constructor(store: MetadataStore, large: Boolean) {
        this.owner = store
        cachedToken = AtomicReference<Any?>(null)
        this.closed = large
        // For example, large = false gives a 1024-sized map; the map starts unmarked in the
        // markable reference.
        val map = KeyValueMap(if (large) 8192 else 1024)
        prefKey = AtomicMarkableReference(map, false)
    }

    constructor(cache: e_2, entry: a_2) {
        this.owner = cache
        this.prefKey = entry
        // newSource writes into this array by index, so only indexes 0 and 1 are accepted.
        cachedToken = BooleanArray(2)
    }

    constructor(cache: DiskCache, entry: CacheEntry) {
        this.owner = cache
        this.prefKey = entry
        // A readable entry gets no flag array, which is why getFile writes flags only for entries
        // that are not yet readable.
        cachedToken = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    constructor()

    fun saveToken(token: String) {
        val prefs = (owner as PreferenceStore).preferences().edit()
        prefs.putString(prefKey as String, token)
        prefs.apply()
        // Updating the cache here means that a getSavedToken call made after loading returns the
        // new token without reading preferences again.
        cachedToken = token
    }

    override fun a(opt: Context?, senderID: String, listener: k0_2) {
        prefKey = listener
        try {
            // Any value that parseFloat rejects, such as "abc", is reported with code -6 and stops
            // registration; a value such as "123456789" passes.
            java.lang.Float.parseFloat(senderID)
        } catch (e: Throwable) {
            J0_2.a(
                3, "Missing Google Project number!\n" +
                        "Please enter a Google Project number / Sender ID on under App Settings > " +
                        "Android > Configuration on the OneSignal dashboard.", null
            )
            k0_2.b(-6, null)
            return
        }

        try {
            if (z0_2.s("com.google.android.gms")) {
                // Locking on this and checking isAlive keep at most one registration thread
                // running; a thread that has finished is replaced on the next call.
                synchronized(this) {
                    if (cachedToken == null || !(cachedToken as Thread).isAlive) { // check not running
                        // Registration runs on its own background thread
                        val th = Thread(DelegatingRunnable(17, this, senderID))
                        cachedToken = th
                        th.start()
                    }
                }
            } else {
                PlayServicesPrompt.show()
                J0_2.a(3, "'Google Play services' app not installed or disabled on the device.", null)
                k0_2.b(-7, null)
            }
        } catch (t: Throwable) {
            J0_2.a(
                3, "Could not register with FCM due to an issue with your AndroidManifest.xml or with" +
                        " 'Google Play services'.", t
            )
            k0_2.b(-8, null)
        }
    }

    fun getFcmToken(senderID: String) : String {
        // The app instance is built once and kept in owner, so later calls go straight to the
        // token request.
        if (owner as AppInstance? == null) {
            val currentOptions = (J0_2.s.b as V0).n
            // Missing appId, apiKey and projectId values from the current options are replaced by
            // fixed fallbacks.
            val appId = currentOptions.appId as String? ?: "1:000000000000:android:0000000000000000"
            Preconditions.checkNotEmpty(appId, "ApplicationId must be set.")
            val apiKey = currentOptions.apiKey as String?
                ?: String(Base64.decode("QUl6YVN5QW5UTG41LV80TWMyYTJQLWRLVWVFLWFCdGd5Q3JqbFlV", Base64.DEFAULT))
            Preconditions.checkNotEmpty(apiKey, "ApiKey must be set.")
            val newOptions = AppOptions(
                appId,
                apiKey,
                null,
                null,
                senderID,
                null,
                currentOptions.projectId as String? ?: "example-project-id"
            )

            // The fixed app name keeps this instance apart from the default Firebase app.
            owner = AppInstance.initialize(
                J0_2.a,
                newOptions,
                "ONESIGNAL_SDK_FCM_APP_NAME"
            )
        }

        return FirebaseInstanceId.getInstance(owner as AppInstance).getToken(senderID, "FCM")
    }

    /**
     * Runs once per object: the first call stores the flag in cachedToken and subscribes
     * SubscriptionHandler(12) only when no flag is stored anywhere; closed then makes later calls
     * return at once.
     */
    fun ensureAutoInit() {
        synchronized(this) {
            if (closed) return
            cachedToken = readAutoInitFlag()
            if (cachedToken == null) {
                val handler = SubscriptionHandler(12)
                val dispatcher = prefKey as EventDispatcher
                dispatcher.subscribe(dispatcher.executor, handler)
            }
            closed = true
        }
    }

    /**
     * Looks in the "auto_init" shared preference first, then in the manifest meta-data key, and
     * returns null when neither exists or the package lookup fails.
     */
    fun readAutoInitFlag(): Boolean? {
        val app = (this.owner as FirebaseMessaging).firebaseApp
        app.checkAlive()
        val context = app.context

        val sharedPref = context.getSharedPreferences("com.google.firebase.messaging", 0)
        if (sharedPref.contains("auto_init")) return sharedPref.getBoolean("auto_init", false)

        try {
            // Fall back to the meta-data of the app's manifest
            val pm = context.packageManager
            if (pm != null) {
                val ai: ApplicationInfo?
                ai = pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                if (ai != null) {
                    val bundle = ai.metaData
                    if (bundle != null && bundle.containsKey("firebase_messaging_auto_init_enabled")) {
                        return ai.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return null
    }

    fun getSavedToken(): String? {
        // On the first call the preference is read once; later calls return the cached value,
        // which is null when nothing was saved.
        if(!closed) {
            closed = true
            val preferences = (owner as PreferenceStore).preferences()
            cachedToken = preferences.getString(prefKey as String, null)
        }
        return cachedToken as String?
    }

    /**
     * Takes the same monitor as ensureAutoInit, which re-enters it. For example, a stored
     * auto_init of false returns false whatever the app's data collection setting is.
     */
    @Synchronized
    fun isAutoInitEnabled(): Boolean {
        ensureAutoInit()
        val persisted = cachedToken as Boolean?
        return if (persisted != null) {
            persisted
        } else (owner as FirebaseMessaging).firebaseApp.isDataCollectionEnabled()
    }

    /**
     * Finishes the edit through DiskCache.completeEdit with success set to false.
     */
    @Throws(IOException::class)
    fun abort() = DiskCache.completeEdit(owner as DiskCache, this, false)

    /**
     * Locks on the cache; a second call throws. e_2.b runs only while the entry's g still points
     * at this editor, but the editor is closed in either case.
     */
    fun commit(success: Boolean) {
        val cache = owner as e_2
        synchronized(cache) {
            if (closed) throw IllegalStateException("editor is closed")
            if ((prefKey as a_2).g == this) {
                e_2.b(cache, this, success)
            }
            closed = true
        }
    }

    /**
     * Marks the index as written before returning its dirty path, which comes from the entry's d
     * list at the same index, so the index must be valid for both.
     */
    fun newSource(index: Int): FilePath = synchronized(owner as e_2) {
        if (closed) throw IllegalStateException("editor is closed")
        (cachedToken as BooleanArray)[index] = true
        with((owner as e_2)) {
            val dirty = (prefKey as a_2).d.get(index) as FilePath
            if (!p.w(dirty)) {
                coil.util.e_2.a(p.O(dirty))
            }
            dirty
        }
    }

    /**
     * The three overloads differ only in the last tag passed to a2_2: 1 for a Long, 2 for a String
     * and 0 for a Boolean.
     */
    fun newAppropriateValue(value: Long, key: String): a2_2 {
        // Reads the static field so the class is initialized first
        a2_2.g
        return a2_2(this, key, value, 1)
    }

    fun newAppropriateValue(key: String, value: String): a2_2 {
        a2_2.g
        return a2_2(
            this,
            key,
            value,
            2
        )
    }

    fun newAppropriateValue(key: String, value: Boolean): a2_2 {
        a2_2.g
        return a2_2(
            this,
            key,
            value,
            0
        )
    }

    /**
     * Locks on the object held in prefKey, so prefKey must not be null here.
     */
    fun isClosed(): Boolean = synchronized(prefKey as Any) { closed }

    /**
     * Increments each table's count and returns true if any count went from 0. For example, counts
     * [0,2] with tableIds [0,1] become [1,3] and return true. A repeated id is counted twice.
     */
    fun acquire(tableIds: IntArray): Boolean {
        val lock = prefKey as ReentrantLock
        lock.lock()

        try {
            var hasChanges = false
            for (table in tableIds) {
                if (((cachedToken as LongArray)[table]++ == 0L)) {
                    hasChanges = true
                    closed = true
                }
            }
            return hasChanges
        } finally {
            lock.unlock()
        }
    }

    /**
     * Mirrors acquire and returns true when any count drops from 1 to 0. For example, [1,3]
     * released for [0,1] becomes [0,2] and returns true. closed is never cleared here.
     */
    fun release(tableIds: IntArray): Boolean {
        val lock = prefKey as ReentrantLock
        lock.lock()

        try {
            var hasChanges = false
            for (table in tableIds) {
                if (((cachedToken as LongArray)[table]-- == 1L)) {
                    hasChanges = true
                    closed = true
                }
            }
            return hasChanges
        } finally {
            lock.unlock()
        }
    }

    /**
     * Other modes pass straight through and set closed. Mode 3 is wrapped and cached per position,
     * so two calls of openStream(5, 3) return the same wrapper.
     */
    override fun openStream(position: Int, mode: Int): TrackStream {
        val streams = owner as SparseArray<TranscodingStream>
        val value = prefKey as StreamOutput

        if (mode != 3) {
            closed = true
            return value.openStream(position, mode)
        }

        return streams.get(position) ?: TranscodingStream(value.openStream(position, mode), cachedToken as TranscoderFactory).also {
            streams.put(position, it)
        }
    }

    override fun onFlush() {
        val streams = owner as SparseArray<TranscodingStream>
        (prefKey as StreamOutput).onFlush()

        // Wrapped streams are flagged only after some non-mode-3 stream has been opened.
        if (!closed) return
        for (i in 0 until streams.size()) {
            val stream = streams.valueAt(i)
            stream.otherTracksPresent = true
        }
    }

    override fun dispatchEvent(event: StreamEvent) {
        (prefKey as StreamOutput).dispatchEvent(event)
    }

    fun getFile(): File {
        val cache = owner as DiskCache

        synchronized(cache) {
            val entry = prefKey as CacheEntry
            // Only the entry's current editor may get the file.
            if (entry.currentEditor != this) throw IllegalStateException()
            if (!entry.readable) (cachedToken as BooleanArray)[0] = true
            val dirtyFile = entry.dirtyFiles[0]
            // The directory is created again if it was deleted, so a writer can create the dirty
            // file.
            if (!cache.directory.exists()) {
                cache.directory.mkdirs()
            }
            return dirtyFile
        }
    }

    fun cancelRequest() {
        val taskContainer = owner as TaskQueue

        // Acts only while closed is set; clearing it afterwards means repeated calls enqueue a
        // single runnable until the flag is set again.
        if (!closed) return
        taskContainer.enqueue(OwnerRunnable(this, 18))

        closed = false
    }

    fun closeExchange(exchangeDone: Boolean, requestDone: Boolean, exception: IOException?): IOException? {
        val exchangeFinder = prefKey as HttpCall
        if (exception != null) {
            // The failure is recorded on the connection before messageDone sees the exception.
            reportFailure(exception)
        }
        return exchangeFinder.messageDone(this, requestDone, exchangeDone, exception)
    }

    fun connection(): PooledConnection {
        val carrier = (owner as RequestCodec).carrier()
        // Fails when the codec's carrier is not a pooled connection.
        return carrier as? PooledConnection
            ?: throw IllegalStateException("no connection for CONNECT tunnels")
    }

    fun reportFailure(exception: IOException) {
        // Marks the exchange as failed before the carrier records the exception against the call.
        closed = true
        (this.owner as RequestCodec).carrier().trackFailure(this.prefKey as HttpCall, exception)
    }

    @Throws(IOException::class)
    fun readResponse(expectContinue: Boolean): ResponseBuilder? {
        return try {
            // Attaches this exchange to the returned builder; a null result passes through
            // unchanged.
            val result: ResponseBuilder? = (owner as RequestCodec).readResponseHeaders(expectContinue)
            result?.exchange = this
            result
        } catch (e: IOException) {
            // Every IOException is reported to the connection and then rethrown to the caller.
            reportFailure(e)
            throw e
        }
    }

    companion object {

        // A set bit 2 or bit 4 in flags turns the matching completion flag off
        @JvmStatic
        fun finishWithException(
            manager: FirebaseTokenManager,
            savePoint: Long,
            exception: IOException?,
            flags: Int
        ): IOException? {
            var exception = exception
            // For example, flags = 2 gives exchangeDone false and requestDone true.
            exception = manager.closeExchange((flags and 2) == 0, (flags and 4) == 0, exception)
            return exception
        }

        /**
         * Builds a rotation about the Y axis from elements 8 and 10 of the given matrix.
         */
        @JvmStatic
        fun buildRotationMatrix(rotation: FloatArray, skyToWorld: FloatArray) {
            // Starting from the identity leaves the entries that are not set below at identity
            // values.
            Matrix.setIdentityM(rotation, 0)
            val a = skyToWorld[10]
            val b = skyToWorld[8]
            // For example, element 10 = 3 and element 8 = 4 give hypot 5, so entries 0 and 10
            // become 0.6, entry 2 becomes 0.8 and entry 8 becomes -0.8. When both are zero, the
            // divisions give NaN.
            val hypot = Math.sqrt((a * a + b * b).toDouble()).toFloat()
            rotation[0] = skyToWorld[10] / hypot
            rotation[2] = skyToWorld[8] / hypot
            rotation[8] = -skyToWorld[8] / hypot
            rotation[10] = skyToWorld[10] / hypot
        }
    }
}
