/*
 * Runs one of twenty-one unrelated tasks, picked by kind, on whatever thread executes the
 * Runnable. Each task reads its inputs from the three untyped slots primary, payload and
 * secondary. run() casts those slots to the types that kind expects, so a slot holding the wrong
 * type fails with ClassCastException when run() executes, not at construction. The tasks include
 * forwarding load errors, dispatching format analytics events, completing futures and task
 * sources, finishing queued work, starting text action modes, syncing a period queue, relaying ad
 * events and Retrofit results, and syncing a surface. Each instance is immutable and shares no
 * state with other instances.
 */
package app.dispatch

import actionmode.ActionModes
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.SurfaceView
import androidx.compose.foundation.text.contextmenu.internal.s_2
import androidx.compose.ui.platform.o_2
import androidx.concurrent.futures.l_2
import androidx.media3.exoplayer.A_2
import androidx.media3.exoplayer.D_2
import androidx.media3.exoplayer.T_2
import androidx.work.impl.G_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpecKt
import androidx.work.x_2
import calls.CallbackCall
import com.norbevex.player.core.exo.ad.AdEventRelay
import com.norbevex.player.core.model.AdInfo
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.gms.internal.atv_ads_framework.r0_2
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.tasks.Task
import com.google.common.collect.L_2
import com.google.common.collect.P_2
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.a.F_2
import completion.CompletionSource
import display.SyncGroupHolder
import emoji.EmojiConfigFactory
import emojicallback.LoadCallback
import emojiloader.FontMetadataLoader
import emojiloader.LoaderCallbackWrapper
import emojiloader.MetadataLoader
import functions.Thunk
import intents.IntentHandler
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.impl.B0_2
import io.appmetrica.analytics.impl.Mn
import io.appmetrica.analytics.impl.i1_2
import io.appmetrica.analytics.impl.vb
import io.appmetrica.analytics.plugins.PluginErrorDetails
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.n_2
import listeners.TaskResultListener
import mediacommon.TimelinePeriod
import mediacommon.TrackFormat
import model.ExecutionExtras
import model.PeriodId
import periodqueue.PeriodQueueTracker
import playback.FormatEvent
import playback.SurfaceControls
import retrofit2.O_2
import support.EmojiInitTask
import support.Holder
import support.TaskSupplier
import surface.Transactions
import syncgroup.SyncGroups
import util.Checks
import util.DeviceInfo

/**
 * The general constructor takes its slots in the order primary, payload, secondary, kind, which
 * differs from the field order.
 */
class TaskRunnable : Runnable {
    // Selects which of the tasks below run() performs.
    @JvmField val kind: Int
    /**
     * The meaning of each slot depends entirely on kind. For example, with kind 2 primary is an
     * IntentHandler, payload an Intent and secondary a CompletionSource.
     */
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val payload: Any?

    constructor(primary: Any?, payload: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.payload = payload
        this.secondary = secondary
    }

    /**
     * Fixes kind to 6, the branch that syncs the period queue tracker from the player's queue.
     */
    constructor(primary: T_2, secondary: L_2, payload: PeriodId) {
        this.kind = 6
        this.primary = primary
        this.secondary = secondary
        this.payload = payload
    }

    /**
     * Fixes kind to 8. The block is stored under its n_2 type, and branch 8 casts it back to Thunk
     * before invoking it.
     */
    constructor(primary: AtomicBoolean, payload: androidx.concurrent.futures.i_2, secondary: Thunk<*>) {
        this.kind = 8
        this.primary = primary
        this.payload = payload
        this.secondary = secondary as n_2
    }

