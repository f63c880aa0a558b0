/*
 * Runs one of many unrelated small callbacks, chosen by the integer kind, and reads its two
 * captured values by casting them to the types that branch expects. The branches cover regex
 * matching, searching a composition slot table for a value, building serialization descriptors,
 * updating Compose layout, text, selection, lazy-list and pager state, opening links and
 * text-classification intents, launching coroutines, feeding a hash set's elements to a
 * composition, and forwarding events to stored consumers. No branch keeps state between calls;
 * each call reads only kind, owner and capturedValue. If kind and the captured types don't match,
 * the call fails at the first cast.
 */
package app.dispatch2

import android.app.Activity
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification

import androidx.collection.Q_2
import androidx.compose.foundation.Y_2
import androidx.compose.foundation.lazy.layout.T_2
import androidx.compose.foundation.lazy.layout.m0_2
import androidx.compose.foundation.text.O0_2
import androidx.compose.foundation.text.S_2
import androidx.compose.foundation.text.q0
import androidx.compose.foundation.text.selection.k0_2
import androidx.compose.foundation.text.selection.r0_2
import androidx.compose.foundation.y0_2
import androidx.compose.foundation.z_2
import androidx.compose.material3.C3_2
import androidx.compose.material3.P0_2
import androidx.compose.material3.b2_2
import androidx.compose.material3.c2_2
import androidx.compose.material3.w2
import androidx.compose.runtime.F0_2
import androidx.compose.runtime.F_2
import androidx.compose.runtime.M0_2
import androidx.compose.runtime.d0_2
import androidx.compose.ui.layout.i0_2
import androidx.compose.ui.node.O_2
import androidx.compose.ui.platform.B0_2
import androidx.compose.ui.platform.R1
import androidx.compose.ui.text.input.A_2

import com.valrino.core.model.TagItem
import com.valrino.feature.player.ui.mobile.controls.ControlsAction

import async.SuspendFunction
import collections.CollectionUtils
import collections.EmptyList
import collections.EmptyMap
import compat.ActivityOptionsHelper
import core.NoMatchingBranchException
import core.Unit
import descriptors.ContainerKind
import descriptors.Descriptor
import descriptors.SpecialKind
import events.UiEvent
import functions.Action
import functions.Consumer
import geometry.Offsets
import kotlin.jvm.internal.y_2
import listing.ItemContent
import listing.ItemSource
import menu.ActionMenuItem
import menu.MenuItem
import numbers.MathUtils
import paging.KeyIndexMap
import paging.ScrollStepProvider
import permissions.PermissionHelper
import points.PackedPoint
import ranges.IndexRange
import richtext.AnnotatedText
import richtext.LinkAnnotation
import richtext.LinkRange
import richtext.SelectionUtils
import richtext.UrlLink
import routes.NavEntry
import serialization.EnumDescriptor
import serialization.EnumSerializer
import serialization.ObjectSerializer
import serialization.PluginDescriptor
import serializers.SealedSerializer
import serializers.SerializerLambda
import shared.CapturingLambda
import shared.Strings
import tooling.CompositionHandle
import tooling.SlotLocation
import units.PackedOffset
import units.PackedSize
import util.Extensions

