/*
 * Defers one small job until `invoke` is called: `internal` is cast to the type that `kind`
 * selects, and that branch runs. The branches create database open delegates and an SQLite open
 * helper, clear node caches, queue a background job step, save state into a saver or bundle, build
 * serialization descriptors, read or update UI state objects, and send a RemoteAction's intent.
 * Branches that exist for their side effect return Unit. The others return whatever they computed,
 * and that may be null. Nothing is computed or stored until `invoke` runs, and a later call runs
 * the branch again.
 */
package app.db.callbacks

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.util.Log

import androidx.compose.animation.core.k0_2
import androidx.compose.foundation.I0_2
import androidx.compose.foundation.T0_2
import androidx.compose.foundation.gestures.L0_2
import androidx.compose.foundation.gestures.b0_2
import androidx.compose.foundation.gestures.n0_2
import androidx.compose.foundation.lazy.layout.I
import androidx.compose.foundation.t0_2
import androidx.compose.foundation.t_2
import androidx.compose.foundation.text.f0
import androidx.compose.foundation.v_2
import androidx.compose.foundation.y0_2
import androidx.compose.ui.node.i_2

import app.measurement.ApiCompat

import background.BackgroundJob
import background.JobStep

import bundles.Bundles

import com.norbevex.toori.data.local.TooriDatabase_Impl

import descriptorbuilders.DescriptorBuilders

import descriptors.BuiltDescriptor
import descriptors.ContextualDescriptor
import descriptors.DescriptorKinds
import descriptors.TypeDescriptor

import descriptorutils.DescriptorHashes

import drawcache.CachedDrawNode
import drawcache.CachedLayerNode

import heldstates.HeldState

import heldvalues.HeldValue

import java.io.File

import kotlin.jvm.internal.l_2

import kotlinx.coroutines.CoroutineScope

import reflection.TypeReference

import refs.ReferenceFactory

import saveable.SaveableHolder
import saveable.SaveableRegistryEntry

import schema.DatabaseOpenDelegate

import serializers.PolymorphicTypeSerializer

import shared.SharedLambda

import sqlite.DatabaseOpenHelper
import sqlite.OpenHelperConfig

import toggle.ToggleNode

import units.PackedSize
import units.SizeProvider

/**
 * Deferred computation over [internal]; [kind] selects what is computed.
 */
class DeferredFactory(val internal: Any?, val kind: Int) : () -> Any? {

