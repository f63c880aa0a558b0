/*
 * Packs several unrelated roles into one class: the integer kind decides what the two untyped
 * slots obj1 and obj2 hold. Each constructor fills the slots for one role, and each method casts
 * them back to the types it expects, so calling a method on a holder built for another role fails
 * at the cast. The roles cover a call adapter with an error converter, a per-key limit on kept
 * layout items, a batch text-edit applier, an outcome repository factory, a backend lookup from
 * service metadata, an app-set request, cached permission checks, card padding updates and a
 * cached settings read. Several methods fill a slot lazily on their first call and reuse it
 * afterwards.
 */
package app.core

import util.CollectionUtils
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.util.SparseIntArray
import androidx.collection.G_2
import androidx.compose.foundation.lazy.layout.K_2
import androidx.compose.foundation.text.contextmenu.internal.u_2
import androidx.compose.foundation.text.input.internal.p_2
import androidx.compose.ui.layout.F0_2
import androidx.compose.ui.layout.G0_2
import androidx.compose.ui.text.input.A_2
import androidx.compose.ui.text.input.g
import androidx.compose.ui.text.input.h_2
import apicall.StoreTask
import apicall.TaskCalls
import appset.AppSetClient
import appset.AppSetStore
import cardview.CardLayout
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.H1_2
import com.google.android.gms.internal.measurement.J1_2
import com.google.android.gms.internal.measurement.L1_2
import com.google.android.gms.internal.measurement.M1_2
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.t2
import com.google.android.gms.tasks.Task
import com.onesignal.J0_2
import com.onesignal.R0_2
import com.onesignal.T0_2
import com.onesignal.k0_2
import continuations.ResultContinuation
import featurelist.FeatureList
import network.ResultCall
import outcomes.OutcomeRepository
import outcomes.OutcomeService
import remote.ReadCall
import services.ApiFeature
import services.ServicesAvailability
import taskimpl.TaskImpl
import taskimpl.TaskRunners
import taskutil.TaskResults
import textbuffer.TextBuffer
import textmodel.AnnotatedText
import textmodel.SelectionRange
import textmodel.SelectionRanges
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.lang.annotation.Annotation
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.l_2
import retrofit2.x_2

class SharedHolder : G0_2, retrofit2.f_2 {
    // Selects which role this holder plays; obj1 and obj2 hold the state for that role.
    @JvmField
    val kind: Int
    /**
     * First state slot, whose type depends on kind; some methods overwrite it, for example
     * applyEditCommands stores its latest result here and hasWakeLockPermission caches a Boolean
     * here.
     */
    @JvmField
    var obj1: Any? = null
    /**
     * Second state slot; getBackend and hasNetworkStatePermission treat null here as not yet
     * computed.
     */
    @JvmField
    var obj2: Any? = null
    constructor(kind: Int, arg1: Any?, arg2: Any?) {
        this.kind = kind
        this.obj1 = arg1
        this.obj2 = arg2
    }
    /**
     * The Boolean argument is not stored; both slots start null.
     */
    constructor(kind: Int, bool: Boolean) {
        this.kind = kind
        this.obj1 = null
        this.obj2 = null
    }
    /**
     * Kind 12 keeps only the context, which getBackend reads later; any other kind builds an
     * app-set client and attaches one store shared by the whole process.
     */
    constructor(ctx: Context, param: Int) {
        kind = param
        obj1 = null
        obj2 = null
        when (kind) {
            12 -> {
                obj2 = null
                obj1 = ctx
            }
            else -> {
                val config = ServicesAvailability.instance
                obj1 = AppSetClient(ctx, config)
                // Locking on the AppSetStore class makes the null check and the creation one step,
                // so two threads cannot both see null and each create a store and scheduler here.
                synchronized(AppSetStore::class.java) {
                    if (AppSetStore.instance == null) {
                        val appCtx = ctx.applicationContext
                        val holderInstance = AppSetStore()
                        val scheduler = Executors.newSingleThreadScheduledExecutor()
                        holderInstance.executor = Executors.newSingleThreadExecutor()
                        holderInstance.context = appCtx
                        // The task runs at once and then every 86400 seconds, which is once a day.
                        scheduler.scheduleAtFixedRate(
                            StoreTask(holderInstance, 10),
                            0L, 86400L, TimeUnit.SECONDS
                        )
                        AppSetStore.instance = holderInstance
                    }
                    // Every holder of this kind gets the same store, whether it created the store
                    // or found it already set.
                    obj2 = AppSetStore.instance
                }
            }
        }
    }

