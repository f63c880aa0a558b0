/*
 * Packs many unrelated zero-argument actions into one function object: each h_2 holds a receiver
 * and an integer kind, and invoke casts the receiver to the type that kind expects, then runs the
 * matching branch. The result is typed Any?, so a caller must know per kind whether it gets a
 * value or Unit. A receiver of the wrong type fails with ClassCastException at its cast. The
 * longer branches queue a WorkManager continuation after a cycle check, cancel scheduled jobs and
 * reschedule, and decode a bitmap in passes (bounds, EXIF, sampling and scaling, rotation). Kind
 * 11 hands off to sendNotifications, which drains pending snapshot invalidations under a lock.
 */
package androidx.compose.foundation.text.contextmenu.modifier

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.text.input.internal.x_2
import androidx.compose.material3.b2_2
import androidx.compose.material3.internal.N_2
import androidx.compose.material3.internal.k0_2
import androidx.compose.material3.internal.l0_2
import androidx.compose.material3.v2_2
import androidx.compose.material3.w0_2
import androidx.compose.runtime.D0_2
import androidx.compose.runtime.snapshots.t_2
import androidx.compose.runtime.snapshots.u_2
import androidx.compose.runtime.y0_2
import androidx.lifecycle.Z_2
import androidx.media3.exoplayer.D_2
import androidx.room.M_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.n_2
import androidx.work.impl.r_2
import coil.compose.o_2
import com.norbevex.sport.ui.main.MobileActivity
import com.valrino.core.model.MatchItem
import com.valrino.data.chat.local.ChatDatabase_Impl
import com.valrino.data.chat.model.event.Events
import com.valrino.data.chat.remote.SocketManager
import com.valrino.feature.chat.ChatViewModel
import com.canhub.cropper.y_2
import dao.ChatDao
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.update
import u9.z_2

