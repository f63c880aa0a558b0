/*
 * Lets one object act as whichever callback interface a caller needs: every override casts the
 * captured `first` and `second` values back to the types that method expects and hands them on, so
 * `first` and `second` must have been captured for that particular method, or the casts throw
 * ClassCastException. `kind` matters only in `create` (4 or anything else) and `execute` (11 or
 * anything else). The methods that do the most work are `apply`, which loads a batch of stored
 * events and their metadata from SQLite for a transport target, and `b`, which runs an action on
 * an executor while sharing a cancellation flag with a completer.
 */
package app.action

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Trace

import analytics.AnalyticsDispatcher
import analytics.PlaybackEventTime
import analytics.PlaybackListener

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar

import components.ComponentCreator
import components.ComponentSpec

import container.ComponentLookup

import drops.DropReason

import eventstore.EventStore
import eventstore.GuardedWork
import eventstore.MetadataEntry
import eventstore.StoredEvent

import extractors.ExtractorProvider
import extractors.MediaExtractor

import handlers.HandlerInput
import handlers.InputHandler

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import listeners.IterationFinishedCallback
import listeners.ListenerConsumer
import listeners.ListenerEvent

import media.EventFlags
import media.MediaFormat
import media.MediaPlayer

import messaging.IntentRelay
import messaging.PendingRequests

import priority.EventPriority

import runners.CompleterRunnable

import scheduling.EventUploader

import subtitles.SubtitleTrackExtractor

import tasks.TaskCompleteListener
import tasks.TaskContinuation

import transforms.Transform

import transport.TransportTarget

import versions.LibraryVersionInfo

/**
 * Callback shared by several interfaces. [kind] selects the behaviour where one
 * method serves more than one use; [first] and [second] hold the captured values.
 */
class DelegatingAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : ExtractorProvider,
    IterationFinishedCallback<Any?>,
    TaskCompleteListener<Any?>,
    TaskContinuation<Any?, Any?>,
    ComponentCreator<Any?>,
    androidx.concurrent.futures.j<Any?>,
    InputHandler,
    ListenerEvent<Any?>,
    ListenerConsumer<Any?>,
    Transform<Any?, Any?>,
    GuardedWork<Any?> {
    /**
     * Sets `kind` to 7 and stores the executor and action in the `first` and `second` slots. `b`
     * casts those slots back without checking `kind`.
     */
    constructor(
        executor: Executor,
        action: () -> Any?,
    ) : this(7, executor, action)

    /**
     * The listener receives the player and the result of passing `flags` and the dispatcher's
     * `eventTimes` through `z_2`.
     */
    override fun onIterationFinished(listener: Any?, flags: EventFlags) {
        val dispatcher = first as AnalyticsDispatcher
        val player = second as MediaPlayer
        (listener as PlaybackListener).onEvents(
            player,
            com.google.android.gms.common.internal.z_2(flags, dispatcher.eventTimes)
        )
    }

    /**
     * The dispatcher's window index and period id go to the listener together with the captured
     * load data.
     */
    override fun accept(listener: Any?) {
        val dispatcher = first as SourceEventDispatcher
        val loadData = second as LoadData
        (listener as SourceEventListener).onLoadDataEvent(dispatcher.windowIndex, dispatcher.periodId, loadData)
    }

    /**
     * `input` must be an open SQLiteDatabase. Up to `loadBatchSize` events are loaded for the
     * target's own priority, and the rest of the batch is filled from the other priorities in enum
     * order. For example, with a batch size of 100 and 60 events for the target, the next priority
     * may add up to 40; if it adds 40, the loop stops. The same list is returned, with events that
     * have metadata replaced.
     */
    @Suppress("LongMethod")
    override fun apply(input: Any?): Any? {
        val store = first as EventStore
        val target = second as TransportTarget
        val database = input as SQLiteDatabase
        val config = store.config
        // The returned list is changed later by `addAll` and `iterator.set`, so it has to be
        // mutable.
        val list = store.loadEvents(database, target, config.loadBatchSize)
        // Fill the remaining batch with events of the other priorities.
        for (priority in EventPriority.values()) {
            // The target's own priority is skipped because the first load already covered it.
            if (priority != target.priority) {
                val remaining = config.loadBatchSize - list.size
                // `remaining` is recomputed after each load, so the batch never grows past
                // `loadBatchSize`.
                if (remaining <= 0) {
                    break
                }
                list.addAll(store.loadEvents(database, target.withPriority(priority), remaining))
            }
        }
        // Each event id gets its own set, created the first time a metadata row for that id
        // appears.
        val map = HashMap<Long, MutableSet<MetadataEntry>>()
        // The ids are written in as plain numbers with commas only between them, so ids 5 and 9
        // give `event_id IN (5,9)`.
        val builder = StringBuilder("event_id IN (")
        for (i in 0 until list.size) {
            builder.append(list[i].id)
            if (i < list.size - 1) {
                builder.append(',')
            }
        }
        builder.append(')')
        // The columns are listed in the order that `getLong(0)`, `getString(1)` and `getString(2)`
        // read them below.
        val cursor: Cursor = database.query(
            "event_metadata", arrayOf("event_id", "name", "value"), builder.toString(),
            null, null, null, null
        )
        // The `finally` block closes the cursor even when reading a row throws.
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                var set = map[eventId]
                if (set == null) {
                    set = HashSet()
                    map[eventId] = set
                }
                set.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            cursor.close()
        }
        // Attach the loaded metadata to each event that has some.
        val iterator = list.listIterator()
        while (iterator.hasNext()) {
            val storedEvent = iterator.next()
            val id = storedEvent.id
            // Events that have no metadata rows keep their original object.
            if (!map.containsKey(id)) {
                continue
            }
            // Each entry's name and value are passed to the builder's `b`. The result of `f`
            // replaces the event at the same list position, keeping its id and target.
            val eventBuilder = storedEvent.event.toBuilder()
            for (entry in map.getValue(id)) {
                eventBuilder.b(entry.name, entry.value)
            }
            val eventTarget = storedEvent.target
            val rebuilt = eventBuilder.f()
            iterator.set(StoredEvent(id, eventTarget, rebuilt))
        }
        return list
    }

    /**
     * One AtomicBoolean goes both to the listener made by `q_2` and to the CompleterRunnable, so
     * the two share that flag. The method returns as soon as the work is queued, before the action
     * runs.
     */
    override fun b(completer: androidx.concurrent.futures.i_2<Any?>): Any? {
        val executor = first as Executor
        @Suppress("UNCHECKED_CAST")
        val action = second as () -> Any?
        val cancelled = AtomicBoolean(false)
        val cancelListener = androidx.work.q_2(cancelled, 1)
        val future = completer.c
        // When `completer.c` is null, no listener is attached, but the action is still queued.
        if (future != null) {
            future.a(cancelListener, androidx.work.m_2.INSTANCE)
        }
        executor.execute(CompleterRunnable(cancelled, completer, action))
        return Unit
    }

    /**
     * With kind 4, the result is a LibraryVersionInfo holding `name` and a value picked by
     * `extractor.a`. With any other kind, the component's factory runs inside a trace section
     * named `name`.
     */
    @Suppress("DEPRECATION")
    override fun create(container: ComponentLookup): Any? {
        when (kind) {
            4 -> {
                val name = first as String
                val extractor = second as androidx.compose.ui.layout.H_2
                val context = container.get(Context::class.java)
                // Code 24 yields the target SDK, 25 the min SDK, and 26 a device type. Any other
                // code yields the installer package. When the value is unavailable, the result is
                // an empty string.
                val value: String = when (extractor.a) {
                    24 -> {
                        val applicationInfo = context.applicationInfo
                        if (applicationInfo != null) {
                            applicationInfo.targetSdkVersion.toString()
                        } else {
                            ""
                        }
                    }
                    25 -> {
                        val applicationInfo = context.applicationInfo
                        // `minSdkVersion` can only be read on API 24 and later, so older devices
                        // get an empty string here.
                        if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                            applicationInfo.minSdkVersion.toString()
                        } else {
                            ""
                        }
                    }
                    26 -> {
                        val sdk = Build.VERSION.SDK_INT
                        // The checks run in order and the first match wins. The automotive feature
                        // is only checked from API 23 and the embedded feature only from API 26.
                        if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                            "tv"
                        } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                            "watch"
                        } else if (sdk >= 23 && context.packageManager
                                .hasSystemFeature("android.hardware.type.automotive")
                        ) {
                            "auto"
                        } else if (sdk >= 26 && context.packageManager
                                .hasSystemFeature("android.hardware.type.embedded")
                        ) {
                            "embedded"
                        } else {
                            ""
                        }
                    }
                    else -> {
                        // A null installer name gives an empty string. Otherwise the name goes
                        // through `FirebaseCommonRegistrar.a`.
                        val installerPackageName = context.packageManager
                            .getInstallerPackageName(context.packageName)
                        if (installerPackageName != null) {
                            FirebaseCommonRegistrar.a(installerPackageName)
                        } else {
                            ""
                        }
                    }
                }
                return LibraryVersionInfo(name, value)
            }
            else -> {
                val name = first as String
                val spec = second as ComponentSpec
                // The `finally` block keeps `beginSection` and `endSection` paired, even when the
                // factory throws.
                try {
                    Trace.beginSection(name)
                    return spec.factory.create(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * The same input goes to the first handler and then the second. If the first throws, the
     * second is never called.
     */
    override fun handle(input: HandlerInput) {
        val firstHandler = first as InputHandler
        val secondHandler = second as InputHandler
        firstHandler.handle(input)
        secondHandler.handle(input)
    }

    /**
     * The result always holds exactly one extractor. It is a subtitle extractor when the parser
     * factory supports the format, and an UnsupportedSubtitleExtractor otherwise.
     */
    override fun createExtractors(uri: Uri, headers: Map<String, List<String>>): Array<MediaExtractor> {
        val provider = first as SubtitleExtractorProvider
        val format = second as MediaFormat
        return arrayOf(
            if (provider.parserFactory.supportsFormat(format)) {
                SubtitleTrackExtractor(provider.parserFactory.create(format))
            } else {
                UnsupportedSubtitleExtractor(format)
            }
        )
    }

    /**
     * With kind 11, the events whose ids are in `second` are deleted. With any other kind, drop
     * counts are recorded per log source. Both paths return null.
     */
    override fun execute(): Any? {
        when (kind) {
            11 -> {
                val uploader = first as EventUploader
                val ids = second as Iterable<*>
                val store = uploader.guard as EventStore
                // An empty id collection skips the delete entirely, so no statement is compiled.
                if (ids.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids)
                    store.openDatabase().compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                val uploader = first as EventUploader
                // Map keys are log source strings and values are Int counts, widened to Long. Each
                // entry is recorded as one drop with reason INVALID_PAYLOD.
                for (entry in (second as HashMap<*, *>).entries) {
                    val store = uploader.eventStore
                    val count = (entry.value as Int).toLong()
                    val logSource = entry.key as String
                    (store as EventStore).recordDroppedEvents(count, DropReason.INVALID_PAYLOD, logSource)
                }
                return null
            }
        }
    }

    /**
     * The listener receives the captured event time and load data.
     */
    override fun invoke(listener: Any?) {
        val eventTime = first as PlaybackEventTime
        val loadData = second as LoadData
        (listener as PlaybackListener).onLoadDataEvent(eventTime, loadData)
    }

    /**
     * The task is never inspected, so the relay is told the intent was handled whether the task
     * succeeded or failed.
     */
    override fun onComplete(task: Task<Any?>) {
        (first as IntentRelay).onIntentHandled(second as Intent)
    }

    /**
     * The request is removed while holding the lock on `pending`. The task is returned unchanged,
     * so the continuation carries the original task's result.
     */
    override fun then(task: Task<Any?>): Any? {
        val pending = first as PendingRequests
        val key = second as String
        synchronized(pending) {
            pending.requests.remove(key)
            return task
        }
    }
}