    /**
     * Kind 7 keeps the client in obj1 and pairs db and props in one wrapper object in obj2, which
     * getMessageOutcomeManager reads back.
     */
    constructor(api: k0_2, db: R0_2, props: k0_2) {
        kind = 7
        val context = J0_2.a
        obj1 = api
        val dbRef = db
        val propsRef = props
        val wrapper = p_2()
        wrapper.a = dbRef
        wrapper.b = propsRef
        obj2 = wrapper
    }

    /**
     * Kind 10 keeps the response type in obj1, which c() returns, and in obj2 the converter the
     * provider gives for errType with no annotations; G passes both to ResultCall.
     */
    constructor(provider: ConverterProvider, errType: Type, newType: Type) {
        kind = 10
        obj1 = newType
        obj2 = provider.converterFor(errType, arrayOfNulls<Annotation>(0))
    }

    /**
     * Kind 5 keeps the key function in obj1 and a counts map in obj2, which b and d use.
     */
    constructor(policy: K_2) {
        this.kind = 5
        this.obj1 = policy
        this.obj2 = G_2<Any?>()
    }

    /**
     * Kind 13 gets two counters starting at zero, kind 4 gets a data stream over a byte buffer
     * that starts at 512 bytes and grows as it is written, and any other kind gets two empty
     * sparse int arrays.
     */
    constructor(t: Int) {
        kind = t
        obj1 = null
        obj2 = null
        when (kind) {
            0xd -> {
                obj1 = AtomicInteger(0)
                obj2 = AtomicInteger(0)
            }

            0x4 -> {
                val initialBufferLength = 512
                val byteArrayOutputStream = ByteArrayOutputStream(initialBufferLength)
                obj1 = byteArrayOutputStream
                // The data stream writes into the same byte buffer that obj1 holds, so obj1 holds
                // every byte written through obj2.
                obj2 = DataOutputStream(byteArrayOutputStream)
            }

            else -> {
                obj1 = SparseIntArray()
                obj2 = SparseIntArray()
            }
        }
    }

    /**
     * Kind 14 sets only obj2; setInsets reads the card layout from it.
     */
    constructor(store: CardLayout) {
        kind = 0xe
        obj2 = store
    }

    /**
     * Wraps the call in a ResultCall, using the error converter and response type from the kind 10
     * constructor.
     */
    override fun G(call: x_2): Any {
        return ResultCall(call, obj2 as l_2, obj1 as Type, 1)
    }

    // Keeps up to seven entries per key; any further entries for that key are removed.
    override fun b(pages: F0_2) {
        @Suppress("UNCHECKED_CAST")
        val counts = obj2 as G_2<Any?>
        counts.a()

        val bucket = pages.a
        val keys = bucket.b
        val states = bucket.c
        var idx = bucket.e
        // Walks the linked entries from bucket.e until the end marker Int.MAX_VALUE, taking each
        // next index from bits 31 to 61 of the entry's state word.
        while (idx != Int.MAX_VALUE) {
            // The next index is read before any removal so that the walk can go on after the
            // current element is removed.
            val next = (states[idx] shr 31 and 0x7FFFFFFFL).toInt()
            val element = keys[idx]
            val componentKey = (obj1 as K_2).b(element)

            val key = counts.d(componentKey)
            // A key not seen yet counts as zero. The first seven items for a key raise its count
            // from 1 to 7, the eighth finds 7 and is removed, and the count stays at 7, so every
            // later item for that key is removed too.
            val currentCount = if (key >= 0) counts.c[key] else 0

            if (currentCount == 7) {
                pages.remove(element)
            } else {
                counts.h(currentCount + 1, componentKey)
            }

            idx = next
        }
    }


    /**
     * Returns the response type stored by the kind 10 constructor.
     */
    override fun c(): Type {
        return obj1 as Type
    }


    override fun toString(): String {
        return when (kind) {
            // Kind 9 prints the adds object and the removes array; either may be null. Every other
            // kind uses the default text.
            0x9 -> "OSInAppMessageTag{adds=" + (obj1 as JSONObject?) + ", removes=" + (obj2 as JSONArray?) + "}"
            else -> super.toString()
        }
    }

