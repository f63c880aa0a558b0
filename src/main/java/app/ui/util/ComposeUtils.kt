/*
 * Holds unrelated static helpers in the companion of an abstract class whose subclasses must
 * handle reset, value and position callbacks. The plain helpers cover rounding with NaN checks,
 * copying arrays with pairs or single items inserted or removed, index-range checks, JSON path
 * text, minute:second text, permission lookup, view tags found by walking up the parents, and
 * edge-effect pulls chosen by SDK level. Two media helpers walk a MediaSegments index and push
 * Segment values into an ApiManager consumer. The composable functions all work the same way: they
 * fill unset parameter slots of a dirty mask, then either build their UI or take a skip path.
 * Last, when composerImpl.s() returns non-null, they store an object that carries their arguments
 * in its d field.
 */
package app.ui.util

import app.R
import app.attribution.AttributionType
import app.cache.ApiManager
import app.cache.key.ViewModelKeyHolder
import app.compose.lambda.ComposeLambda
import app.compose.lambda.ComposeLambdaFactory
import app.compose.lambdas.SizeChangedLambda
import app.compose.layout.Arrangements
import app.compose.layout.BoxPolicies
import app.compose.layout.ColumnPolicies
import app.compose.layout.ComposeHelpers
import app.compose.layout.ContentPaddingValues
import app.core.CoreUtils
import app.media.ebml.MediaSegments
import app.media.ebml.SeekRequest
import app.media.ebml.Segment
import app.text.TextUtils
import app.theme.AppLocals
import app.theme.AppTypography
import app.theme.colors.AppThemeColors
import app.ui.button.StateButtonContent
import app.ui.button.StateButtonRestart
import app.ui.compose.AnnotatedStringBuilder
import app.ui.compose.SpanStyleConfig
import app.ui.compose.TextStyleSpec
import app.ui.edge.EdgeEffectApi21
import app.ui.edge.EdgeEffectApi31
import app.ui.loading.LoadingRestartLambda
import app.ui.loading.RotationLambda
import app.ui.paint.ViewModelCreationExtras
import app.ui.paint.ViewModelExtras
import app.ui.resources.Painters
import app.ui.shape.CornerShapes
import app.ui.textstyle.TextAlignment
import app.ui.unit.DpValue
import app.ui.unit.ScreenDensity
import app.ui.viewcompat.ViewParents
import app.ui.viewtree.ViewTreeOwner

import com.valrino.designsystem.component.mobile.collapselayout.CollapseLayoutLambda
import com.valrino.designsystem.component.mobile.collapselayout.CollapseNestedScrollConnection
import com.valrino.designsystem.component.mobile.collapselayout.CollapseOffsetEffect
import com.valrino.designsystem.component.mobile.collapselayout.CollapseOffsetHandler
import com.valrino.designsystem.component.mobile.collapselayout.OffsetChangeEffect
import com.valrino.feature.player.ui.mobile.controls.TimeDisplayOverlay
import com.valrino.feature.player.ui.mobile.controls.TimeFormatAction

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.widget.EdgeEffect

import androidx.compose.animation.core.H_2
import androidx.compose.foundation.gestures.V_2
import androidx.compose.foundation.gestures.n0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.text.L0_2
import androidx.compose.material3.I2_2
import androidx.compose.material3.r3
import androidx.compose.runtime.W_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.l0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.w0_2
import androidx.compose.ui.graphics.t_2
import androidx.compose.ui.graphics.z_2
import androidx.compose.ui.layout.A_2
import androidx.compose.ui.platform.X0_2
import androidx.compose.ui.q_2
import androidx.compose.ui.text.font.w_2
import androidx.compose.ui.window.P_2
import androidx.tv.material3.g
import androidx.tv.material3.g0_2
import androidx.tv.material3.h_2
import androidx.tv.material3.j
import androidx.tv.material3.p_2
import androidx.tv.material3.r_2
import androidx.work.I

abstract class ComposeUtils {

    open fun setEnabled(enabled: Boolean) {}

    open fun setVisible(visible: Boolean) {}

    abstract fun onReset()

    abstract fun onValueChanged(value: Int)

    abstract fun onPositionChanged(position: Int)

    companion object {
        // All three defaults are zero, so OR-ing any of them into a flag word leaves that word as
        // it was.
        const val DEFAULT_FLAGS_A = 0x00000000 // 0
        const val DEFAULT_FLAGS_B = 0x00000000 // 0
        const val DEFAULT_FLAGS_C = 0x00000000 // 0

        // Returns true only for a non-null URI whose scheme is exactly "content" and whose
        // authority is exactly "media". The match is case-sensitive, and the literal comes first
        // in each comparison, so a null scheme or authority gives false instead of throwing.
        @JvmStatic
        fun isMediaContentUri(uri: Uri?): Boolean =
            uri != null && "content" == uri.scheme && "media" == uri.authority

        // Zero counts as valid: null and any value below zero give true, and 0 or more gives
        // false.
        @JvmStatic
        fun isNullOrNegative(i: Int?): Boolean {
            return i == null || i < 0
        }

        // From SDK 31 on, the returned value comes from EdgeEffectApi31.onPullDistance. On older
        // releases the pull goes through EdgeEffectApi21.onPull and deltaDistance is returned
        // unchanged, so callers on those releases always get back exactly the delta they passed
        // in. getEdgeDistance branches at the same SDK level.
        @JvmStatic
        fun onEdgePull(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.onPullDistance(effect, deltaDistance, displacement)
            }
            EdgeEffectApi21.onPull(effect, deltaDistance, displacement)
            return deltaDistance
        }

        // Null becomes 0, so after this call a missing value and an explicit 0 look the same.
        @JvmStatic
        fun unboxOrZero(i: Int?): Int {
            return i ?: 0
        }

        // Emits at most one Segment, covering timeAt(index) up to timeAt(index + 1) and carrying
        // the items found at the start time. Nothing is emitted when those items are empty or when
        // the span length is zero or negative. For the last index with non-empty items it throws
        // IllegalStateException, because there is no later time to end the span. Example: times 0,
        // 500, 1200 and index 1 give start 500 and duration 700.
        @JvmStatic
        fun emitSegment(
            segments: MediaSegments,
            index: Int,
            consumer: ApiManager
        ) {
            // The start time does two jobs: it is the key for the item lookup, and it becomes
            // startPositionUs of the emitted Segment.
            val beginTimeUs = segments.timeAt(index)
            val sid = segments.itemsAt(beginTimeUs)
            if (sid.isNotEmpty()) {
                if (index == segments.count() - 1) {
                    throw IllegalStateException()
                }
                val durationUs = segments.timeAt(index + 1) - segments.timeAt(index)
                // Two equal consecutive times give a zero-length span, which is dropped without
                // emitting anything.
                if (durationUs <= 0) {
                    return
                }
                consumer.accept(
                    Segment(startPositionUs = beginTimeUs, durationUs = durationUs, sampleIds = sid)
                )
            }
        }

        // Rejects NaN with IllegalArgumentException. Values outside the Int range are clamped
        // before rounding, so they never depend on narrowing Long to Int, which would wrap.
        // Example: 3.0e9 gives Int.MAX_VALUE and -3.0e9 gives Int.MIN_VALUE. Inside the range,
        // Math.round rounds halves toward positive infinity, so 2.5 gives 3 and -2.5 gives -2.
        @JvmStatic
        fun roundToInt(value: Double): Int {
            require(!value.isNaN()) { "Cannot round NaN value." }
            return when {
                value > Int.MAX_VALUE -> {
                    Int.MAX_VALUE
                }

                value < Int.MIN_VALUE -> {
                    Int.MIN_VALUE
                }

                else -> {
                    // At this point the value lies within the Int bounds, so the Long from
                    // Math.round fits and toInt keeps it exactly.
                    Math.round(value).toInt()
                }
            }
        }