/**
 * Several small callbacks merged into one class; [kind] selects the body that [invoke] runs
 * with the two captured values [owner] and [capturedValue].
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val capturedValue: Any?
) : Action<Any?> {

    // The text state is not used by the link callback.
    constructor(state: O0_2?, range: LinkRange, uriHandler: R1) : this(14, range, uriHandler)

    /**
     * Builds the kind 19 callback. The block is cast to SuspendFunction here, so a block of any
     * other type fails at construction rather than at invoke.
     */
    constructor(scope: kotlinx.coroutines.u_2, block: Consumer<Any?, Any?>) : this(19, scope, block as SuspendFunction)

    /**
     * Side-effect branches return Unit, kinds 21 and 23 return true, and the remaining branches
     * return the object they build or compute.
     */
    override fun invoke(): Any? {
        val captured = capturedValue
        return when (kind) {
            0 -> (owner as RegexPattern).match(captured as CharSequence)
            1 -> {
                val composition = (owner as CompositionHandle).composition
                val slotTable = composition.c
                var result: Any? = EmptyList
                if (composition.C) {
                    var location: SlotLocation? = null
                    val reader = slotTable.l()
                    var group = 0
                    try {
                        // Find the first node or slot holding the captured value, directly or wrapped in F0_2.
                        search@ while (group < slotTable.b) {
                            // reader.l(group) gates only the node check; the group's slots are
                            // scanned whether or not that check ran.
                            if (reader.l(group)) {
                                val node = reader.n(group)
                                if (node === captured || (node as? F0_2)?.a === captured) {
                                    // A null data index marks a match on the group's node rather
                                    // than on one of its slots.
                                    location = SlotLocation(null, group)
                                    break
                                }
                            }
                            val groups = reader.b
                            val dataStart = M0_2.c(groups, group)
                            val next = group + 1
                            // The slot count is groups[next * 5 + 4], or reader.e once next
                            // reaches reader.c, minus dataStart. For example, 13 minus 10 gives
                            // slots 0 to 2.
                            val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - dataStart
                            for (slot in 0 until slotCount) {
                                val data = reader.h(group, slot)
                                if (data === captured || (data as? F0_2)?.a === captured) {
                                    location = SlotLocation(slot, group)
                                    // The labelled break leaves both loops at the first slot
                                    // match, so later groups are not examined.
                                    break@search
                                }
                            }
                            group = next
                        }
                    } finally {
                        // The reader is closed even if the search throws. A second reader is
                        // opened below because this one is already closed by then.
                        reader.c()
                    }
                    // When nothing matched, composition.E() is not consulted and the empty list is
                    // returned.
                    if (location != null) {
                        val foundGroup = location.group
                        val dataIndex = location.dataIndex
                        if (composition.C) {
                            val groupReader = slotTable.l()
                            try {
                                result = Extensions.readGroupData(groupReader, foundGroup, dataIndex)
                            } finally {
                                groupReader.c()
                            }
                        }
                        // If composition.C was false at the second check, the empty list is still
                        // the value passed here, so only E()'s items contribute.
                        result = CollectionUtils.concat(composition.E() as Iterable<*>, result as Collection<*>)
                    }
                }
                result
            }
            // Builds a sealed-kind descriptor named by owner, with no type parameters, and passes
            // a SerializerLambda over the captured serializer. Kind 4 makes the same call with the
            // contextual kind.
            2 -> Extensions.buildDescriptor(
                owner as String,
                ContainerKind.SEALED,
                arrayOf<Descriptor>(),
                SerializerLambda(captured as SealedSerializer, 0)
            )
            3 -> {
                val serializer = owner as EnumSerializer
                val values = serializer.values
                // The descriptor is sized to the enum's value count and gets one element per
                // value, in the order of values, each added with false.
                val descriptor: PluginDescriptor = EnumDescriptor(captured as String, values.size)
                for (entry in values) {
                    descriptor.addElement(entry.name, false)
                }
                descriptor
            }
            4 -> Extensions.buildDescriptor(
                owner as String,
                SpecialKind.CONTEXTUAL,
                arrayOf<Descriptor>(),
                CapturingLambda(captured as ObjectSerializer, 9)
            )
            5 -> {
                (owner as kotlinx.coroutines.channels.l_2<Any?>).m(captured)
                Unit
            }
            6 -> {
                val node = owner as z_2
                val measureScope = captured as O_2
                // Recomputes node.w from node.r and the measure scope's layout direction on every
                // invoke, so the stored value follows the latest scope passed in.
                node.w = node.r.a(measureScope.a.b.K(), measureScope.layoutDirection, measureScope)
                Unit
            }
            7 -> {
                (owner as y_2<Any?>).element = androidx.compose.ui.node.i_2.i(captured as Y_2, i0_2.a)
                Unit
            }
            8 -> {
                owner as ScrollStepProvider
                val node = captured as y0_2
                androidx.compose.ui.node.i_2.x(node).x
                node.q.g()
                val viewport = node.r.g()
                // Returns a third of the viewport size, rounded. A viewport of 900 gives 300, and
                // one of 100 gives 33.
                MathUtils.roundToInt(0.33333334f * viewport)
            }
            9 -> {
                val providerState = owner as F_2<*>
                val gridState = captured as androidx.compose.foundation.lazy.grid.v_2
                val itemProvider = providerState.value as androidx.compose.foundation.lazy.grid.g
                // A fresh key-index map is built on every invoke. It uses the grid state's current
                // index range and the provider's current value, so both are read at call time
                // rather than when the callback was created.
                val keyIndexMap = KeyIndexMap(gridState.d.f.value as IndexRange, itemProvider)
                androidx.compose.foundation.lazy.grid.h_2(gridState, itemProvider, keyIndexMap)
            }
            10 -> m0_2(owner as ItemSource, EmptyMap, captured as ItemContent)
            11 -> {
                val providerState = owner as F_2<*>
                val pagerState = captured as androidx.compose.foundation.pager.b_2
                val itemProvider = providerState.value as androidx.compose.foundation.pager.q_2
                // Same steps as kind 9, applied to the pager state and its item provider.
                val keyIndexMap = KeyIndexMap((pagerState.d.f as T_2<*>).value as IndexRange, itemProvider)
                androidx.compose.foundation.pager.r_2(pagerState, itemProvider, keyIndexMap)
            }
            12 -> {
                val newValue = owner as A_2
                val state = captured as d0_2<Any?>
                // The state is written only when range b or field c differs from the stored value.
                // Equal values leave the state untouched and cause no write.
                if (!SelectionUtils.rangeEquals(newValue.b, (state.value as A_2).b)
                    || newValue.c != (state.value as A_2).c
                ) {
                    state.value = newValue
                }
                Unit
            }
            13 -> {
                val state = owner as O0_2?
                var text = captured as AnnotatedText?
                if (state != null) {
                    val transforms = state.c
                    val transformed: AnnotatedText?
                    if (transforms.isEmpty()) {
                        transformed = state.b
                    } else {
                        val builder = q0(state.b)
                        val size = transforms.size
                        for (index in 0 until size) {
                            (transforms[index] as Consumer<Any?, Any?>).invoke(builder)
                        }
                        transformed = builder.b
                    }
                    // state.b is overwritten even when the transformed text is null; in that case
                    // the captured text is returned instead.
                    state.b = transformed
                    if (transformed != null) {
                        text = transformed
                    }
                }
                text
            }
            14 -> {
                val range = owner as LinkRange
                val uriHandler = captured as R1
                val link = range.item as LinkAnnotation?
                if (link is UrlLink) {
                    try {
                        val url = link.url
                        val handler = uriHandler as B0_2
                        try {
                            // Opens the URL with a VIEW intent through the handler's field a. A
                            // missing activity is rethrown as IllegalArgumentException with the
                            // URL in its message. That exception, like any
                            // IllegalArgumentException raised inside the outer try, is then
                            // swallowed, so none reaches the caller.
                            handler.a.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                        } catch (e: ActivityNotFoundException) {
                            throw IllegalArgumentException(Strings.concat('.', "Can't open ", url), e)
                        }
                    } catch (e: IllegalArgumentException) {
                        // A link that cannot be opened is ignored.
                    }
                }
                Unit
            }
            15 -> {
                (owner as y_2<Any?>).element = (captured as Action<*>).invoke()
                Unit
            }
            16 -> {
                val offset = Offsets.round(
                    (owner as androidx.compose.foundation.text.contextmenu.provider.f_2)
                        .f0((captured as Action<*>).invoke() as androidx.compose.ui.layout.z_2)
                )
                PackedOffset(offset)
            }
            17 -> {
                val item = owner as MenuItem
                val session = captured as androidx.compose.foundation.text.contextmenu.provider.b_2
                (item as ActionMenuItem).onClick.invoke(session)
                Unit
            }
            18 -> {
                val context = owner as Context
                val classification = captured as TextClassification
                val text = classification.text
                // The request code is the hash of the classified text, or 0 when the text is null,
                // so different texts usually yield separate pending intents.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    text?.hashCode() ?: 0,
                    classification.intent,
                    201326592
                )
                // From API 34 the intent is sent with options from
                // ActivityOptionsHelper.withBackgroundStart, and a CanceledException is logged.
                // Below 34 it is sent plainly, and a CanceledException propagates to the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(ActivityOptionsHelper.withBackgroundStart(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    pendingIntent.send()
                }
                Unit
            }
            19 -> {
                val scope = owner as kotlinx.coroutines.u_2
                val block = captured as SuspendFunction
                // The block is wrapped in r0_2 and launched in the scope with the UNDISPATCHED
                // start value. Kinds 21 and 23 make the same call with null in that position and a
                // final argument of 3.
                kotlinx.coroutines.w_2.y(
                    scope,
                    null,
                    kotlinx.coroutines.v_2.UNDISPATCHED,
                    r0_2(null, block as Consumer<Any?, Any?>),
                    1
                )
                Unit
            }
            20 -> {
                val manager = owner as k0_2
                // Only the high 32 bits of this packed size are used below, as the tolerance for
                // the pointer's distance from the line.
                val handleSize = ((captured as d0_2<*>).value as PackedSize).packed
                val dragPosition = manager.i()
                // Both halves NaN: no position.
                var position = 9205357640488583168L
                // A missing drag position, empty text, no handle, a missing field state, layout or
                // annotated text, or a pointer too far from the line each leave the NaN position.
                if (dragPosition != null) {
                    val pointer = dragPosition.packed
                    val text = manager.l()
                    if (text != null && text.text.length != 0) {
                        val handle = manager.q.value as S_2?
                        val branch = if (handle == null) {
                            -1
                        } else {
                            // The handle's ordinal is mapped through a switch table. Values 1 and
                            // 2 take the high half of the selection, 3 takes the low half, and any
                            // other value throws.
                            androidx.compose.foundation.text.selection.m0_2.`$SwitchMap$androidx$compose$foundation$text$S_2`[handle.ordinal]
                        }
                        if (branch != -1) {
                            val selectionEdge: Long
                            if (branch != 1 && branch != 2) {
                                if (branch != 3) {
                                    throw NoMatchingBranchException()
                                }
                                selectionEdge = manager.m().b and 0xffffffffL
                            } else {
                                selectionEdge = manager.m().b shr 32
                            }
                            // For example, a selection packed as (5 shl 32) or 12 gives offset 5
                            // for branches 1 and 2 and 12 for branch 3.
                            val offset = selectionEdge.toInt()
                            val fieldState = manager.d
                            if (fieldState != null) {
                                val layoutResult = fieldState.d()
                                if (layoutResult != null) {
                                    val currentState = manager.d
                                    if (currentState != null) {
                                        val annotated = currentState.a.a
                                        if (annotated != null) {
                                            // The offset is first mapped through manager.b.b, then
                                            // passed to t_2.i with the bounds 0 and the annotated
                                            // text length before its line is looked up.
                                            val transformedOffset = androidx.work.impl.t_2.i(
                                                manager.b.b(offset),
                                                0,
                                                annotated.text.length
                                            )
                                            // x is the float stored in the high 32 bits of the
                                            // layout's result for the pointer.
                                            val x = Float.fromBits((layoutResult.d(pointer) shr 32).toInt())
                                            val layout = layoutResult.a
                                            val paragraphs = layout.paragraphs
                                            val line = paragraphs.lineForOffset(transformedOffset)
                                            val left = layout.lineLeft(line)
                                            val right = layout.lineRight(line)
                                            // Passing min and max of lineLeft and lineRight keeps
                                            // the bounds ordered even when lineLeft is the larger
                                            // value.
                                            val clampedX = androidx.work.impl.t_2.h(
                                                x,
                                                Math.min(left, right),
                                                Math.max(left, right)
                                            )
                                            // The position is set when the handle size equals
                                            // zero, or when the gap between x and its bounded
                                            // value is at most half the size's high half. Integer
                                            // division applies, so 40 and 41 both allow 20. A NaN
                                            // gap also passes, because the comparison is negated.
                                            if (PackedSize.equal(handleSize, 0L)
                                                || !(Math.abs(x - clampedX) > ((handleSize shr 32).toInt() / 2).toFloat())
                                            ) {
                                                val top = paragraphs.lineTop(line)
                                                // Takes the vertical middle of the line; a top of
                                                // 100 and a bottom of 140 give 120.
                                                val centerY = (paragraphs.lineBottom(line) - top) / 2 + top
                                                // x is stored as raw float bits in the high 32 bits
                                                // and y in the low 32 bits, the same layout that x
                                                // was read from on the pointer.
                                                position = (clampedX.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                PackedPoint(position)
            }
            21 -> {
                val sheetState = owner as b2_2
                val scope = captured as kotlinx.coroutines.u_2
                // Launches only when d.d accepts PartiallyExpanded, but returns true either way.
                if (sheetState.d.d.invoke(c2_2.PartiallyExpanded) as Boolean) {
                    kotlinx.coroutines.w_2.y(scope, null, null, P0_2(sheetState, null), 3)
                }
                true
            }
            22 -> {
                val tooltip = owner as w2
                val state = captured as androidx.compose.material3.f0
                // When the tooltip is not state.a, the entries that the u_2 predicate selects are
                // removed from state.b. composition.s(scope, null) is then called if both the
                // scope and its composition exist.
                if (tooltip != state.a) {
                    CollectionUtils.removeAll(
                        state.b,
                        androidx.compose.foundation.text.contextmenu.internal.u_2(tooltip, 7)
                    )
                    val scope = state.c
                    if (scope != null) {
                        val composition = scope.a
                        if (composition != null) {
                            composition.s(scope, null)
                        }
                    }
                }
                Unit
            }
            23 -> {
                val scope = owner as kotlinx.coroutines.u_2
                val state = captured as C3_2
                kotlinx.coroutines.w_2.y(scope, null, null, androidx.compose.material3.internal.y_2(state, null), 3)
                true
            }
            24 -> {
                // Walks the set's metadata longs eight bytes at a time. Each byte below 128 marks
                // a full slot, and that slot's element, at index group * 8 plus the slot number,
                // is passed to composition.A.
                val set: androidx.collection.f0<*> = owner as Q_2<*>
                val composition = captured as androidx.compose.runtime.y_2
                val elements = set.b
                val metadata = set.a
                // With fewer than two metadata words, lastGroup is negative and nothing is
                // visited.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // Skip groups in which no slot is full.
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // Yields 8 for groups before lastGroup and 7 for lastGroup itself,
                            // because (0).inv() ushr 31 is 1 while any negative difference gives
                            // 0.
                            val slotsInGroup = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotsInGroup) {
                                if ((word and 0xffL) < 128L) {
                                    composition.A(elements[(group shl 3) + slot])
                                }
                                // Shifting by 8 brings the next slot's byte into the low bits for
                                // the check above.
                                word = word shr 8
                            }
                            // A group with fewer than 8 slots can only be the last one, so the
                            // walk ends there.
                            if (slotsInGroup != 8) {
                                return Unit
                            }
                        }
                        if (group == lastGroup) {
                            return Unit
                        }
                        group++
                    }
                }
                Unit
            }
            25 -> {
                (owner as androidx.navigation.compose.n_2).e(captured as NavEntry, false)
                Unit
            }
            26 -> {
                val launcher = owner as androidx.activity.compose.i_2
                val context = captured as Context
                // Below API 33 nothing happens. From 33 on, the context must be an Activity; it
                // opens the app's details settings when PermissionHelper.shouldShowRationale is
                // true, and otherwise starts the permission request through launcher.a.
                if (Build.VERSION.SDK_INT >= 33) {
                    val activity = context as Activity
                    if (PermissionHelper.shouldShowRationale(activity, "android.permission.POST_NOTIFICATIONS")) {
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        intent.data = Uri.parse("package:" + activity.packageName)
                        activity.startActivity(intent)
                    } else {
                        launcher.a("android.permission.POST_NOTIFICATIONS")
                    }
                }
                Unit
            }
            27 -> {
                (owner as Consumer<Any?, Any?>).invoke(captured as UiEvent?)
                Unit
            }
            28 -> {
                (owner as ControlsAction).invoke(captured as String)
                Unit
            }
            else -> {
                (owner as Consumer<Any?, Any?>).invoke(captured as TagItem?)
                Unit
            }
        }
    }
}