    /**
     * Two items count as the same when the key function in obj1 maps them to equal keys, even if
     * the items themselves differ.
     */
    override fun d(old: Any?, new: Any?): Boolean {
        val helperObj = obj1 as K_2
        val oldId = helperObj.b(old)
        val newId = helperObj.b(new)
        return oldId == newId
    }


    /**
     * Applies each command in order to the buffer in obj2, then builds a new value from the buffer
     * text, selection and composition. It stores that value in obj1, where the next call reads the
     * previous selection, and returns it.
     */
    fun applyEditCommands(ops: List<*>): A_2 {
        var lastOp: g? = null

        try {
            val size = ops.size
            var index = 0
            // lastOp is kept outside the loop so that the error report can mark which command
            // failed.
            while (index < size) {
                lastOp = ops[index] as g
                lastOp.a(obj2 as h_2)
                index++
            }
        } catch (ex: Exception) {
            val builder = StringBuilder()
            val buffer = obj2 as h_2
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + (buffer.f as TextBuffer).length() +
                    ", composition=" + buffer.c() +
                    ", selection=" + SelectionRange.format(SelectionRanges.of(buffer.b, buffer.c)) + "):"
            )
            builder.append('\n')
            CollectionUtils.joinTo(
                ops,
                builder,
                "\n",
                null,
                null,
                u_2(17, lastOp, this),
                60
            )
            throw RuntimeException(builder.toString(), ex)
        }

        // The text is read after the loop, so the result reflects every command.
        val editor = ((obj2 as h_2).f as TextBuffer).toString()
        val annotated = AnnotatedText(editor)
        val selection = SelectionRanges.of((obj2 as h_2).b, (obj2 as h_2).c)
        val oldState = SelectionRange(selection)
        // If the previous selection in obj1 is not collapsed, the selection is kept exactly as
        // read from the buffer.
        if (!SelectionRange.isCollapsed((obj1 as A_2).b)) {
            return A_2(
                annotated,
                oldState.packed,
                (obj2 as h_2).c()
            ).also { obj1 = it }
        }