/** Runs one of several small callbacks, chosen by [kind], on [receiver]. */
class h_2(
    val receiver: Any?, val kind: Int
) : () -> Any? {
    /**
     * Kinds 0 to 28 have their own branch. Any other value, negative ones included, reaches the
     * final else branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val node = receiver as j
                if (node.n) g.b(node) else G.c_2.b
            }
            1 -> {
                // The context comes from the View held in p_2.a, so that field must hold a View or
                // the cast throws.
                val systemService = ((receiver as androidx.compose.foundation.text.input.internal.p_2).a as View)
                    .context.getSystemService(Context.INPUT_METHOD_SERVICE)
                // A null service fails this non-null cast instead of being returned as null.
                systemService as InputMethodManager
            }
            // fullEditor is false here, so the connection is built in non-full-editor mode over
            // the View in a_3.
            2 -> BaseInputConnection((receiver as x_2).a_3, false)
            3 -> {
                androidx.compose.ui.node.i_2.m(receiver as androidx.compose.material.ripple.a_2)
                // Side-effect branches end with Unit so that every branch yields a value for the
                // Any? result.
                Unit
            }
            4 -> {
                (receiver as w0_2).d.invoke()
                Unit
            }
            5 -> {
                val node = receiver as k0_2
                // The third argument is whatever node.invoke() returns at this moment. t0.f_2's
                // result is the branch's return value.
                val value = l0.b_2.e(l0_2.d, l0_2.e, node.invoke())
                t0.f_2(value)
            }
            // The value is converted to Float and clamped into 0..1, so 1.4 becomes 1f and -0.2
            // becomes 0f.
            6 -> ((receiver as O8.j).get() as Number).toFloat().coerceIn(0f, 1f)
            7 -> (receiver as b2_2).c
            8 -> {
                (receiver as v2_2).l.value as Boolean
                Unit
            }
            // Gives one of two levels: 1f once N_2 reports 1f or more, otherwise 0.3f (0.99 gives
            // 0.3f).
            9 -> if ((receiver as N_2).invoke() >= 1f) 1f else 0.3f
            10 -> {
                val recomposer = receiver as D0_2
                // B() and the state check both run while holding recomposer.b. Another holder of
                // that lock cannot change the state between them.
                val continuation = synchronized(recomposer.b) {
                    val awaiter = recomposer.B()
                    // A state at or before ShuttingDown in y0_2's ordering means the awaiter will
                    // not be resumed. A CancellationException whose cause is recomposer.d is
                    // thrown instead.
                    if ((recomposer.t.value as y0_2) <= y0_2.ShuttingDown) {
                        val cause: Throwable? = recomposer.d
                        val e: Throwable =
                            CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        e.initCause(cause)
                        throw e
                    }
                    awaiter
                }
                // Resuming runs after the lock is released. A null awaiter means there is nothing
                // to resume.
                if (continuation != null) {
                    (continuation as kotlinx.coroutines.h_2<Unit>).resumeWith(Result.success(Unit))
                }
                Unit
            }
            11 -> sendNotifications()
            12 -> Z_2.f(receiver as androidx.lifecycle.k0_2)
            13 -> {
                (receiver as Runnable).run()
                Unit
            }
            // Returns whatever the Callable returns, and its exceptions propagate unchanged.
            14 -> (receiver as Callable<*>).call()
            15 -> (receiver as M_2).a()
            16 -> (receiver as N5.e_2).e(":memory:")
            17 -> {
                val continuation = receiver as n_2
                val workManager = continuation.e
                // The copy keeps the cycle check from touching continuation.i itself.
                val ids = HashSet<String>()
                ids.addAll(continuation.i)
                // A cycle is flagged as soon as any id of this continuation appears among the ids
                // returned by n_2.T.
                val prerequisiteIds = n_2.T(continuation)
                val iterator = ids.iterator()
                var hasCycles = false
                while (true) {
                    if (!iterator.hasNext()) {
                        ids.removeAll(continuation.i)
                        hasCycles = false
                        break
                    }
                    // The scan stops at the first match, so one shared id is enough to throw
                    // below.
                    if (prerequisiteIds.contains(iterator.next())) {
                        hasCycles = true
                        break
                    }
                }
                if (hasCycles) {
                    throw IllegalStateException("WorkContinuation has cycles ($continuation)")
                }
                val database: WorkDatabase = workManager.o
                val configuration = workManager.n
                // c() runs first and r() runs in finally whatever happens. v() is reached only if
                // j.c and d_2.a both return normally.
                database.c()
                val needsScheduling = try {
                    androidx.work.impl.utils.j.c(database, configuration, continuation)
                    val scheduled = androidx.work.impl.utils.d_2.a(continuation)
                    database.v()
                    scheduled
                } finally {
                    database.r()
                }
                // i_2.b is called with the configuration, database and q only when d_2.a reported
                // true.
                if (needsScheduling) {
                    androidx.work.impl.i_2.b(configuration, workManager.o, workManager.q)
                }
                Unit
            }
            18 -> {
                val workManager = receiver as r_2
                val database: WorkDatabase = workManager.o
                val sdkInt = Build.VERSION.SDK_INT
                // Below API 23 the JobScheduler work is skipped, but the reset and i_2.b below
                // still run on every SDK.
                if (sdkInt >= 23) {
                    val context = workManager.m
                    // From API 34, cancelAll on Y2.a_2.b(context) runs before the per-job
                    // cancellation.
                    if (sdkInt >= 34) {
                        Y2.a_2.b(context).cancelAll()
                    }
                    // The nullable cast lets jobScheduler be null, and it is passed on as is to
                    // the Y2.e_2 calls.
                    val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                    val jobs = Y2.e_2.f(context, jobScheduler)
                    // Each listed job is cancelled by its id. A null or empty list skips the loop.
                    if (jobs != null && !jobs.isEmpty()) {
                        for (info in jobs as ArrayList<JobInfo>) {
                            Y2.e_2.b(jobScheduler, info.id)
                        }
                    }
                }
                // resetScheduledState on the database's D() object runs before i_2.b is handed the
                // configuration, database and q.
                database.D().resetScheduledState()
                androidx.work.impl.i_2.b(workManager.n, database, workManager.q)
                Unit
            }
            19 -> (receiver as o_2).s.value as j3.i_2
            20 -> {
                val decoder = receiver as coil.decode.e_2
                val options = BitmapFactory.Options()
                val decodeOptions = decoder.b
                val source = decoder.a
                // After each read pass, safeSource.c is checked, and any exception stored there is
                // rethrown before work continues.
                val safeSource = coil.decode.b_2(source.c())
                val bufferedSource = u9.b_2.c(safeSource)

                // Read only the bounds first, from a peeked copy of the source.
                options.inJustDecodeBounds = true
                val boundsSource = u9.b_2.c(z_2(bufferedSource))
                // With inJustDecodeBounds set, decodeStream fills outWidth, outHeight, outMimeType
                // and outConfig without producing pixels. Those fields drive every choice below.
                BitmapFactory.decodeStream(u9.h_2(boundsSource, 1), null, options)
                val boundsException = safeSource.c as Exception?
                if (boundsException != null) {
                    throw boundsException
                }
                // Cleared so that the final decode returns a bitmap.
                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType
                val orientationPolicy = decoder.d
                val ordinal = orientationPolicy.ordinal
                // Ordinal 0 skips EXIF reading and uses h_2.c. So does ordinal 1 when the MIME
                // type is missing or not in l_2.a. Ordinals 1 and 2 otherwise read EXIF, and any
                // other ordinal throws.
                val exifData = if (ordinal == 0 ||
                    ordinal == 1 && (outMimeType == null || !coil.decode.l_2.a.contains(outMimeType))
                ) {
                    coil.decode.h_2.c
                } else {
                    if (ordinal != 1 && ordinal != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                    val exifSource = u9.b_2.c(z_2(bufferedSource))
                    val exifInterface = Z0.g(coil.decode.i_2(u9.h_2(exifSource, 1)))
                    val orientation = exifInterface.c()
                    // Orientation values 2, 4, 5 and 7 mean flipped. The rotation maps 3 and 4 to
                    // 180, 5 and 8 to 270, 6 and 7 to 90, and anything else to 0, so value 7 gives
                    // a flip plus 90 degrees.
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val rotationDegrees = when (exifInterface.c()) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    coil.decode.h_2(rotationDegrees, isFlipped)
                }
                val rotationDegrees = exifData.b
                val isFlipped = exifData.a
                val exifException = safeSource.c as Exception?
                if (exifException != null) {
                    throw exifException
                }

                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 26) {
                    val colorSpace = decodeOptions.c
                    if (colorSpace != null) {
                        androidx.compose.ui.autofill.n_2.q(options, colorSpace)
                    }
                }
                val context = decodeOptions.a
                val dstSize = decodeOptions.d
                options.inPremultiplied = decodeOptions.h
                var config = decodeOptions.b
                // A flip or rotation forces ARGB_8888 when no config is set or when c_2.e(config)
                // returns true.
                if ((isFlipped || rotationDegrees > 0) && (config == null || coil.util.c_2.e(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // When option g is on, an ARGB_8888 JPEG drops to RGB_565. This check comes after
                // the one above, so a rotated JPEG can still end up as RGB_565.
                if (decodeOptions.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // On API 26 and above, an RGBA_F16 source keeps RGBA_F16 unless HARDWARE was
                // requested. Otherwise the chosen config is used.
                options.inPreferredConfig = if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 &&
                    config != Bitmap.Config.HARDWARE
                ) Bitmap.Config.RGBA_F16 else config

                val metadata = source.b()
                // When the metadata is o_2 and the target size equals k3.h_2.c, density alone does
                // the scaling. inDensity comes from metadata.d and the target is the display
                // density, with no sampling.
                if (metadata is coil.decode.o_2 && dstSize == k3.h_2.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.d
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    // If either bound is not positive, the else branch decodes with no sampling
                    // and no scaling.
                    if (outWidth > 0 && outHeight > 0) {
                        // For 90 or 270 degrees, width and height swap, so 4000x3000 rotated by 90
                        // is sized as 3000x4000.
                        val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                        val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
                        val scale = decodeOptions.e
                        val original = k3.h_2.c
                        // Unless dstSize equals k3.h_2.c, each target dimension comes from e_2.d
                        // with the scale.
                        val dstWidth = if (dstSize == original) srcWidth else coil.util.e_2.d(dstSize.a, scale)
                        val dstHeight = if (dstSize == original) srcHeight else coil.util.e_2.d(dstSize.b, scale)
                        // highestOneBit rounds the integer ratio down to a power of two. A source
                        // 4000 wide gives 4 for a target of 1000, and 4000/1500 = 2 gives 2.
                        val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                        // Ordinal 0 takes the smaller factor and 1 the larger. A target larger
                        // than the source gives a ratio of 0, which the check below raises to 1.
                        var sampleSize = when (scale.ordinal) {
                            0 -> Math.min(widthSampleSize, heightSampleSize)
                            1 -> Math.max(widthSampleSize, heightSampleSize)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize
                        val sample = sampleSize.toDouble()
                        // Percents compare the target with the size after sampling: srcWidth 4000,
                        // sample 2 and dstWidth 1500 give 1500/2000 = 0.75.
                        val widthPercent = dstWidth / (srcWidth / sample)
                        val heightPercent = dstHeight / (srcHeight / sample)
                        // Ordinal 0 takes the larger percent and 1 the smaller, the reverse of the
                        // sample-size choice above.
                        var multiplier = when (scale.ordinal) {
                            0 -> Math.max(widthPercent, heightPercent)
                            1 -> Math.min(widthPercent, heightPercent)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // With option f set, upscaling is capped so the multiplier never exceeds
                        // 1.0.
                        if (decodeOptions.f && multiplier > 1.0) {
                            multiplier = 1.0
                        }
                        // Exactly 1.0 leaves inScaled false. Otherwise one density is
                        // Integer.MAX_VALUE and the other comes from V7.a_2.F of MAX_VALUE divided
                        // or multiplied by the multiplier, so their ratio follows it (0.75 gives a
                        // target near 0.75 times MAX_VALUE).
                        val unscaled = multiplier == 1.0
                        options.inScaled = !unscaled
                        if (!unscaled) {
                            if (multiplier > 1.0) {
                                options.inDensity = V7.a_2.F(Integer.MAX_VALUE / multiplier)
                                options.inTargetDensity = Integer.MAX_VALUE
                            } else {
                                options.inDensity = Integer.MAX_VALUE
                                options.inTargetDensity = V7.a_2.F(Integer.MAX_VALUE * multiplier)
                            }
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                // If decoding throws, w3.a_2.g receives the buffered source and the error before
                // the error is rethrown.
                val decoded = try {
                    BitmapFactory.decodeStream(u9.h_2(bufferedSource, 1), null, options)
                } catch (e: Throwable) {
                    try {
                        throw e
                    } finally {
                        w3.a_2.g(bufferedSource, e)
                    }
                }
                // Closed after a normal return. An exception stored by the source is checked first
                // and outranks the null-bitmap error.
                bufferedSource.close()
                val decodeException = safeSource.c as Exception?
                if (decodeException != null) {
                    throw decodeException
                }
                if (decoded == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                var bitmap: Bitmap = decoded
                // Density is set to the display's value after any density-based scaling.
                bitmap.density = context.resources.displayMetrics.densityDpi

                // Apply the EXIF flip and rotation by drawing into a new bitmap.
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val pivotX = bitmap.width / 2f
                    val pivotY = bitmap.height / 2f
                    // The flip enters the matrix before the rotation, and both pivot on the bitmap
                    // centre.
                    if (isFlipped) {
                        matrix.postScale(-1f, 1f, pivotX, pivotY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), pivotX, pivotY)
                    }
                    // Mapping the bounds shows where the transformed image lands, and translating
                    // by its top-left moves it back to the origin. A 100x50 bitmap rotated 90
                    // degrees maps to left 25 and top -25, so it shifts by (-25, 25).
                    val bounds = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(bounds)
                    val left = bounds.left
                    if (left != 0f || bounds.top != 0f) {
                        matrix.postTranslate(-left, -bounds.top)
                    }
                    // For 90 or 270 degrees the output swaps width and height. A null source
                    // config falls back to ARGB_8888.
                    val output = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(output).drawBitmap(bitmap, matrix, coil.decode.k_2.a)
                    // The decoded bitmap is recycled once drawn, and only output is used
                    // afterwards.
                    bitmap.recycle()
                    bitmap = output
                }

                val bitmapDrawable = BitmapDrawable(context.resources, bitmap)
                // Also true on the o_2 density path, because inScaled was set there.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                coil.decode.g(bitmapDrawable, isSampled)
            }
            21 -> V7.a_2.Q((receiver as MobileActivity).d(), androidx.compose.runtime.snapshots.n_2(12))
            22 -> ChatDao(receiver as ChatDatabase_Impl)
            23 -> {
                val socketManager = receiver as SocketManager
                // For each Events entry, its eventName key is removed from the socket's a_3 map.
                // The socket is read anew each time, and null skips that entry.
                Events.entries.forEach {
                    val socket = socketManager.socket
                    if (socket != null) {
                        val eventName = it.eventName
                        (socket.a_3 as ConcurrentHashMap<String, *>).remove(eventName)
                    }
                }
                Unit
            }
            24 -> {
                // True only with a non-empty callToActionText plus at least one of uuid, link or
                // tags non-empty.
                val match = receiver as MatchItem
                match.callToActionText.isNotEmpty() &&
                    (match.uuid.isNotEmpty() || match.link.isNotEmpty() || match.tags.isNotEmpty())
            }
            25 -> {
                (receiver as ChatViewModel).uiStateFlow.update {
                    it.copy(showChatSettingsBottomSheet = true)
                }
                Unit
            }
            26 -> {
                val player: D_2 = ((receiver as s3.c_2) as s3.a_2).f
                // J0 is called with Z0()'s result only when B0(4) returns true.
                if (player.B0(4)) {
                    player.J0(-9223372036854775807L, false, player.Z0())
                }
                Unit
            }
            // True for two or more elements.
            27 -> (receiver as ImmutableList).size > 1
            28 -> {
                val connection = receiver as i9.o_2
                try {
                    // An IOException from this call goes to b with PROTOCOL_ERROR as both codes
                    // and is not rethrown.
                    connection.w.u(2, 0, false)
                } catch (e: IOException) {
                    val errorCode = i9.b_2.PROTOCOL_ERROR
                    connection.b(errorCode, errorCode, e)
                }
                Unit
            }
            else -> {
                // The receiver must be the launcher. It is launched with crop options fixed to a
                // 1:1 aspect ratio.
                val launcher = receiver as androidx.activity.compose.i_2
                val cropOptions = y_2(fixAspectRatio = true, aspectRatioX = 1, aspectRatioY = 1)
                launcher.a(com.canhub.cropper.x_2(cropOptions))
                Unit
            }
        }
    }

    /**
     * Delivers the pending invalidations of every observed scope map to its change callback,
     * repeating while further changes were drained.
     */
    private fun sendNotifications(): Any {
        // Field c works as a re-entry flag guarded by lock g. A pass that finds it already true
        // delivers nothing.
        val observer = receiver as u_2
        // Each pass runs under g, so callbacks run while g is held. The loop repeats while the
        // method c(), distinct from field c, returns true.
        do {
            synchronized(observer.g) {
                if (!observer.c) {
                    observer.c = true
                    try {
                        // Only the first c entries of f's backing array a_3 are visited.
                        val scopeMaps = observer.f
                        val content = scopeMaps.a_3
                        val size = scopeMaps.c
                        for (index in 0 until size) {
                            val scopeMap = content[index] as t_2
                            val invalidated = scopeMap.g
                            val onChanged = scopeMap.a_3
                            val elements = invalidated.b
                            val metadata = invalidated.a
                            // Each metadata Long covers eight slots, one byte each. lastIndex is
                            // size - 2, so the final Long is never scanned as a group.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var group = 0
                                while (true) {
                                    var slot = metadata[group]
                                    // A group that fails this mask test is skipped whole. The
                                    // others are scanned byte by byte.
                                    if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // Before lastIndex, the inverted difference is
                                        // non-negative, so bitCount is 8. At lastIndex, inv() of 0
                                        // is -1, which shifts to 1 and gives 7.
                                        val bitCount = 8 - (group - lastIndex).inv().ushr(31)
                                        for (offset in 0 until bitCount) {
                                            // A low byte below 128 marks a slot whose element is
                                            // delivered at index group * 8 + offset. The shift
                                            // then brings the next slot's byte down.
                                            if ((slot and 0xffL) < 128L) {
                                                onChanged.invoke(elements[(group shl 3) + offset])
                                            }
                                            slot = slot shr 8
                                        }
                                        // A group shorter than 8, which is the one at lastIndex,
                                        // ends the scan.
                                        if (bitCount != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastIndex) {
                                        break
                                    }
                                    group++
                                }
                            }
                            // invalidated.e() runs only after all of that map's marked elements
                            // were delivered.
                            invalidated.e()
                        }
                    } finally {
                        // Reset in finally so that a throwing callback does not leave later passes
                        // locked out.
                        observer.c = false
                    }
                }
            }
        } while (observer.c())
        return Unit
    }
}