    /**
     * If `internal` does not match the type that `kind` expects, the cast throws
     * ClassCastException. Any `kind` outside 0–28 falls through to the RemoteAction branch.
     */
    @Suppress("LongMethod", "UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0 and 2 differ only in the database class and in the second delegate argument,
            // 0 or 1.
            0 -> {
                val database = internal as TooriDatabase_Impl
                DatabaseOpenDelegate(database, 0)
            }
            1 -> {
                val node = internal as ToggleNode
                // Only the negated `checked` value is passed to the callback. This code does not
                // change `checked` itself.
                node.onValueChange.invoke(!node.checked)
                Unit
            }
            2 -> {
                val database = internal as com.norbevex.toori.data.local.dao.TooriDatabase_Impl
                DatabaseOpenDelegate(database, 1)
            }
            3 -> {
                // Kinds 3 and 4 run the same steps on different node types: they clear `cache`,
                // call `i_2.o`, `n` and `m` in that order, and return true.
                val node = internal as CachedDrawNode
                node.cache = null
                i_2.o(node)
                i_2.n(node)
                i_2.m(node)
                true
            }
            4 -> {
                val node = internal as CachedLayerNode
                node.cache = null
                i_2.o(node)
                i_2.n(node)
                i_2.m(node)
                true
            }
            5 -> l_2.j(internal as Array<Any?>)
            6 -> (internal as Iterable<*>).iterator()
            // Kind 7 returns `internal` unchanged.
            7 -> internal
            8 -> {
                val job = internal as BackgroundJob
                // Each call queues a new step 0 for the job.
                job.taskQueue().enqueue(JobStep(job, 0))
                Unit
            }
            9 -> {
                // For example, a name "app.db" with `useNoBackupDirectory` set on API 23 or later
                // opens `noBackupFilesDir/app.db`. A null name always takes the else branch with a
                // null name.
                val config = internal as OpenHelperConfig
                val name = config.name
                val helper: SQLiteOpenHelper
                // Keep the database out of backups when asked to.
                if (Build.VERSION.SDK_INT >= 23 && name != null && config.useNoBackupDirectory) {
                    val file = File(config.context.noBackupFilesDir, name)
                    helper = DatabaseOpenHelper(
                        config.context,
                        file.absolutePath,
                        ReferenceFactory(13),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                } else {
                    helper = DatabaseOpenHelper(
                        config.context,
                        config.name,
                        ReferenceFactory(13),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                }
                // The write-ahead logging setting is applied before the helper is returned.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                helper
            }
            10 -> {
                val holder = internal as SaveableHolder
                val saver = holder.saver
                val value = holder.value
                // A null value throws IllegalArgumentException before the saver is called.
                if (value == null) {
                    throw IllegalArgumentException("Value should be initialized")
                }
                saver.save(holder, value)
            }
            11 -> {
                val entry = internal as SaveableRegistryEntry
                // The owner writes into a fresh bundle. If nothing was written, null is returned
                // instead of an empty bundle.
                val bundle = Bundles.fromPairs(*emptyArray<Pair<String, Any?>>())
                entry.owner.performSave(bundle)
                if (bundle.isEmpty) null else bundle
            }
            12 -> {
                val serializer = internal as PolymorphicTypeSerializer
                // The descriptor has the polymorphic kind and no element descriptors, and the
                // wrapper adds the serializer's base class.
                val descriptor = DescriptorBuilders.build(
                    "kotlinx.serialization.Polymorphic",
                    DescriptorKinds.POLYMORPHIC,
                    arrayOf<TypeDescriptor>(),
                    SharedLambda(serializer, 7)
                )
                ContextualDescriptor(descriptor, serializer.baseClass)
            }
            // Only the first element is used, so an empty list throws IndexOutOfBoundsException.
            13 -> ((internal as ArrayList<*>)[0] as TypeReference).resolve()
            14 -> {
                val descriptor = internal as BuiltDescriptor
                DescriptorHashes.combine(descriptor, descriptor.typeParameters)
            }
            15 -> androidx.compose.animation.core.f_2.m((internal as CoroutineScope).coroutineContext)
            16 -> {
                val animation = internal as k0_2
                val e = animation.e
                // `f` receives the value of `e.l` as a Long, or 0 when `e` is null.
                animation.f = if (e != null) (e.l.value as Number).toLong() else 0L
                Unit
            }
            17 -> {
                val scroll = internal as y0_2
                // The result is null when `q.g()` is at most `r.g()`. Otherwise it is `B0()` plus
                // `q.g()`, as a Float.
                if (scroll.q.g() <= scroll.r.g()) {
                    null
                } else {
                    scroll.w.value as t0_2
                    val current = scroll.q.g()
                    (scroll.B0() + current).toFloat()
                }
            }
            18 -> {
                val node = internal as T0_2
                val config = i_2.i(node, I0_2.a) as v_2?
                node.B = config
                // `B` and `C` are set together: both null when the lookup finds nothing, otherwise
                // `C` is built from the config's four fields.
                node.C = if (config != null) {
                    t_2(config.a, config.b, config.c, config.d)
                } else {
                    null
                }
                Unit
            }
            19 -> kotlinx.coroutines.channels.o_2.a((internal as kotlinx.coroutines.channels.l_2<*>).d()) as b0_2?
            20 -> (internal as L0_2).n
            21 -> {
                val node = (internal as I).j_2
                // When `j_2` is null, nothing is called.
                if (node != null) {
                    i_2.m(node)
                }
                Unit
            }
            22 -> internal as HeldValue
            23 -> internal as HeldState
            24 -> {
                val state = internal as n0_2
                androidx.compose.foundation.text.I0_2(state, 0.0f)
            }
            25 -> (internal as f0).d()
            26 -> {
                val packed = (internal as SizeProvider).packedValue()
                PackedSize(packed)
            }
            27 -> (internal as androidx.compose.foundation.text.contextmenu.provider.f_2).H()
            28 -> {
                (internal as androidx.compose.foundation.text.contextmenu.provider.b_2).close()
                Unit
            }
            else -> {
                // On API 34 and later, the intent is sent with options that allow a background
                // activity start, and a cancelled intent is logged rather than thrown. Below API
                // 34, `send()` is called without a catch, so a CanceledException reaches the
                // caller.
                val actionIntent = (internal as RemoteAction).actionIntent
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        actionIntent.send(
                            ApiCompat.allowBackgroundActivityStart(ActivityOptions.makeBasic()).toBundle()
                        )
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: " + actionIntent + " error: " + e
                        )
                    }
                } else {
                    actionIntent.send()
                }
                Unit
            }
        }
    }
}