        // After a collapsed previous selection, the range is ordered so that its start is the
        // smaller end; a range read as 8 to 3 becomes 3 to 8.
        val newSelection = SelectionRanges.of(SelectionRange.min(selection), SelectionRange.max(selection))
        val result = A_2(
            annotated,
            newSelection,
            (obj2 as h_2).c()
        )
        obj1 = result
        return result
    }



    /**
     * Builds an outcome repository from the stored client and db wrapper. A stored preference
     * flag, which defaults to false, selects mode 1 instead of mode 0 for both the service and the
     * repository.
     */
    fun getMessageOutcomeManager(): androidx.compose.ui.platform.c_2 {
        val client = obj1 as k0_2
        val appContext = J0_2.a
        val db = obj2 as p_2
        val isV2Enabled = T0_2.b(T0_2.a, "PREFS_OS_OUTCOMES_V2", false)

        if (isV2Enabled) {
            val service = OutcomeService(client, 1)
            return OutcomeRepository(db, service, 1)
        }
        val service = OutcomeService(client, 0)
        return OutcomeRepository(db, service, 0)
    }


    /**
     * Returns a new instance of the backend factory registered under the given name, or null
     * when none is registered or it cannot be instantiated.
     *
     * @param priority The name the backend is registered under.
     * @return The backend factory instance, or null.
     */
    fun getBackend(priority: String): CctBackendFactory? {
        // The map is built only on the first call and cached in obj2; later calls only look it up,
        // so metadata changes after that are not seen.
        if (obj2 == null) {
            val backendRegistryPl = obj1 as Context
            val metadata = try {
                val manager = backendRegistryPl.packageManager
                if (manager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    null
                } else {
                    val info =
                        manager.getServiceInfo(
                            ComponentName(
                                backendRegistryPl,
                                TransportBackendDiscovery::class.java
                            ),
                            PackageManager.GET_META_DATA
                        )
                    if (info == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        null
                    } else {
                        info.metaData
                    }
                }
            } catch (exception: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                null
            }

            // When the metadata cannot be read, an empty map is cached, so every later lookup
            // returns null without trying again.
            obj2 = if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                emptyMap<String, String>()
            } else {
                val hashMap = HashMap<String, String>()
                for (key in metadata.keySet()) {
                    val rawClass = metadata.get(key)
                    if (rawClass is String && key.startsWith("backend:")) {
                        val arr = rawClass.split(",")
                        val len = arr.size
                        for (i in 0 until len) {
                            val string = arr[i].trim()
                            if (string.isNotEmpty()) {
                                hashMap[string] = key.substring("backend:".length)
                            }
                        }
                    }
                }
                hashMap
            }
        }
        // A name that is not in the map returns null before any reflection takes place.
        val className = (obj2 as Map<*, *>)[priority] as String? ?: return null
        // The class must subclass CctBackendFactory and have a no-argument constructor; each
        // reflection failure listed below is logged and turned into null.
        return try {
            Class.forName(className).asSubclass(
                CctBackendFactory::class.java
            ).getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
            null
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
            null
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
            null
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
            null
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
            null
        }
    }



    /**
     * Sends the read request through the client only when its availability check returns 0 for the
     * fixed value passed; otherwise it starts from a task that has already failed with status code
     * 17. In both cases the task goes through ResultContinuation on the default runner, so callers
     * handle a single task type.
     */
    fun fetchVersion(): Task<*> {
        val manager = obj1 as AppSetClient
        val task: Task<*> = if (manager.availability.checkAvailability(manager.context, 212800000) == 0) {
            val builder = TaskCalls.builder()
            builder.features = arrayOf<ApiFeature>(FeatureList.REQUIRED)
            builder.call = ReadCall(manager)
            builder.autoResolve = false
            builder.methodKey = 27601
            manager.doRead(builder.build())
        } else {
            TaskResults.failed(com.google.android.gms.common.api.h_2(Status(17, null, null, null)))
        }
        val updateInfoStream1 = ResultContinuation(
            this,
            17
        )
        @Suppress("UNCHECKED_CAST")
        return (task as TaskImpl<Any?>).continueWith(TaskRunners.DEFAULT, updateInfoStream1)
    }

    /**
     * The permission result is computed once and cached in obj2 as a Boolean, and that cached
     * value is returned in every case. The debug message is logged only when the permission is
     * missing and debug logging is enabled for the tag.
     */
    fun hasNetworkStatePermission(context: Context): Boolean {
        if (obj2 == null) {
            // 0 is PackageManager.PERMISSION_GRANTED, so true means the permission is granted.
            this.obj2 = 0 == context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE")
        }

        if (obj2 as Boolean || !Log.isLoggable("FirebaseInstanceId", 3)) {
            return obj2 as Boolean
        }

        Log.d(
            "FirebaseInstanceId", 
            "Missing Permission: android.permission.ACCESS_NETWORK_STATE this " +
            "should normally be included by the manifest merger, but may needed to " +
            "be manually added to your manifest"
        )
        return obj2 as Boolean
    }

    /**
     * Follows the same pattern as hasNetworkStatePermission but caches in obj1, so one holder can
     * serve both checks without the two results overwriting each other.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        if (this.obj1 == null) {
            obj1 = 0 == context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK")
        }

        if (obj1 as Boolean || !Log.isLoggable("FirebaseInstanceId", 3)) {
            return obj1 as Boolean
        }

        Log.d("FirebaseInstanceId", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest")
        return obj1 as Boolean
    }



    companion object {
        @JvmField
        var instance: SharedHolder? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): SharedHolder? {
            // Created on the first call under the class lock, with kind 0 and both slots null.
            if (instance == null) {
                instance = SharedHolder(0, false)
                instance!!.obj1 = null
                instance!!.obj2 = null
            }
            return instance
        }

        /**
         * Counts full groups of block_size within total_blocks, plus one more when the remainder
         * is exactly one short of a full group. For example, 8 and 3 give two full groups and a
         * remainder of 2, which is one short, so the result is 3; 7 and 3 give 2. A total of zero
         * or less returns 0.
         */
        @JvmStatic
        fun countBlocks(total_blocks: Int, block_size: Int): Int {
            var block = 0
            var blockCount = 0
            for (iteration in 0 until total_blocks) {
                if (++block == block_size) {
                    block = 0
                    blockCount++
                } else if (block > block_size) {
                    block = 1
                    blockCount++
                }
            }
            if (block > 0 && block + 1 == block_size) blockCount++
            return blockCount
        }
    }

    /**
     * Clears only the array in obj1; the array in obj2 keeps its entries.
     */
    fun clearCache() {
        (this.obj1 as SparseIntArray).clear()
    }

    /**
     * Stores the shadow insets, then sets each padding to the inset plus the matching content
     * padding; a left inset of 4 with a content padding of 8 gives a left padding of 12.
     */
    fun setInsets(left: Int, top: Int, right: Int, bottom: Int) {
        (this.obj2 as CardLayout).let {
            it.shadowBounds.set(left, top, right, bottom)
            val updateLeft = left + it.contentPadding.left
            val updateTop = top + it.contentPadding.top
            val updateRight = right + it.contentPadding.right
            val updateBottom = bottom + it.contentPadding.bottom
            CardLayout.setPaddingInternal(it, updateLeft, updateTop, updateRight, updateBottom)
        }
    }

    // Reads a Gservices value for the key in obj2, caching results until the cache is invalidated.
    @Suppress("UNCHECKED_CAST")
    fun readFlag(): Any? {
        val map = obj1 as T1_2
        val uri = obj2 as String
        val content = (map.b as Context).contentResolver
        val cache = H1_2.a
        if (content == null) {
            throw IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()")
        }

        var version: Any? = null
        // Every read and write of the shared cache maps happens under the cache lock.
        synchronized(cache) {
            // The first call creates the value map and registers a content observer. On later
            // calls, getAndSet both reads and clears the invalidation flag in cache.b, and a set
            // flag empties all five maps and makes a new version token.
            if (cache.c == null) {
                (cache.b as AtomicBoolean).set(false)
                cache.c = HashMap<String, String?>(16, 1.0f)
                cache.h = Any()
                content.registerContentObserver(J1_2.a, true, L1_2(cache, 0))
            } else if ((cache.b as AtomicBoolean).getAndSet(false)) {
                (cache.c as HashMap<String, String?>).clear()
                (cache.d as HashMap<String, String?>).clear()
                (cache.e as HashMap<String, String?>).clear()
                (cache.f as HashMap<String, String?>).clear()
                (cache.g as HashMap<String, String?>).clear()
                cache.h = Any()
                cache.a = false
            }
            // The token taken here lets the later write skip a value whose read began before a
            // reset.
            version = cache.h
            if ((cache.c as HashMap<String, String?>).containsKey(uri)) {
                return (cache.c as HashMap<String, String?>)[uri]
            }
            val prefixes = cache.i as Array<String>
            // A key under a known prefix never gets a single-key query. The whole prefix set is
            // loaded in bulk at most once, tracked by cache.a, and the key is then answered from
            // the value map or as null.
            for (prefix in prefixes) {
                if (uri.startsWith(prefix)) {
                    if (!cache.a) {
                        val map2 = try {
                            t2.b(content, cache.i as Array<String>, t2(1)) as HashMap<String, String?>
                        } catch (m_: M1_2) {
                            null
                        }
                        if (map2 != null) {
                            if (!map2.isEmpty()) {
                                val set = map2.keys
                                // Keys already held in any of the other four maps are dropped, so
                                // the bulk load does not add them to the value map.
                                set.removeAll((cache.d as HashMap<String, String?>).keys)
                                set.removeAll((cache.e as HashMap<String, String?>).keys)
                                set.removeAll((cache.f as HashMap<String, String?>).keys)
                                set.removeAll((cache.g as HashMap<String, String?>).keys)
                            }
                            if (!map2.isEmpty()) {
                                if ((cache.c as HashMap<String, String?>).isEmpty()) {
                                    // An empty value map is replaced by the loaded map rather than
                                    // copied into.
                                    cache.c = map2
                                } else {
                                    (cache.c as HashMap<String, String?>).putAll(map2)
                                }
                            }
                            cache.a = true
                        }
                        if ((cache.c as HashMap<String, String?>).containsKey(uri)) {
                            return (cache.c as HashMap<String, String?>)[uri]
                        }
                    }
                    return null
                }
            }
        }

        // Keys without a known prefix are read one at a time after the lock is released, so the
        // content query does not block other callers.
        var result: String?
        try {
            result = t2.a(content, uri)
        } catch (m1: M1_2) {
            // A failed read returns null and caches nothing.
            return null
        }
        if (result != null && result.equals(null)) {
            result = null
        }
        synchronized(cache) {
            // The value is stored only if no reset has replaced the version token since the read
            // began, so a value read before a reset is not cached after it; null results are
            // cached as well.
            if (version === cache.h) {
                (cache.c as HashMap<String, String?>)[uri] = result
            }
        }
        return result
    }


}