    /**
     * Backs kind 9. It waits for the future's Boolean result, which blocks if the future has not
     * completed, and then reports the outcome to the processor's listeners.
     */
    private fun finishWork() {
        val processor = primary as androidx.work.impl.d_2
        val future = payload as l_2
        val wrapper = secondary as G_2
        // If the wait is interrupted or the future fails, reschedule falls back to true rather
        // than losing the work.
        val reschedule = try {
            future.b.get() as Boolean
        } catch (_: InterruptedException) {
            true
        } catch (_: ExecutionException) {
            true
        }
        // The removal check, the log line and the listener loop all run under processor.k, so no
        // other holder of that lock sees a partly applied update.
        synchronized(processor.k) {
            val id = WorkSpecKt.generationalId(wrapper.a_3)
            val workSpecId = id.workSpecId
            // The reference comparison means b runs only when d returns this exact wrapper, so a
            // different wrapper under the same id is left alone.
            if (processor.d(workSpecId) === wrapper) {
                processor.b(workSpecId)
            }
            x_2.e().a(
                androidx.work.impl.d_2.l,
                "${androidx.work.impl.d_2::class.java.simpleName} $workSpecId executed; reschedule = $reschedule",
            )
            // Every listener gets the same generational id and reschedule flag, in list order.
            for (listener in processor.j as ArrayList<androidx.work.impl.a_2>) {
                listener.b(id, reschedule)
            }
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                val source = primary as T1_2
                val periodId = payload as PeriodId
                val error = secondary as IOException
                val task = source.c as LoadTask
                // The period's uid and index go to the load task's own listener together with the
                // IOException.
                task.listener.onLoadError(task, periodId.uid, periodId.index, error)
            }
            1 -> {
                val source = primary as androidx.compose.foundation.text.input.internal.p_2
                val format = payload as TrackFormat
                val evaluation = secondary as androidx.media3.exoplayer.g
                val component = source.b as A_2
                val deviceInfo = DeviceInfo.summary
                val analytics = component.a.s
                val eventTime = analytics.eventTime()
                // Event code 1017 and the value 20 in the FormatEvent are fixed for this branch.
                // Branch 19 uses 1009 and 22 instead. Both branches stamp the event with a single
                // eventTime.
                analytics.dispatch(eventTime, 1017, FormatEvent(eventTime, format, evaluation, 20))
            }
            2 -> {
                val handler = primary as IntentHandler
                val intent = payload as Intent
                val completion = secondary as CompletionSource
                try {
                    handler.handle(intent)
                } finally {
                    // The completion is given a null result even when handle throws. The exception
                    // still propagates out of run.
                    completion.setResult(null)
                }
            }
            3 -> {
                F_2.a(
                    primary as Application,
                    payload as ClarityConfig,
                    secondary as com.microsoft.clarity.g.e_2,
                )
            }
            4 -> {
                val task = primary as EmojiInitTask
                val callback = payload as LoadCallback
                val executor = secondary as ThreadPoolExecutor
                try {
                    // A missing font provider becomes a RuntimeException, so it takes the same
                    // failure path as any other error below.
                    val config = EmojiConfigFactory.create(task.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = config.metadataLoader as FontMetadataLoader
                    // The executor is assigned under the loader's lock before load starts, so the
                    // load can use it.
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }
                    (config.metadataLoader as MetadataLoader).load(LoaderCallbackWrapper(callback, executor))
                } catch (t: Throwable) {
                    // On any failure the callback is told first, and then the pool is shut down so
                    // its threads do not stay alive.
                    callback.onFailed(t)
                    executor.shutdown()
                }
            }
            5 -> {
                val menuState = primary as androidx.compose.foundation.text.contextmenu.internal.h_2
                val callbacks = payload as androidx.compose.foundation.text.contextmenu.internal.e_2
                val session = secondary as androidx.compose.foundation.text.contextmenu.internal.f_2
                val view = menuState.a
                // On API 23 and later the mode is started through ActionModes with a p_2 wrapper.
                // Older versions use View.startActionMode with an s_2 wrapper.
                val mode = if (Build.VERSION.SDK_INT >= 23) {
                    ActionModes.start(view, androidx.compose.foundation.text.contextmenu.internal.p_2(callbacks))
                } else {
                    view.startActionMode(s_2(callbacks))
                }
                kotlin.jvm.internal.l_2.b(menuState.h, mode)
                // A null mode means none was started, so the session is closed rather than left
                // open.
                if (mode == null) session.close()
            }
            6 -> {
                val exoPlayer = primary as T_2
                val queue = secondary as L_2
                val readingPeriod = payload as PeriodId
                val analytics = exoPlayer.c
                val periods = queue.g()
                val tracker = analytics.periodQueueTracker
                val player = analytics.player
                // The queue is always replaced. For an empty list the previous head and latest
                // periods are kept, because the block below is skipped.
                tracker.periodQueue = P_2.x(periods)
                if (!periods.isEmpty()) {
                    tracker.headPeriod = periods.get(0) as PeriodId
                    tracker.latestPeriod = readingPeriod
                }
                // The current period is computed only once, while it is still null, and later
                // calls keep the earlier value.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker
                        .findCurrentPeriod(
                            player,
                            tracker.periodQueue as P_2,
                            tracker.headPeriod as PeriodId?,
                            tracker.period as TimelinePeriod,
                        )
                }
                // The tracker is updated last, after the queue, head and current period have been
                // set.
                tracker.update((player as D_2).d1())
            }
            7 -> {
                val cancelled = primary as AtomicBoolean
                val completer = payload as androidx.concurrent.futures.i_2
                val block = secondary as Thunk<*>
                // A set cancelled flag skips the block, and the completer is not touched at all.
                if (!cancelled.get()) {
                    try {
                        // The block's return value becomes the result, and anything it throws,
                        // including Errors, goes to b instead of escaping run.
                        completer.a(block.invoke())
                    } catch (t: Throwable) {
                        completer.b(t)
                    }
                }
            }
            // Behaves like kind 7. The only difference is the declared type of the stored block.
            8 -> {
                val cancelled = primary as AtomicBoolean
                val completer = payload as androidx.concurrent.futures.i_2
                val block = secondary as n_2
                if (!cancelled.get()) {
                    try {
                        completer.a((block as Thunk<*>).invoke())
                    } catch (t: Throwable) {
                        completer.b(t)
                    }
                }
            }
            9 -> finishWork()
            10 -> {
                val holder = primary as Holder
                val token = payload as androidx.work.impl.j
                val extras = secondary as ExecutionExtras
                (holder.owner as androidx.work.impl.d_2).i(token, extras)
            }
            11 -> {
                val database = primary as WorkDatabase
                val name = payload as String
                val operation = secondary as androidx.work.impl.r_2
                // Each unfinished work id under the name is passed to utils.j.b with the same
                // operation. An empty result does nothing.
                for (workSpecId in database.D().getUnfinishedWorkWithName(name)) {
                    androidx.work.impl.utils.j.b(operation, workSpecId)
                }
            }
            12 -> {
                val relay = primary as AdEventRelay
                val eventType = payload as AdEvent.AdEventType
                val adInfo = secondary as AdInfo
                // The ad event type and its info are passed unchanged to the relay's onAdEvent
                // function.
                relay.onAdEvent.invoke(eventType, adInfo)
            }
            13 -> {
                // The three slots go straight to the analytics helper, in the order primary,
                // payload, secondary.
                B0_2.a(
                    primary as B0_2,
                    payload as PluginErrorDetails,
                    secondary as String,
                )
            }
            14 -> {
                (primary as i1_2).b(payload as Context, secondary as AppMetricaConfig)
            }
            15 -> {
                vb.a(primary as vb, payload as io.appmetrica.analytics.impl.T_2, secondary as List<*>)
            }
            16 -> {
                val supplier = primary as TaskSupplier<*>
                val executor = payload as Executor
                val completion = secondary as CompletionSource
                // The supplier's task gets a TaskResultListener, with mode 2, that runs on the
                // given executor and forwards into completion.
                try {
                    (supplier.call() as Task<*>)
                        .e(executor, TaskResultListener(2, completion))
                } catch (e: Exception) {
                    // Only Exceptions thrown by call() are caught here. Errors still propagate out
                    // of run.
                    completion.setException(e)
                }
            }
            17 -> {
                val holder = primary as Holder
                val callback = payload as retrofit2.g
                val response = secondary as O_2
                val call = holder.call as CallbackCall
                // When c() on the delegate returns true, the response is dropped and the failure
                // path gets IOException("Canceled") instead.
                if (call.delegate.c()) {
                    callback.i(call, IOException("Canceled"))
                } else {
                    callback.w(call, response)
                }
            }
            18 -> {
                val holder = primary as Holder
                val callback = payload as retrofit2.g
                val error = secondary as Throwable
                // The error reaches the callback unchanged, together with the holder's call.
                callback.i(holder.call as CallbackCall, error)
            }
            19 -> {
                val source = primary as r0_2
                val format = payload as TrackFormat
                val evaluation = secondary as androidx.media3.exoplayer.g
                val component = source.b as A_2
                val deviceInfo = DeviceInfo.summary
                val analytics = component.a.s
                val eventTime = analytics.eventTime()
                analytics.dispatch(eventTime, 1009, FormatEvent(eventTime, format, evaluation, 22))
            }
            else -> {
                val holder = primary as SyncGroupHolder
                val surfaceView = payload as SurfaceView
                val callback = secondary as Mn
                val rootSurfaceControl = surfaceView.rootSurfaceControl
                // Without a root surface control the whole block is skipped, so the callback never
                // runs and no sync group is stored.
                if (rootSurfaceControl != null) {
                    val group = SyncGroups.create()
                    holder.syncGroup = group
                    // The result of add goes through Checks.check, which happens before the
                    // callback runs.
                    Checks.check(
                        group.add(rootSurfaceControl, o_2(3)),
                    )
                    // The callback runs after the group has been created and stored in the holder,
                    // and before the new transaction is applied to the root control.
                    callback.run()
                    SurfaceControls.applyTransaction(
                        rootSurfaceControl,
                        Transactions.create(),
                    )
                }
            }
        }
    }
}