        // Math.round(Float) already returns an Int and saturates at the Int bounds, so no clamp is
        // needed. Only NaN is rejected; Math.round would otherwise turn it into 0 silently.
        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            require(!value.isNaN()) { "Cannot round NaN value." }
            return Math.round(value)
        }

        // Same NaN check as above. Math.round(Double) saturates at the Long bounds by itself, and
        // halves round upward, so 1.5 gives 2 and -1.5 gives -1.
        @JvmStatic
        fun roundToLong(value: Double): Long {
            require(!value.isNaN()) { "Cannot round NaN value." }
            return Math.round(value)
        }

        // Stores the holder under the R.id.reader_container_view key. findTagInAncestors reads the
        // same key, starting at a view and moving up through its parents, so a holder set here is
        // found from this view and from views below it. Passing null clears the tag on this view
        // only.
        @JvmStatic
        fun setTagHolder(view: View, holder: ViewTreeOwner?) {
            view.setTag(R.id.reader_container_view, holder)
        }

        // Applies a mask of defaulted arguments. Bit value 1 forces raw to false, bit value 2
        // makes the second constructor argument false, and bit value 4 drops the type parameter,
        // which also leaves bounds null. Bounds come from I.Y only when a parameter remains.
        // Example: mask 5 gives raw false, that flag true, and neither a parameter nor bounds.
        @JvmStatic
        fun createLazyJavaType(
            typeUsage: Int,
            isRaw: Boolean,
            typeParameter: kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.h0_2?,
            mask: Int
        ): kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a_2 {
            val raw = if ((mask and 1) != 0) false else isRaw
            val notDefaulted = (mask and 2) == 0
            val parameter = if ((mask and 4) != 0) null else typeParameter
            val bounds = if (parameter != null) I.Y(parameter) else null
            return kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a_2(typeUsage, notDefaulted, raw, bounds, 34)
        }

        // Sends segments in playback order starting from the seek time. First comes the part of
        // the segment the seek lands in, then every later whole segment. When exact is set, the
        // pass wraps around and also sends the segments before the seek. Example, assuming
        // indexAfter(1500) returns 2, with times 0, 1000, 2000, 3000 and no items at 3000: the
        // output is [1500, +500], then [2000, +1000], and with exact set also [0, +1000] and
        // [1000, +500].
        @JvmStatic
        fun emitRangeSegments(
            segments: MediaSegments,
            range: SeekRequest,
            consumer: ApiManager
        ) {
            val seekTimeUs = range.timeUs
            val startTimeBound = seekTimeUs
            // -9223372036854775807 marks an unset time
            val startIndex = if (startTimeBound == -9223372036854775807L) {
                0
            } else {
                // When indexAfter returns -1, startIndex becomes count(). The partial-span branch
                // and the forward loop then emit nothing.
                segments.indexAfter(startTimeBound).let {
                    if (it == -1) segments.count() else it
                }.let {
                    // Steps back one index when the seek time equals a stored time. That segment
                    // is then sent whole by the loop. The partial-span branch sees timeUs equal to
                    // endTimeBound and emits nothing, so the span is never sent twice.
                    if (it > 0 && segments.timeAt(it - 1) == startTimeBound) it - 1 else it
                }
            }
            // Records whether the span from the seek time to the next stored time was sent. This
            // later decides both where the wrap-around loop stops and whether the head of the
            // segment the seek landed in is sent.
            var clippedRangeEmitted = false
            if (seekTimeUs != -9223372036854775807L && startIndex < segments.count()) {
                val sid = segments.itemsAt(startTimeBound)
                val endTimeBound = segments.timeAt(startIndex)
                // Both conditions are required: items must exist at the seek time, and the next
                // stored time must lie strictly after it. Otherwise the span would have zero or
                // negative length.
                if (sid.isNotEmpty() && range.timeUs < endTimeBound) {
                    consumer.accept(
                        Segment(
                            startPositionUs = range.timeUs,
                            durationUs = endTimeBound - range.timeUs,
                            sampleIds = sid
                        )
                    )
                    clippedRangeEmitted = true
                }
            }
            // Each whole segment goes through emitSegment, so empty and zero-length segments are
            // skipped, and a last entry with non-empty items throws.
            for (i in startIndex until segments.count()) {
                emitSegment(segments, i, consumer)
            }
            // The wrap-around sends whole segments from index 0 first, then the head of the
            // segment the seek landed in, which ends exactly at the seek time. Together with the
            // earlier output, this covers the whole timeline once.
            if (range.exact) {
                // One index is held back when the partial span was sent. That segment's earlier
                // part is sent separately below, so it is not sent whole here and then again.
                val lastWholeSegmentIndex = startIndex - if (clippedRangeEmitted) 1 else 0
                for (i in 0 until lastWholeSegmentIndex) {
                    emitSegment(segments, i, consumer)
                }
                if (clippedRangeEmitted) {
                    val sid = segments.itemsAt(startTimeBound)
                    val beginTimeUs = segments.timeAt(lastWholeSegmentIndex)
                    // The head runs from the start of the segment the seek landed in up to the
                    // seek time. In the example, 1500 - 1000 gives 500.
                    val durationUs = startTimeBound - segments.timeAt(lastWholeSegmentIndex)
                    consumer.accept(
                        Segment(startPositionUs = beginTimeUs, durationUs = durationUs, sampleIds = sid)
                    )
                }
            }
        }

        // Reads two Floats packed into one Long: x in the high 32 bits and y in the low 32. It
        // prints the circular form when they compare equal and the elliptical form otherwise.
        // Equality is by float value, so 0f and -0f count as equal and print as circular using x,
        // while a NaN half always prints as elliptical. consumeOffsetDelta packs its result in the
        // same layout.
        @JvmStatic
        fun cornerRadiusToString(packedValue: Long): String {
            val xBits = (packedValue shr 32).toInt()
            val x = Float.fromBits(xBits)
            val yBits = (packedValue and 0xffffffffL).toInt()
            return if (x == Float.fromBits(yBits)) {
                "CornerRadius.circular(${CoreUtils.formatFloat(Float.fromBits(xBits))})"
            } else {
                "CornerRadius.elliptical(${CoreUtils.formatFloat(Float.fromBits(xBits))}, ${
                    CoreUtils.formatFloat(Float.fromBits(yBits))
                })"
            }
        }

        // Wraps viewModel in a new ViewModelCreationExtras and adds one entry under
        // ViewModelKeyHolder.callbackKey. The entry holds the callback wrapped in a_2. Each call
        // creates new extras, so nothing is shared between callers.
        @JvmStatic
        fun withLifecycleCallback(
            viewModel: ViewModelExtras,
            callback: Function1<*, *>
        ): ViewModelCreationExtras {
            val hiltExtras = ViewModelCreationExtras(viewModel)
            val eventProviderState = dagger.hilt.android.lifecycle.a_2(callback)
            hiltExtras.map.put(ViewModelKeyHolder.callbackKey, eventProviderState)
            return hiltExtras
        }

        // Round 64dp button; the modifier argument is not applied.
        @JvmStatic
        fun StateIconButton(
            isChecked: Boolean,
            isHighlighted: Boolean,
            modifier: q_2,
            showBackground: Boolean,
            onClick: (() -> Unit)?,
            composer: n_2,
            changed: Int,
            defaultMask: Int
        ) {
            // withBackground starts as the caller's value. It becomes true when bit value 8 of
            // defaultMask is set, and only in the branch that builds the button. That resolved
            // value, not the raw argument, goes to StateButtonContent and StateButtonRestart.
            var withBackground = showBackground
            val composerImpl = composer as s_2
            composerImpl.Z(945121062)
            // Each parameter has a three-bit slot in the dirty mask, starting at bit 1 and moving
            // three bits at a time. isChecked uses 0xe, isHighlighted 0x70, modifier 0x380,
            // withBackground 0x1c00 and onClick 0xe000. A slot left at zero in changed is filled
            // with its low value (2, 16, 1024 or 8192) or its doubled value (4, 32, 2048 or
            // 16384), depending on the composer check.
            var dirty = if ((changed and 6) == 0) {
                changed or (if (composerImpl.h(isChecked)) 4 else 2)
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(isHighlighted)) 32 else 16)
            }
            // The modifier slot always gets 0x180, because the modifier never goes through a
            // composer check.
            val dirtyWithModifier = dirty or 0x180
            val backgroundDefault = defaultMask and 8
            // A defaulted background ORs 0xd80 into dirty, which is 0xc00 for its own slot plus
            // 0x180. The 0x180 is needed because this branch starts from dirty, not from
            // dirtyWithModifier.
            var dirtyAll = if (backgroundDefault != 0) {
                dirty or 0xd80
            } else {
                dirtyWithModifier or (if (composerImpl.h(withBackground)) 2048 else 1024)
            }
            val onClickDefault = defaultMask and 0x10
            var action = onClick
            dirtyAll = if (onClickDefault != 0) {
                dirtyAll or 0x6000
            } else {
                dirtyAll or (if (composerImpl.i(onClick)) 16384 else 8192)
            }
            val resultModifier: q_2
            // The second argument to O is false only when dirtyAll masked with 0x2493 equals 9362
            // (0x2492), that is, bit 0 is clear and every slot has its low bit set. Example: both
            // booleans checked false (2 and 16), modifier 0x180, and background and onClick
            // defaulted (0xc00 and 0x6000) mask to 2+16+128+1024+8192, which is 9362.
            if (composerImpl.O(dirtyAll and 1, (dirtyAll and 0x2493) != 9362)) {
                // Defaults are resolved only in this branch. On the skip branch, withBackground
                // and action stay as the raw arguments, and those are what StateButtonRestart
                // receives.
                if (backgroundDefault != 0) {
                    withBackground = true
                }
                if (onClickDefault != 0) {
                    action = null
                }
                val size = 64f
                val base = androidx.compose.ui.n_2.a
                val sized = d_2.j(base, size)
                val color = if (withBackground) t_2.b(t_2.b, 0.4f) else t_2.g
                val shape = CornerShapes.circle
                val click: () -> Unit
                // A null action is replaced by a no-op lambda. The lambda is built only when L()
                // returns the m_2.a marker and is then passed to i0; otherwise the returned object
                // is cast and used. The two branches open with different keys through X, and both
                // close with q(false).
                if (action == null) {
                    composerImpl.X(-1703661478)
                    var cached = composerImpl.L()
                    if (cached === m_2.a) {
                        val noOp: () -> Unit = {}
                        cached = noOp
                        composerImpl.i0(cached)
                    }
                    click = cached as () -> Unit
                    composerImpl.q(false)
                } else {
                    composerImpl.X(2023252819)
                    composerImpl.q(false)
                    click = action
                }
                // The size and shape are fixed, 64f and CornerShapes.circle, whatever the
                // arguments. Only the color depends on withBackground. The label content is
                // StateButtonContent, built from the resolved background and both state flags.
                I2_2.b(
                    click, sized, false, shape, color, 0L, 0.0f, null, null,
                    ComposeLambdaFactory.composableLambda(
                        -288667599,
                        StateButtonContent(withBackground, isChecked, isHighlighted),
                        composerImpl
                    ),
                    composerImpl, 0, 996
                )
                // resultModifier is the empty base on this path and the caller's modifier on the
                // skip path, and StateButtonRestart stores whichever was chosen.
                resultModifier = base
            } else {
                composerImpl.R()
                resultModifier = modifier
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = StateButtonRestart(
                    isChecked, isHighlighted, resultModifier, withBackground, action, changed, defaultMask
                )
            }
        }

        @JvmStatic
        fun TvSurfaceButton(
            onClick: () -> Unit,
            modifier: q_2,
            onLongClick: (() -> Unit)?,
            enabled: Boolean,
            scale: androidx.tv.material3.l_2,
            glow: g,
            shape: androidx.tv.material3.m_2,
            colors: androidx.tv.material3.e_2,
            tonalElevation: Float,
            border: androidx.tv.material3.d_2,
            contentPadding: ContentPaddingValues,
            interactionSource: androidx.compose.foundation.interaction.m_2?,
            content: Function3<*, *, *, *>,
            composer: n_2,
            changed: Int,
            changed1: Int,
            defaultMask: Int
        ) {
            // Unlike StateIconButton, every parameter here can be defaulted. If bit k of
            // defaultMask is set, slot k is filled with both bits (6 shifted left by 3k).
            // Otherwise a slot left empty in changed is filled from its composer check. The first
            // ten parameters fill dirty, from 0x6 up to 0x30000000. contentPadding,
            // interactionSource and content fill dirty1 from changed1, reusing slot positions 0x6,
            // 0x30 and 0x180.
            val composerImpl = composer as s_2
            composerImpl.Z(-732537535)
            var dirty = if ((defaultMask and 1) != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composerImpl.i(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            // Holds 16, the low fill value of the second slot; it is reused when filling the
            // interactionSource slot of dirty1. thirdSlotDifferent holds 128, used the same way
            // for content.
            val secondSlotDifferent = 16
            if ((defaultMask and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            // Only the long-click default bit is kept in a variable, because it is read again when
            // resolvedLongClick is chosen.
            val longClickDefault = defaultMask and 4
            val thirdSlotDifferent = 128
            if (longClickDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(onLongClick)) 256 else 128)
            }
            if ((defaultMask and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.h(enabled)) 2048 else 1024)
            }
            if ((defaultMask and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.g(scale)) 16384 else 8192)
            }
            if ((defaultMask and 0x20) != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.g(glow)) 131072 else 65536)
            }
            if ((defaultMask and 0x40) != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.g(shape)) 1048576 else 524288)
            }
            if ((defaultMask and 0x80) != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.g(colors)) 8388608 else 4194304)
            }
            if ((defaultMask and 0x100) != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.d(tonalElevation)) 67108864 else 33554432)
            }
            if ((defaultMask and 0x200) != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.g(border)) 536870912 else 268435456)
            }
            var dirty1 = if ((defaultMask and 0x400) != 0) {
                changed1 or 6
            } else if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.g(contentPadding)) 4 else 2)
            } else {
                changed1
            }
            if ((defaultMask and 0x800) != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.g(interactionSource)) 32 else secondSlotDifferent)
            }
            if ((defaultMask and 0x1000) != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composerImpl.i(content)) 256 else thirdSlotDifferent)
            }
            val resolvedLongClick: (() -> Unit)?
            if ((0x12492493 and dirty) == 306783378 && (dirty1 and 0x93) == 146 && composerImpl.A()) {
                composerImpl.R()
                // On the skip path, onLongClick is kept as passed, without the null swap for a
                // defaulted value made in the other branch.
                resolvedLongClick = onLongClick
            } else {
                // A defaulted long-click becomes null before it reaches g0_2.a and the object
                // stored on the scope.
                resolvedLongClick = if (longClickDefault != 0) null else onLongClick
                val semanticsModifier = androidx.compose.ui.semantics.n_2.a(modifier, false, h_2.i)
                val buttonDefaults = androidx.tv.material3.n_2.a
                // The scale argument is only checked; a fixed 1.1 focus scale is used.
                val scaleSpec = androidx.tv.material3.s_2(1.1f)
                // glow, shape, colors and border are each read field by field and packed again
                // into r_2, t_2, p_2 and o_2, keeping the same field order. No value is changed
                // between the read and the rebuild.
                val focusedGlow = glow.a
                val pressedGlow = glow.b
                val idleGlow = glow.c
                val glowSpec = r_2(focusedGlow, pressedGlow, idleGlow)
                val shapeA = shape.a
                val shapeB = shape.b
                val shapeC = shape.c
                val shapeD = shape.d
                val shapeE = shape.e
                val shapeSpec = androidx.tv.material3.t_2(shapeA, shapeB, shapeC, shapeD, shapeE)
                val colorA = colors.a
                val colorB = colors.b
                val colorC = colors.c
                val colorD = colors.d
                val colorE = colors.e
                val colorF = colors.f
                val colorG = colors.g
                val colorH = colors.h
                val colorSpec = p_2(colorA, colorB, colorC, colorD, colorE, colorF, colorG, colorH)
                val borderA = border.a
                val borderB = border.b
                val borderC = border.c
                val borderD = border.d
                val borderE = border.e
                // The first packed int keeps dirty and 0x1f8e, which holds slots 0, 2 and 3
                // (onClick, onLongClick and enabled) but leaves out slot 1, because
                // semanticsModifier takes the modifier's place. It also moves the tonalElevation
                // slot down by 12 bits, from bits 25-27 to bits 13-15. The second int moves the
                // interactionSource slot of dirty1 down by 3 bits into 0xe and adds a fixed 0x30.
                g0_2.a(
                    onClick, semanticsModifier, resolvedLongClick, enabled, tonalElevation, shapeSpec, colorSpec,
                    scaleSpec, androidx.tv.material3.o_2(borderA, borderB, borderC, borderD, borderE), glowSpec,
                    interactionSource,
                    ComposeLambdaFactory.rememberComposableLambda(composerImpl, 1994876512, j(contentPadding, content)),
                    composerImpl,
                    (dirty and 0x1f8e) or ((dirty shr 12) and 0xe000),
                    ((dirty1 shr 3) and 0xe) or 0x30,
                    0
                )
            }
            // The stored k_2 gets the raw modifier and scale as passed, together with
            // resolvedLongClick as chosen on whichever path ran.
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = androidx.tv.material3.k_2(
                    onClick, modifier, resolvedLongClick, enabled, scale, glow, shape, colors, tonalElevation,
                    border, contentPadding, interactionSource, content, changed, changed1, defaultMask
                )
            }
        }

        // Header that collapses by nested scrolling over the content.
        @JvmStatic
        fun CollapseLayout(
            maxOffset: Float,
            header: ComposeLambda,
            content: ComposeLambda,
            onOffsetChange: Function1<*, *>,
            modifier: q_2,
            expanded: Boolean,
            composer: n_2,
            changed: Int,
            defaultMask: Int
        ) {
            // isExpanded is forced to false when bit 0x20 of defaultMask is set, but only in the
            // branch that builds the layout. The value CollapseLayoutLambda receives at the end
            // depends on which branch ran.
            var isExpanded = expanded
            val composerImpl = composer as s_2
            composerImpl.Z(-1983677032)
            // The maxOffset, onOffsetChange and modifier slots (0xe, 0x1c00, 0xe000) are always
            // ORed from composer checks, even when changed already has a value for them. The
            // header and content slots (0x70 and 0x380) are never filled here. So the skip test
            // below can only match when changed itself carries their low bits.
            val dirty = changed or (if (composerImpl.d(maxOffset)) 4 else 2) or
                    (if (composerImpl.i(onOffsetChange)) 2048 else 1024) or
                    (if (composerImpl.g(modifier)) 16384 else 8192)
            val expandedDefault = defaultMask and 0x20
            val dirtyAll = if (expandedDefault != 0) {
                dirty or 0x30000
            } else {
                dirty or (if (composerImpl.h(isExpanded)) 131072 else 65536)
            }
            // The second argument to O is false only when dirtyAll masked with 0x12493 equals
            // 74898 (0x12492): bit 0 clear and the low bit set in all six slots, with expanded in
            // 0x70000.
            if (composerImpl.O(dirtyAll and 1, (0x12493 and dirtyAll) != 74898)) {
                if (expandedDefault != 0) {
                    isExpanded = false
                }
                val density = composerImpl.k(X0_2.h) as ScreenDensity
                // Three states are built behind the m_2.a marker test: a DpValue height starting
                // at 0f, an offset starting at 0f, and a max offset starting at the maxOffset
                // argument. On passes where L() returns an earlier object, the current maxOffset
                // argument is not written into it here.
                var cachedHeight = composerImpl.L()
                val empty: W_2 = m_2.a
                if (cachedHeight === empty) {
                    cachedHeight = androidx.compose.runtime.b_2.t(DpValue(0f))
                    composerImpl.i0(cachedHeight)
                }
                val heightState: c1_2<*> = cachedHeight as d0_2<*>
                var cachedOffset = composerImpl.L()
                if (cachedOffset === empty) {
                    cachedOffset = androidx.compose.runtime.h0_2(0.0f)
                    composerImpl.i0(cachedOffset)
                }
                val offset = cachedOffset as b0_2
                var cachedMaxOffset = composerImpl.L()
                if (cachedMaxOffset === empty) {
                    cachedMaxOffset = androidx.compose.runtime.h0_2(maxOffset)
                    composerImpl.i0(cachedMaxOffset)
                }
                val maxOffsetState = cachedMaxOffset as b0_2
                val expandedKey: Boolean = isExpanded
                // expandedChanged is true only when the expanded slot holds 131072, the doubled
                // value. A defaulted slot (0x30000) does not match. Either a true value or the
                // marker rebuilds CollapseOffsetEffect with the current isExpanded and both offset
                // states.
                val expandedChanged = (dirtyAll and 0x70000) == 131072
                var cachedExpandEffect = composerImpl.L()
                if (expandedChanged || cachedExpandEffect === empty) {
                    cachedExpandEffect = CollapseOffsetEffect(isExpanded, offset, maxOffsetState, null)
                    composerImpl.i0(cachedExpandEffect)
                }
                androidx.compose.runtime.b_2.f(cachedExpandEffect as Function2<*, *, *>, composerImpl, expandedKey)
                // The value passed on is read from the max-offset state, not the maxOffset
                // argument, so it follows whatever CollapseOffsetEffect or other holders of that
                // state have written.
                val currentMaxOffset: Float = (maxOffsetState as androidx.compose.runtime.h0_2).g()
                // Works like expandedChanged, for the onOffsetChange slot: only 2048 in 0x1c00
                // forces OffsetChangeEffect to be rebuilt.
                val callbackChanged = (dirtyAll and 0x1c00) == 2048
                var cachedChangeEffect = composerImpl.L()
                if (callbackChanged || cachedChangeEffect === empty) {
                    cachedChangeEffect = OffsetChangeEffect(onOffsetChange, maxOffsetState, null)
                    composerImpl.i0(cachedChangeEffect)
                }
                androidx.compose.runtime.b_2.g(
                    currentMaxOffset, onOffsetChange, cachedChangeEffect as Function2<*, *, *>, composerImpl
                )
                var cachedConnection = composerImpl.L()
                if (cachedConnection === empty) {
                    // The connection, the content offset lambda L0_2 and SizeChangedLambda all
                    // receive the same offset state object. The connection, L0_2 and the header's
                    // CollapseOffsetHandler all receive the same max-offset state object.
                    cachedConnection = CollapseNestedScrollConnection(maxOffsetState, offset)
                    composerImpl.i0(cachedConnection)
                }
                val connection = cachedConnection as CollapseNestedScrollConnection
                val rootModifier = androidx.compose.foundation.y_2.f(
                    androidx.compose.ui.input.nestedscroll.f_2.a(d_2.b(modifier, 1.0f), connection, null),
                    t_2.g,
                    z_2.a
                )
                val topStart = androidx.compose.ui.c_2.a
                val rootPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                val rootKey = composerImpl.T_3
                // Folds the 64-bit key into an Int by XOR-ing its high and low halves. Example:
                // 0x0000000100000002 gives 1 xor 2, which is 3. The header and content blocks
                // below fold their keys the same way.
                val rootHash = (rootKey xor (rootKey ushr 32)).toInt()
                val rootLocals = composerImpl.m()
                val rootMaterialized = androidx.compose.ui.a_2.c(composerImpl, rootModifier)
                val nodeFactory = androidx.compose.ui.node.m_2.b
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.m_2.f
                androidx.compose.runtime.b_2.x(setMeasurePolicy, composerImpl, rootPolicy)
                val setLocals = androidx.compose.ui.node.m_2.e
                androidx.compose.runtime.b_2.x(setLocals, composerImpl, rootLocals)
                val setKeyHash = androidx.compose.ui.node.m_2.g
                // When S is false and L() returns a value equal to rootHash, setCompositeKeyHash
                // is not called. Either condition being true causes the write.
                if (composerImpl.S || composerImpl.L() != rootHash) {
                    ComposeHelpers.setCompositeKeyHash(rootHash, composerImpl, rootHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.m_2.d
                androidx.compose.runtime.b_2.x(setModifier, composerImpl, rootMaterialized)
                val densityChanged = composerImpl.g(density)
                var cachedSizeCallback = composerImpl.L()
                if (densityChanged || cachedSizeCallback === empty) {
                    // Rebuilt whenever the density check reports true, so the lambda always holds
                    // the density read in this pass, along with the shared offset and height
                    // states.
                    cachedSizeCallback = SizeChangedLambda(density, offset, heightState, 24)
                    composerImpl.i0(cachedSizeCallback)
                }
                val sizeCallback = cachedSizeCallback as Function1<*, *>
                val base = androidx.compose.ui.n_2.a
                val measuredModifier = A_2.n(base, sizeCallback)
                var cachedOffsetHandler = composerImpl.L()
                if (cachedOffsetHandler === empty) {
                    cachedOffsetHandler = CollapseOffsetHandler(maxOffsetState, 0)
                    composerImpl.i0(cachedOffsetHandler)
                }
                val headerModifier = V_2.e(
                    androidx.compose.foundation.layout.a_2.i(measuredModifier, cachedOffsetHandler as Function1<*, *>),
                    androidx.compose.foundation.y_2.q(composerImpl),
                    n0_2.Vertical,
                    true,
                    false,
                    null,
                    56
                )
                val headerPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                val headerKey = composerImpl.T_3
                val headerHash = (headerKey xor (headerKey ushr 32)).toInt()
                val headerLocals = composerImpl.m()
                val headerMaterialized = androidx.compose.ui.a_2.c(composerImpl, headerModifier)
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                androidx.compose.runtime.b_2.x(setMeasurePolicy, composerImpl, headerPolicy)
                androidx.compose.runtime.b_2.x(setLocals, composerImpl, headerLocals)
                if (composerImpl.S || composerImpl.L() != headerHash) {
                    ComposeHelpers.setCompositeKeyHash(headerHash, composerImpl, headerHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.x(setModifier, composerImpl, headerMaterialized)
                // The header receives a new DpValue copied from the height state's current value,
                // which SizeChangedLambda holds, so the header's input follows what that lambda
                // stores.
                val heightValue = (heightState.value as DpValue).value
                val height = DpValue(heightValue)
                val headerChanged: Int = 390
                val boxScope = androidx.compose.foundation.layout.b_2.a
                header.invokeWithValue(boxScope, height, composerImpl, headerChanged)
                // Each of the three b0 calls in this method is matched by one q(true): this one
                // after the header block, and two at the end after the content block. Adding a
                // block means keeping that count equal.
                composerImpl.q(true)
                var cachedContentOffset = composerImpl.L()
                if (cachedContentOffset === empty) {
                    cachedContentOffset = L0_2(19, offset, maxOffsetState)
                    composerImpl.i0(cachedContentOffset)
                }
                val contentModifier = androidx.compose.foundation.layout.a_2.i(
                    base, cachedContentOffset as Function1<*, *>
                )
                val contentPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                val contentKey = composerImpl.T_3
                val contentHash = (contentKey xor (contentKey ushr 32)).toInt()
                val contentLocals = composerImpl.m()
                val contentMaterialized = androidx.compose.ui.a_2.c(composerImpl, contentModifier)
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                androidx.compose.runtime.b_2.x(setMeasurePolicy, composerImpl, contentPolicy)
                androidx.compose.runtime.b_2.x(setLocals, composerImpl, contentLocals)
                if (composerImpl.S || composerImpl.L() != contentHash) {
                    ComposeHelpers.setCompositeKeyHash(contentHash, composerImpl, contentHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.x(setModifier, composerImpl, contentMaterialized)
                content.invokeWithScope(boxScope, composerImpl, 54)
                composerImpl.q(true)
                composerImpl.q(true)
            } else {
                composerImpl.R()
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = CollapseLayoutLambda(
                    maxOffset, header, content, onOffsetChange, modifier, isExpanded, changed, defaultMask
                )
            }
        }

        // Each call creates a new s_2 for the third constructor argument, so two calls with the
        // same resId and weight produce separate w_2 objects.
        @JvmStatic
        fun createFontFamily(
            resId: Int,
            weight: androidx.compose.ui.text.font.t_2
        ): w_2 {
            return w_2(resId, weight, androidx.compose.ui.text.font.s_2())
        }

        // Shows "position / duration"; the modifier argument is not applied.
        @JvmStatic
        fun TimeProgressText(
            positionMs: Long,
            durationMs: Long,
            modifier: q_2,
            composer: n_2,
            changed: Int
        ) {
            val composerImpl = composer as s_2
            composerImpl.Z(-1948350244)
            // The slots are positionMs 0xe, durationMs 0x70, and the modifier, which is fixed at
            // 0x180 without a check. Skipping needs dirty masked with 0x93 to equal 146, which is
            // 2 + 16 + 128: bit 0 clear and the low bit set in all three slots.
            var dirty = if ((changed and 6) == 0) {
                changed or (if (composerImpl.f(positionMs)) 4 else 2)
            } else {
                changed
            }
            dirty = (if ((changed and 0x30) == 0) dirty or (if (composerImpl.f(durationMs)) 32 else 16) else dirty) or 0x180
            val resultModifier: q_2
            if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
                // positionChanged is true only for the doubled value 4 in the position slot. That,
                // or the marker, rebuilds the b_2.o result for TimeFormatAction(0, positionMs).
                // durationChanged does the same for 32 in the duration slot and
                // TimeFormatAction(1, durationMs).
                val positionChanged = (dirty and 0xe) == 4
                var cachedPosition = composerImpl.L()
                val empty: W_2 = m_2.a
                if (positionChanged || cachedPosition === empty) {
                    cachedPosition = androidx.compose.runtime.b_2.o(TimeFormatAction(0, positionMs))
                    composerImpl.i0(cachedPosition)
                }
                val positionState = cachedPosition as c1_2<*>
                val durationChanged = (dirty and 0x70) == 32
                var cachedDuration = composerImpl.L()
                if (durationChanged || cachedDuration === empty) {
                    cachedDuration = androidx.compose.runtime.b_2.o(TimeFormatAction(1, durationMs))
                    composerImpl.i0(cachedDuration)
                }
                val durationState = cachedDuration as c1_2<*>
                val positionText = positionState.value as String
                // The duration text may be null; then only the position text is shown, without the
                // separator. The position text is cast as non-null.
                val durationText = durationState.value as String?
                composerImpl.X(-1502245887)
                // Builds one annotated string. The position uses the caption font and primaryText
                // color. Then, if present, " / " and the duration follow in the caption font with
                // a fixed color constant. Both parts pass through TextUtils.localizeDigits.
                val builder = AnnotatedStringBuilder()
                val typographyLocal = AppLocals.typography
                val positionFont = (composerImpl.k(typographyLocal) as AppTypography).caption.regular.fontFamily
                val colorsLocal = AppLocals.colors
                val positionColor = (composerImpl.k(colorsLocal) as AppThemeColors).primaryText
                val positionSize = (composerImpl.k(typographyLocal) as AppTypography).caption.regular.fontSize
                val positionStyle = builder.pushStyle(
                    SpanStyleConfig(
                        positionColor, positionSize, null, null, null, positionFont, null, 0L, null, null, null,
                        0L, null, null, 65500
                    )
                )
                // pop sits in finally, so the pushed style is popped even when localizeDigits or
                // append throws.
                try {
                    builder.append(TextUtils.localizeDigits(positionText))
                } finally {
                    builder.pop(positionStyle)
                }
                // The two branches open with different keys through X, and both are closed by the
                // q(false) that follows.
                if (durationText != null) {
                    composerImpl.X(-263747383)
                    val durationFont = (composerImpl.k(typographyLocal) as AppTypography).caption.regular.fontFamily
                    val durationColor = z_2.c(1979382522)
                    val durationSize = (composerImpl.k(typographyLocal) as AppTypography).caption.regular.fontSize
                    val durationStyle = builder.pushStyle(
                        SpanStyleConfig(
                            durationColor, durationSize, null, null, null, durationFont, null, 0L, null, null,
                            null, 0L, null, null, 65500
                        )
                    )
                    try {
                        builder.append(" / ")
                        builder.append(TextUtils.localizeDigits(durationText))
                    } finally {
                        builder.pop(durationStyle)
                    }
                } else {
                    composerImpl.X(-266747098)
                }
                composerImpl.q(false)
                val text = builder.build()
                composerImpl.q(false)
                val textStyle = TextStyleSpec(0L, 0L, null, null, 0L, 0, 0L, null, 16711679)
                val fontWeight = androidx.compose.ui.text.font.t_2.h
                val textColor = (composerImpl.k(colorsLocal) as AppThemeColors).secondaryText
                val alignment = TextAlignment(3)
                val base = androidx.compose.ui.n_2.a
                // The first flag value takes the modifier slot (0x380), moves it down by 3 bits,
                // and masks it with 0x70. Because that slot always holds 0x180, this always gives
                // 0x30, ORed with 0x180000.
                r3.c(
                    text, base, textColor, 0L, fontWeight, 0L, alignment, 0L, 0, false, 0, 0, null, null,
                    textStyle, composerImpl, ((dirty shr 3) and 0x70) or 0x180000, 0, 261048
                )
                resultModifier = base
            } else {
                composerImpl.R()
                resultModifier = modifier
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = TimeDisplayOverlay(positionMs, durationMs, resultModifier, changed)
            }
        }

        @JvmStatic
        fun DefaultTextContextMenuArea(
            modifier: q_2,
            content: ComposeLambda,
            composer: n_2,
            changed: Int
        ) {
            val composerImpl = composer as s_2
            composerImpl.Z(790527681)
            // The slots are modifier 0xe and content 0x70. Skipping needs dirty masked with 0x13
            // to equal 18, which is 2 + 16: bit 0 clear and the low bit set in both slots.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.g(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(content)) 32 else 16)
            }
            if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
                var cachedState = composerImpl.L()
                val empty: W_2 = m_2.a
                if (cachedState === empty) {
                    // The menu state starts as l0_2(null, W_2.c). The close lambda m_2(menuState,
                    // 5) also exists only behind the marker test and receives that same state
                    // object, which is passed to r_2 too.
                    val policy = W_2.c
                    val state = l0_2(null, policy)
                    composerImpl.i0(state)
                    cachedState = state
                }
                val menuState = cachedState as d0_2<*>
                var cachedClose = composerImpl.L()
                if (cachedClose === empty) {
                    cachedClose = androidx.compose.foundation.lazy.m_2(menuState, 5)
                    composerImpl.i0(cachedClose)
                }
                val onClose = cachedClose as () -> Unit
                val popupProperties: P_2 = androidx.compose.foundation.text.contextmenu.internal.o_2.a
                // The menu handler built from onClose and this data provider are the values b_2.b
                // receives through h_2.b and h_2.a. These are the same two providers that
                // TextContextMenuArea checks before it falls back to this function.
                val dataProvider = CoreUtils.rememberMenuDataProvider(
                    androidx.compose.foundation.text.contextmenu.internal.l_2.b, composerImpl, 6
                )
                val menuHandler = TextUtils.rememberMenuHandler(onClose, composerImpl, 2)
                androidx.compose.runtime.b_2.b(
                    arrayOf<w0_2<*>>(
                        androidx.compose.foundation.text.contextmenu.provider.h_2.b.a(menuHandler),
                        androidx.compose.foundation.text.contextmenu.provider.h_2.a.a(dataProvider)
                    ),
                    ComposeLambdaFactory.composableLambda(
                        1070596993,
                        androidx.compose.foundation.text.contextmenu.internal.r_2(
                            modifier, menuState, content, dataProvider, onClose, 0
                        ),
                        composerImpl
                    ),
                    composerImpl,
                    56
                )
            } else {
                composerImpl.R()
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = androidx.compose.foundation.text.contextmenu.internal.i_2(modifier, content, changed, 4)
            }
        }

        // Picks the context menu area variant from which providers are already present.
        @JvmStatic
        fun TextContextMenuArea(
            modifier: q_2,
            content: ComposeLambda,
            composer: n_2,
            changed: Int
        ) {
            val composerImpl = composer as s_2
            composerImpl.Z(155925518)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.g(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(content)) 32 else 16)
            }
            // Uses the same slot layout and the same 0x13-equals-18 skip test as
            // DefaultTextContextMenuArea.
            if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
                // Presence means composerImpl.k returns non-null for h_2.a and for h_2.b. The four
                // combinations each lead to their own branch, each opened with its own key through
                // X.
                val hasDataProvider =
                    composerImpl.k(androidx.compose.foundation.text.contextmenu.provider.h_2.a) != null
                val hasMenuHandler =
                    composerImpl.k(androidx.compose.foundation.text.contextmenu.provider.h_2.b) != null
                // When both are present, content goes directly into a box built from modifier,
                // with no menu wrapper. The content slot, moved down by 3 bits and masked with
                // 0xe, becomes content's changed value.
                if (hasDataProvider && hasMenuHandler) {
                    composerImpl.X(-1977156178)
                    val policy = BoxPolicies.boxMeasurePolicy(androidx.compose.ui.c_2.a, true)
                    val key = composerImpl.T_3
                    val keyHash = ((key ushr 32) xor key).toInt()
                    val locals = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.c(composerImpl, modifier)
                    val nodeFactory = androidx.compose.ui.node.m_2.b
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    androidx.compose.runtime.b_2.x(androidx.compose.ui.node.m_2.f, composerImpl, policy)
                    androidx.compose.runtime.b_2.x(androidx.compose.ui.node.m_2.e, composerImpl, locals)
                    val setKeyHash = androidx.compose.ui.node.m_2.g
                    if (composerImpl.S || composerImpl.L() != keyHash) {
                        ComposeHelpers.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.x(androidx.compose.ui.node.m_2.d, composerImpl, materialized)
                    content.invoke(composerImpl, (dirty shr 3) and 0xe)
                    composerImpl.q(true)
                    composerImpl.q(false)
                } else if (hasDataProvider) {
                    composerImpl.X(-1976965962)
                    TextUtils.ContextMenuAreaWithHandler(modifier, content, composerImpl, dirty and 0x7e)
                    composerImpl.q(false)
                } else if (hasMenuHandler) {
                    composerImpl.X(-1976815178)
                    androidx.compose.foundation.text.contextmenu.internal.o_2.d(
                        modifier, content, composerImpl, dirty and 0x7e
                    )
                    composerImpl.q(false)
                } else {
                    // With neither present, DefaultTextContextMenuArea builds both a data provider
                    // and a menu handler itself.
                    composerImpl.X(-1976684761)
                    DefaultTextContextMenuArea(modifier, content, composerImpl, dirty and 0x7e)
                    composerImpl.q(false)
                }
            } else {
                composerImpl.R()
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = androidx.compose.foundation.text.contextmenu.internal.i_2(modifier, content, changed, 3)
            }
        }

        // Stacked images with a rotating layer and a label at the bottom.
        @JvmStatic
        fun LoadingIndicator(
            modifier: q_2,
            label: ComposeLambda,
            composer: n_2,
            changed: Int
        ) {
            val composerImpl = composer as s_2
            composerImpl.Z(1057585586)
            // Only the modifier slot (0xe) is filled, and always from a check. The label slot 0x70
            // is never filled here, so the skip test, dirty masked with 0x13 equal to 18, can only
            // hold when changed already sets the label's low bit.
            val dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
            if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
                // The animated value runs from 0f to 360f. It reaches the drawing only through
                // RotationLambda below, which is rebuilt whenever the check on rotation reports
                // true.
                val rotation: H_2 = androidx.compose.animation.core.f_2.g(
                    androidx.compose.animation.core.f_2.o("", composerImpl, 0),
                    0.0f,
                    360.0f,
                    androidx.compose.animation.core.f_2.n(
                        androidx.compose.animation.core.f_2.q(1500, 2, androidx.compose.animation.core.B_2.b),
                        0L,
                        6
                    ),
                    "",
                    composerImpl,
                    29112,
                    0
                )
                val rootModifier = d_2.b(modifier, 1.0f)
                val topStart = androidx.compose.ui.c_2.a
                val rootPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                val rootKey = composerImpl.T_3
                val rootHash = (rootKey xor (rootKey ushr 32)).toInt()
                val rootLocals = composerImpl.m()
                val rootMaterialized = androidx.compose.ui.a_2.c(composerImpl, rootModifier)
                val nodeFactory = androidx.compose.ui.node.m_2.b
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.m_2.f
                androidx.compose.runtime.b_2.x(setMeasurePolicy, composerImpl, rootPolicy)
                val setLocals = androidx.compose.ui.node.m_2.e
                androidx.compose.runtime.b_2.x(setLocals, composerImpl, rootLocals)
                val setKeyHash = androidx.compose.ui.node.m_2.g
                if (composerImpl.S || composerImpl.L() != rootHash) {
                    ComposeHelpers.setCompositeKeyHash(rootHash, composerImpl, rootHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.m_2.d
                androidx.compose.runtime.b_2.x(setModifier, composerImpl, rootMaterialized)
                val base = androidx.compose.ui.n_2.a
                val columnModifier = d_2.b(base, 1.0f)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                    Arrangements.center, androidx.compose.ui.c_2.n, composerImpl, 54
                )
                val columnKey = composerImpl.T_3
                val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = composerImpl.m()
                val columnMaterialized = androidx.compose.ui.a_2.c(composerImpl, columnModifier)
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                androidx.compose.runtime.b_2.x(setMeasurePolicy, composerImpl, columnPolicy)
                androidx.compose.runtime.b_2.x(setLocals, composerImpl, columnLocals)
                if (composerImpl.S || composerImpl.L() != columnHash) {
                    ComposeHelpers.setCompositeKeyHash(columnHash, composerImpl, columnHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.x(setModifier, composerImpl, columnMaterialized)
                val imagePolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                val imageKey = composerImpl.T_3
                val imageHash = (imageKey xor (imageKey ushr 32)).toInt()
                val imageLocals = composerImpl.m()
                val imageMaterialized = androidx.compose.ui.a_2.c(composerImpl, base)
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                androidx.compose.runtime.b_2.x(setMeasurePolicy, composerImpl, imagePolicy)
                androidx.compose.runtime.b_2.x(setLocals, composerImpl, imageLocals)
                if (composerImpl.S || composerImpl.L() != imageHash) {
                    ComposeHelpers.setCompositeKeyHash(imageHash, composerImpl, imageHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.x(setModifier, composerImpl, imageMaterialized)
                // Three painters are drawn. The first two are stacked in the innermost box, and
                // only the second one gets the rotation modifier; the third follows the box's
                // q(true) and sits directly in the column.
                androidx.compose.foundation.y_2.c(
                    Painters.painter(2131231066, composerImpl, 0), null, null, null, null, 0.0f, null,
                    composerImpl, 48, 124
                )
                val rotationChanged = composerImpl.g(rotation)
                var cachedRotation = composerImpl.L()
                if (rotationChanged || cachedRotation === m_2.a) {
                    cachedRotation = RotationLambda(rotation, 0)
                    composerImpl.i0(cachedRotation)
                }
                val rotatedModifier = z_2.p(base, cachedRotation as Function1<*, *>)
                androidx.compose.foundation.y_2.c(
                    Painters.painter(2131231065, composerImpl, 0), null, rotatedModifier, null, null, 0.0f, null,
                    composerImpl, 48, 120
                )
                composerImpl.q(true)
                androidx.compose.foundation.y_2.c(
                    Painters.painter(2131231068, composerImpl, 0), null, null, null, null, 0.0f, null,
                    composerImpl, 48, 124
                )
                composerImpl.q(true)
                val bottomCenter = androidx.compose.ui.c_2.h
                // The label goes into the root box scope, set against bottomCenter, with a
                // background drawn in CornerShapes.rounded(8f) corners, so it sits outside the
                // centered column.
                label.invokeWithScope(
                    androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.y_2.f(
                            androidx.compose.foundation.layout.a_2.n(
                                androidx.compose.foundation.layout.b_2.a.a(base, bottomCenter), 0.0f, 16f, 1
                            ),
                            t_2.b(t_2.d, 0.1f),
                            CornerShapes.rounded(8f)
                        ),
                        12f,
                        4f
                    ),
                    composerImpl,
                    48
                )
                composerImpl.q(true)
            } else {
                composerImpl.R()
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = LoadingRestartLambda(modifier, label, changed, 0)
            }
        }

        // Adds availableY to the stored offset. The new offset is t_2.h applied to that sum, the
        // negated max offset and 0f; it is stored, and the consumed Y is the difference from the
        // previous offset. The result packs x in the high 32 bits and y in the low 32, the same
        // layout cornerRadiusToString reads. Example: previous -10f and new -30f give consumed
        // -20f.
        @JvmStatic
        fun consumeOffsetDelta(
            offset: b0_2,
            maxOffset: b0_2,
            availableY: Float
        ): Long {
            val offsetState = offset as androidx.compose.runtime.h0_2
            val previous = offsetState.g()
            val ux = availableY + previous
            val uk = -(maxOffset as androidx.compose.runtime.h0_2).g()
            val uj = androidx.work.impl.t_2.h(ux, uk, 0.0f)
            offsetState.h(uj)

            val consumedY = uj - previous

            // The bits are masked to 32 after widening to Long, so a negative float's sign bit
            // does not spread into the high half. For 0f the high half is simply zero.
            val packedX = java.lang.Float.floatToRawIntBits(0f).toLong() and 0xFFFFFFFFL
            val packedY = java.lang.Float.floatToRawIntBits(consumedY).toLong() and 0xFFFFFFFFL

            return (packedX shl 32) or packedY
        }

        // Returns a new array two elements longer. value1 and value2 sit at index and index + 1,
        // and everything from index onward moves right by two; the input array is left as it was.
        // index may equal array.size, which appends the pair. Outside 0 to size, copyInto throws
        // IndexOutOfBoundsException. Example: [a, b] with index 1 gives [a, v1, v2, b].
        @JvmStatic
        fun insertPair(
            index: Int,
            value1: Any?,
            value2: Any?,
            array: Array<Any?>
        ): Array<Any?> {
            val newArray = arrayOfNulls<Any?>(array.size + 2)
            array.copyInto(destination = newArray, endIndex = index)
            array.copyInto(
                destination = newArray,
                destinationOffset = index + 2,
                startIndex = index
            )
            newArray[index] = value1
            newArray[index + 1] = value2
            return newArray
        }

        // Drops the elements at index and index + 1 into a new array two shorter, keeping the
        // order of the rest. Example: [a, b, c, d] with index 1 gives [a, d]. An input shorter
        // than two elements fails at allocation with NegativeArraySizeException.
        @JvmStatic
        fun removeTwo(index: Int, array: Array<Any?>): Array<Any?> {
            val newArray = arrayOfNulls<Any?>(array.size - 2)
            array.copyInto(destination = newArray, endIndex = index)
            array.copyInto(
                destination = newArray,
                destinationOffset = index,
                startIndex = index + 2
            )
            return newArray
        }

        // Drops the element at index into a new array one shorter. Example: [a, b, c] with index 0
        // gives [b, c]. An empty input fails at allocation with NegativeArraySizeException.
        @JvmStatic
        fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
            val newArray = arrayOfNulls<Any?>(array.size - 1)
            array.copyInto(destination = newArray, endIndex = index)
            array.copyInto(
                destination = newArray,
                destinationOffset = index,
                startIndex = index + 1
            )
            return newArray
        }

        // Bounds are checked before order, so startIndex -1 with endIndex -5 throws
        // IndexOutOfBoundsException rather than the order error. An empty range where startIndex
        // equals endIndex passes, even when both equal size.
        @JvmStatic
        fun checkRangeBounds(startIndex: Int, endIndex: Int, size: Int) {
            when {
                startIndex < 0 || endIndex > size -> throw IndexOutOfBoundsException(
                    "startIndex: $startIndex, endIndex: $endIndex, size: $size"
                )

                startIndex > endIndex -> throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
                else -> Unit
            }
        }

        // Follows the same rules and check order as checkRangeBounds; only the names in the
        // messages differ.
        @JvmStatic
        fun checkFromToRange(fromIndex: Int, toIndex: Int, size: Int) {
            when {
                fromIndex < 0 || toIndex > size -> throw IndexOutOfBoundsException(
                    "fromIndex: $fromIndex, toIndex: $toIndex, size: $size"
                )

                fromIndex > toIndex -> throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
                else -> Unit
            }
        }

        // Checks the permission for this process's own pid and uid and returns the result. Any
        // Throwable raised by the check is logged with a fixed tag and reported as
        // PERMISSION_DENIED, so callers cannot tell a failed lookup from a real denial.
        @JvmStatic
        fun checkSelfPermission(
            context: Context,
            permission: String
        ): Int {
            return try {
                context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
            } catch (t1: Throwable) {
                Log.e("OneSignal", "checkSelfPermission failed, returning PERMISSION_DENIED")
                PackageManager.PERMISSION_DENIED
            }
        }

        @JvmStatic
        fun rememberIsPressed(
            interactionSource: androidx.compose.foundation.interaction.m_2,
            composer: n_2,
            changed: Int
        ): d0_2<Boolean> {
            val composerImpl = composer as s_2
            var cachedState = composerImpl.L()
            val empty: W_2 = m_2.a
            if (cachedState === empty) {
                cachedState = androidx.compose.runtime.b_2.t(false)
                composerImpl.i0(cachedState)
            }
            val state = cachedState as d0_2<Boolean>
            // Let s be changed and 0xe. When s xor 6 is greater than 4, which holds for s = 0 or s
            // of 8 and up, the composer check decides. When the low two bits equal 4, the result
            // is true without a check. Example: s = 4 gives true, s = 2 or 6 gives false, and s =
            // 0 depends on g(interactionSource).
            val sourceChanged = ((changed and 0xe) xor 6) > 4 && composerImpl.g(interactionSource) ||
                    (changed and 6) == 4
            var cachedEffect = composerImpl.L()
            if (sourceChanged || cachedEffect === empty) {
                cachedEffect = androidx.compose.foundation.interaction.e_2(interactionSource, state, null)
                composerImpl.i0(cachedEffect)
            }
            // e_2 receives the interactionSource and the same state object that is returned. b_2.f
            // takes interactionSource as its key argument, so the returned state is the one e_2
            // was given.
            androidx.compose.runtime.b_2.f(cachedEffect as Function2<*, *, *>, composerImpl, interactionSource)
            return state
        }

        // When one side is empty, the other is returned as it is. first is checked first, so two
        // empty inputs return second. j wraps both only when both are non-empty.
        @JvmStatic
        fun resolveAnnotations(
            first: kotlin.reflect.jvm.internal.impl.descriptors.annotations.i_2,
            second: kotlin.reflect.jvm.internal.impl.descriptors.annotations.i_2
        ): kotlin.reflect.jvm.internal.impl.descriptors.annotations.i_2 {
            if (first.isEmpty()) return second
            if (second.isEmpty()) return first
            return kotlin.reflect.jvm.internal.impl.descriptors.annotations.j(arrayOf(first, second))
        }

        // Uses == on primitive Long values, so it compares the values, never boxed identity.
        @JvmStatic
        fun isSameLongValue(a: Long, b: Long): Boolean {
            return a == b
        }

        // Matches from the last constant backwards, ignoring case.
        @JvmStatic
        fun parseAttribution(value: String?): AttributionType {
            // Null and strings that match no constant both give UNATTRIBUTED, so the result cannot
            // tell an absent value from an unknown one. Example: "Unattributed" returns
            // UNATTRIBUTED through the name match itself.
            if (value == null) return AttributionType.UNATTRIBUTED
            return AttributionType.values().lastOrNull {
                it.name.equals(other = value, ignoreCase = true)
            } ?: AttributionType.UNATTRIBUTED
        }

        // The search starts at the view itself, so a holder on the given view wins over any
        // ancestor's. A tag of another type under the same key is passed over, and the search
        // moves upward. It returns null once ViewParents.getParent gives null or a parent that is
        // not a View.
        @JvmStatic
        fun findTagInAncestors(view: View): ViewTreeOwner? {
            var current: View? = view
            while (current != null) {
                val tag = current.getTag(R.id.reader_container_view)

                if (tag is ViewTreeOwner) {
                    return tag
                }

                val parent: ViewParent? = ViewParents.getParent(current)
                current = parent as? View
            }
            return null
        }

        // Before SDK 31 there is no distance to read, so 0f is returned. onEdgePull branches at
        // the same SDK level.
        @JvmStatic
        fun getEdgeDistance(effect: EdgeEffect): Float {
            return if (Build.VERSION.SDK_INT >= 31) {
                EdgeEffectApi31.getDistance(effect)
            } else {
                0.0f
            }
        }

        @JvmStatic
        fun createStrokePaint(borderColor: Int, borderWidthPx: Float): Paint? {
            // The negated test, !(borderWidthPx > 0f), also sends a NaN width to null, along with
            // zero and negative widths.
            if (!(borderWidthPx > 0f)) return null

            val paint = android.graphics.Paint()
            paint.color = borderColor
            paint.strokeWidth = borderWidthPx
            paint.style = android.graphics.Paint.Style.STROKE
            paint.isAntiAlias = true

            return paint
        }

        @JvmStatic
        fun buildJsonPath(
            stackSize: Int,
            stack: IntArray,
            pathNames: Array<String?>,
            pathIndices: IntArray
        ): String {
            // Starts from "$" and appends one part per stack entry below stackSize. Scopes 1 and 2
            // add [index] from pathIndices. Scopes 3, 4 and 5 add a dot followed by the name, and
            // a null name leaves only the dot. Any other scope adds nothing. Example: stack [1,
            // 3], indices [2, 0] and names [null, "id"] give $[2].id.
            val builder = StringBuilder("\$")
            for (i in 0 until stackSize) {
                val scope = stack[i]
                if (scope != 1 && scope != 2) {
                    if (scope == 3 || scope == 4 || scope == 5) {
                        builder.append('.')
                        val name = pathNames[i]
                        if (name != null) {
                            builder.append(name)
                        }
                    }
                } else {
                    builder.append('[')
                    builder.append(pathIndices[i])
                    builder.append(']')
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun formatDuration(durationMs: Long): String {
            // Drops milliseconds and pads minutes and seconds to two digits. Minutes are never
            // split into hours, so 3,725,000 ms becomes 3725 s and gives 62:05, and 999 ms gives
            // 00:00. The result then goes through TextUtils.localizeDigits.
            val totalSeconds = durationMs / 1_000
            val minutes = totalSeconds / 60
            val remainingSeconds = totalSeconds % 60
            return TextUtils.localizeDigits(
                (if (minutes < 10) minutes.toString().padStart(2, '0') else "$minutes") + ":" +
                        (if (remainingSeconds < 10) remainingSeconds.toString().padStart(2, '0') else "$remainingSeconds")
            )
        }

        @JvmStatic
        fun extractBitField(value: Int, shift: Int): Int {
            // Returns five bits, 0 to 31, starting at bit shift. shr copies the sign bit, but the
            // 0x1f mask removes any copied bits. Example: 416 with shift 5 gives 13. The JVM uses
            // only the low five bits of shift, so a shift of 32 acts like 0.
            return (value shr shift) and 0x1f
        }
    }
}
