/*
 * Packs many unrelated callbacks into one class, L0_2, a Function1 whose kind field picks the
 * behaviour. The first and second fields carry the two values each callback needs, and the invoke
 * argument is cast to whatever that kind expects. The callbacks cover link styling, text clipping,
 * layout placement, semantics, drawing, composition bookkeeping, font resolution and caching,
 * navigation and lifecycle wiring, lazy list content, and media player controls. Kind 10 builds a
 * kind 11 instance for its draw step, and kinds 14 and 15 hand off to the private font helpers.
 * Kinds 16, 23 and 26 return a DisposeAction for later cleanup instead of Unit. A caller must pair
 * the kind with matching first, second and argument types, or a ClassCastException follows.
 */
package androidx.compose.foundation.text

import android.content.Context
import android.graphics.Typeface
import androidx.activity.ComponentActivity
import androidx.compose.material3.C3_2
import androidx.compose.material3.E1_2
import androidx.compose.material3.b2_2
import androidx.compose.material3.n3_2
import androidx.compose.runtime.c1_2
import androidx.compose.ui.platform.O1_2
import androidx.compose.ui.platform.Y0_2
import androidx.compose.ui.text.font.t_2
import androidx.compose.ui.text.font.w_2
import androidx.media3.ui.PlayerView
import caching.CacheMap
import callbacks.Disposable
import collections.ItemList
import com.norbevex.player.core.model.TrackItem
import com.valrino.core.model.PlaybackSpeed
import com.valrino.core.model.TopRowItem
import com.valrino.core.model.chat.ChatEmote
import com.valrino.core.model.chat.EmoteItem
import com.valrino.core.model.chat.Term
import com.valrino.designsystem.component.mobile.ListItemLookup
import com.valrino.designsystem.component.mobile.TagItemContent
import com.valrino.feature.account.ui.mobile.TagChipContent
import com.valrino.feature.category.ui.mobile.tag.TagSliderIdAccessor
import com.valrino.feature.chat.ui.TermHeaderContent
import com.valrino.feature.detail.model.DetailUiState
import com.valrino.feature.detail.model.FollowUiState
import com.valrino.feature.detail.viewmodel.DetailViewModel
import com.valrino.feature.detail.viewmodel.ToggleFollowLambda
import common.DisposeAction
import common.DrawHelper
import common.InsetValues
import common.LambdaWrapper
import composition.ComposableLambdaHolder
import dimens.IndicatorDimens
import drawing.CanvasScope
import drawing.FillStyle
import drawing.StrokeStyle
import fontcache.FontCache
import fontloading.FontStyles
import geometry.SizeValue
import handles.ClosableHandle
import app.ui.lambda.IndexedItemGetter
import lambdas.LinkStyleLambda
import lambdas.SemanticsActionLambda
import media.PlaybackRate
import navigation.AppNavController
import observers.StateObserver
import platformfonts.PlatformFontHolder
import player.PlayerHandle
import app.player.PlayerWrapper
import synthesis.Types
import textmodel.ContextHolder
import textmodel.LayoutResult
import textmodel.SpanStateHolder
import unit.DensityScope
import unit.DpLength
import unit.IntPoint
import java.util.concurrent.CancellationException
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A single callback type that branches on kind: 29 numbered cases (0 to 28) plus a default branch
 * that handles every other value. The fields are never reassigned, so the same captured pair is
 * used on every call. The meaning of first and second differs per kind and is fixed only by the
 * casts at the top of each branch.
 */
class L0_2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Shorthand for kind 1. Note the swap: range is stored in first and scope in second, which is
     * the order the kind 1 branch reads them in.
     */
    constructor(scope: O0_2, range: ContextHolder) : this(1, range, scope)

    /**
     * The leading parameter is dropped; only first, second and kind reach the primary constructor.
     */
    constructor(ignored: Any?, first: Any?, second: Any?, kind: Int) : this(kind, first, second)

    /**
     * Routes p1 to the branch for kind. Most branches return Unit. Kinds 10, 14, 15, 16, 17, 19,
     * 23 and 26 return a computed value that the caller uses.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Builds the effective link style from the interaction bit flags in interaction.g(): 1
            // means focused, 2 hovered and 4 pressed. Each active layer is merged onto the result
            // of the one before it, in the order base, focused, hovered, pressed.
            0 -> {
                val range = first as ContextHolder
                val interaction = (second as h0_2).b
                val q = p1 as q0
                val link = range.item as SpanStateHolder
                val styles = link.styles()
                val style = if (styles != null) styles.style else null
                // With flags 0b101, the focused and pressed styles are read and the hovered layer
                // stays null.
                var focused = if ((interaction.g() and 1) != 0) link.styles()?.focusedStyle else null
                if (style != null) {
                    // When a base style exists, this runs even if focused is null, so the chain
                    // still carries the base style forward.
                    focused = style.merge(focused)
                }
                var hovered = if ((interaction.g() and 2) != 0) link.styles()?.hoveredStyle else null
                if (focused != null) {
                    hovered = focused.merge(hovered)
                }
                val pressed = if ((interaction.g() and 4) != 0) link.styles()?.pressedStyle else null
                // If every earlier layer is null, merged is just the pressed style, or null.
                val merged = if (hovered != null) hovered.merge(pressed) else pressed
                val ref = kotlin.jvm.internal.u_2()
                // Stores the resulting lambda back into q.b, derived from q.a, so later reads see
                // the merged style bound to this range.
                q.b = q.a.b(LinkStyleLambda(ref, range, merged, 9))
                return Unit
            }
            // Builds a path covering the visible part of a text range. It is used only when the
            // layout on hand was built from the same text that scope holds, so a stale layout is
            // never used.
            1 -> {
                val scope = second as O0_2
                val range = first as ContextHolder
                val graphics = p1 as androidx.compose.ui.graphics.L_2
                val text = scope.b
                val layoutState = scope.a
                val current = layoutState.value as LayoutResult?
                val currentText = current?.layoutInput?.text
                var path: androidx.compose.ui.graphics.j? = null
                // Text mismatch, or no layout yet, leaves path null, and the graphics calls
                // further down are skipped.
                if (text == currentText) {
                    val result = layoutState.value as LayoutResult?
                    if (result != null) {
                        val paragraphs = result.paragraphs
                        // O0_2.c narrows range against the layout. A null result means nothing to
                        // draw.
                        val visible = O0_2.c(range, result)
                        if (visible != null) {
                            val end = visible.end
                            val start = visible.start
                            path = result.pathForRange(start, end)
                            val startBox = result.boundingBox(start)
                            // end is exclusive, so the last character's box is at end - 1.
                            val last = end - 1
                            val endBox = result.boundingBox(last)
                            // When the start and last characters share a line, the path is shifted
                            // by the leftmost of their two left edges. When the range spans lines,
                            // x stays 0 because the path starts at the left of the wrapped lines.
                            val x = if (paragraphs.lineForOffset(start) == paragraphs.lineForOffset(last)) {
                                min(endBox.left, startBox.left)
                            } else {
                                0.0f
                            }
                            // Example: start box top 40 and x 12 give a translation of (-12, -40),
                            // so the path's origin lands at the range's top-left.
                            val y = startBox.top
                            val packedX = x.toRawBits().toLong()
                            // Translates the path by the negated (x, y) offset, packed as two floats.
                            path.e(
                                ((y.toRawBits().toLong() and 0xffffffffL) or (packedX shl 32)) xor
                                    0x8000000080000000UL.toLong()
                            )
                        }
                    }
                }
                // Only a built path reaches graphics.j and graphics.c(true). Otherwise the
                // graphics layer is left untouched.
                if (path != null) {
                    val shape = N0_2(path)
                    graphics.j(shape)
                    graphics.c(true)
                }
                return Unit
            }
            // Places children in two passes. First come entries with a fixed IntPoint, then
            // entries whose position comes from an optional lambda evaluated at placement time.
            2 -> {
                val placements = first as List<*>?
                val lazyPlacements = second as List<*>?
                val placementScope = p1 as androidx.compose.ui.layout.j0_2
                // Either list may be null, and that pass is then skipped. Order within each list
                // is kept, so later entries are placed after earlier ones.
                if (placements != null) {
                    for (index in 0 until placements.size) {
                        val entry = placements[index] as Pair<*, *>
                        androidx.compose.ui.layout.j0_2.h(
                            placementScope,
                            entry.component1() as androidx.compose.ui.layout.k0_2,
                            (entry.component2() as IntPoint).packedValue
                        )
                    }
                }
                if (lazyPlacements != null) {
                    for (index in 0 until lazyPlacements.size) {
                        val entry = lazyPlacements[index] as Pair<*, *>
                        val placeable = entry.component1() as androidx.compose.ui.layout.k0_2
                        val position = entry.component2() as (() -> Any?)?
                        androidx.compose.ui.layout.j0_2.h(
                            placementScope,
                            placeable,
                            if (position != null) (position.invoke() as IntPoint).packedValue else 0L
                        )
                    }
                }
                return Unit
            }
            // Runs close every time, then closes the handle unless shouldClose is present and
            // returns false. A null shouldClose counts as true.
            3 -> {
                val close = first as () -> Any?
                val shouldClose = second as (() -> Any?)?
                val handle = p1 as ClosableHandle
                close.invoke()
                if (if (shouldClose != null) shouldClose.invoke() as Boolean else true) {
                    handle.close()
                }
                return Unit
            }
            // Updates the graphics layer from an animated fraction and an offset taken from state.
            4 -> {
                val state = first as b2_2
                val animatable = second as androidx.compose.animation.core.e_2
                val graphics = p1 as androidx.compose.ui.graphics.L_2
                val offset = state.d.j.g()
                // The layer height sits in the low 32 bits of graphics.o as float bits.
                val height = Float.fromBits((0xffffffffL and graphics.o).toInt())
                // Skips the update when either value is NaN or height is zero. This guards the
                // division by height below.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val fraction = (animatable.d() as Number).toFloat()
                    graphics.f(androidx.compose.material3.R0_2.d(graphics, fraction))
                    graphics.g(androidx.compose.material3.R0_2.e(graphics, fraction))
                    // The second argument is (offset + height) / height. For example, offset 20
                    // and height 100 give 1.2.
                    graphics.l(androidx.compose.ui.graphics.z_2.h(0.5f, (offset + height) / height))
                }
                return Unit
            }
            // Adds semantics for a labelled clickable element. It sets v_2.s to 1.0f, writes the
            // label, and registers onClick as an action under key j.b.
            5 -> {
                val label = first as String
                val onClick = second as () -> Any?
                val receiver = p1 as androidx.compose.ui.semantics.A_2
                val semanticsKey = androidx.compose.ui.semantics.v_2.s
                semanticsKey.a(receiver, 1.0f)
                androidx.compose.ui.semantics.y_2.c(receiver, label)
                val action = SemanticsActionLambda(3, onClick)
                val actionKey = androidx.compose.ui.semantics.j.b
                // The first argument to a_2 is null, so the action carries no label of its own,
                // only the callback.
                val accessibilityAction = androidx.compose.ui.semantics.a_2(null, action)
                (receiver as androidx.compose.ui.semantics.k_2).t(actionKey, accessibilityAction)
                return Unit
            }
            // Draws a stroked ring and, when trackWidth is positive, a filled inner circle in the
            // same colour.
            6 -> {
                val color = first as c1_2
                val trackWidth = second as c1_2
                val scope = p1 as CanvasScope
                val strokeWidth = scope.toPx(E1_2.c)
                val colorValue = (color.value as androidx.compose.ui.graphics.t_2).a
                val radius = scope.toPx(IndicatorDimens.diameter / 2f)
                val halfStroke = strokeWidth / 2f
                val stroke = StrokeStyle(strokeWidth, 0.0f, 0, 0, 30)
                // Subtracting half the stroke keeps the stroke inside the indicator diameter. A 20
                // px diameter with a 2 px stroke gives radius 10 - 1 = 9.
                DrawHelper.drawCircle(scope, colorValue, radius - halfStroke, 0L, stroke, 108)
                // A zero or negative trackWidth draws only the ring.
                if ((trackWidth.value as DpLength).value.compareTo(0f) > 0) {
                    DrawHelper.drawCircle(
                        scope,
                        (color.value as androidx.compose.ui.graphics.t_2).a,
                        scope.toPx((trackWidth.value as DpLength).value) - halfStroke,
                        0L,
                        FillStyle.DEFAULT,
                        108
                    )
                }
                return Unit
            }
            7 -> {
                val holder = first as androidx.compose.material3.internal.Y_2
                val base = second as InsetValues
                val extra = p1 as InsetValues
                // Replaces the holder's value on every call with a new wrapper over the captured
                // base insets and the incoming ones. No comparison is made first.
                holder.a.value = LambdaWrapper(base, extra)
                return Unit
            }
            8 -> {
                val scope = first as kotlinx.coroutines.u_2
                val state = second as C3_2
                val focus = p1 as androidx.compose.ui.focus.x_2
                // Starts a coroutine in the captured scope that works with the focus argument and
                // state. The invoke returns before that work runs.
                kotlinx.coroutines.w_2.y(scope, null, null, androidx.compose.material3.internal.I(focus, state, null), 3)
                return Unit
            }
            // Scales an incoming size by the current factor and stores it, but only when it
            // differs from the stored size.
            9 -> {
                val scale = first as c1_2
                val sizeState = second as androidx.compose.runtime.d0_2
                val size = p1 as SizeValue
                val factor = (scale.value as Number).toFloat()
                // Width is in the high 32 bits and height in the low 32 bits, both as float bits.
                val width = Float.fromBits((size.packedValue shr 32).toInt()) * factor
                val height = Float.fromBits((size.packedValue and 0xffffffffL).toInt()) * factor
                // Skipping equal values avoids a redundant state write, which would otherwise
                // notify readers on every call. For example, (100, 50) scaled by 1.5 becomes (150,
                // 75), and the write happens only if the state isn't already (150, 75).
                if (Float.fromBits(((sizeState.value as SizeValue).packedValue shr 32).toInt()) != width ||
                    Float.fromBits(((sizeState.value as SizeValue).packedValue and 0xffffffffL).toInt()) != height
                ) {
                    // Packs the scaled pair back the same way: width shifted into the high half,
                    // height masked into the low half.
                    val packed = (width.toRawBits().toLong() shl 32) or (0xffffffffL and height.toRawBits().toLong())
                    sizeState.value = SizeValue(packed)
                }
                return Unit
            }
            // Builds the outline once from the cache scope's size and layout direction. It then
            // returns a draw step, a kind 11 instance, that reuses that outline.
            10 -> {
                val shape = first as androidx.compose.ui.graphics.O_2
                val colors = second as n3_2
                val cacheScope = p1 as androidx.compose.ui.draw.f_2
                // The outline depends only on size, direction and shape, so it is computed here
                // rather than inside each draw.
                val outline = shape.a(cacheScope.a.d(), cacheScope.a.getLayoutDirection(), cacheScope)
                val draw = L0_2(11, outline, colors)
                return cacheScope.a(androidx.compose.ui.draw.e_2(draw))
            }
            11 -> {
                // Draws the outline computed by kind 10 with the current colour from colors.a().
                val outline = first as androidx.compose.ui.graphics.z_2
                val colors = second as n3_2
                androidx.compose.ui.graphics.z_2.m(p1 as CanvasScope, outline, colors.a())
                return Unit
            }
            // Records p1 with the composition and, when a set is supplied, adds p1 to it as well.
            12 -> {
                val composition = first as androidx.compose.runtime.y_2
                val observed = second as androidx.collection.Q_2?
                composition.A(p1)
                if (observed != null) {
                    observed.d(p1)
                }
                return Unit
            }
            // Completion handler for the recomposer. It stores the cause and moves the state to
            // ShutDown, all under the recomposer's lock.
            13 -> {
                val recomposer = first as androidx.compose.runtime.D0_2
                val cause = second as Throwable?
                val failure = p1 as Throwable?
                synchronized(recomposer.b) {
                    // The failure is combined into cause only when both exist and the failure is
                    // not a cancellation. A plain cancellation is not attached.
                    if (cause != null) {
                        if (failure != null && failure !is CancellationException) {
                            androidx.work.I.e(cause, failure)
                        }
                    }
                    recomposer.d = cause
                    // Assigning d and setting ShutDown inside the same lock means no other holder
                    // of recomposer.b sees one without the other.
                    recomposer.t.k(null, androidx.compose.runtime.y0_2.ShutDown)
                }
                return Unit
            }
            14 -> return resolveTypeface(p1)
            15 -> return updateFontCache(p1)
            // Effect body that returns a DisposeAction capturing state and the navigation entry.
            // The effect argument itself is not used.
            16 -> {
                val state = first as c1_2
                val entry = second as androidx.navigation.compose.i_2
                p1 as androidx.compose.runtime.I
                return DisposeAction(12, state, entry)
            }
            // Moves the navigation state's lifecycle observer onto owner, but only when owner has
            // changed.
            17 -> {
                val navController = first as AppNavController
                val owner = second as androidx.lifecycle.x_2
                p1 as androidx.compose.runtime.I
                val state = navController.state
                val observer = state.lifecycleObserver
                // The observer is removed from the previous owner before being added to the new
                // one, so it is registered on only one lifecycle at a time.
                if (owner != state.lifecycleOwner) {
                    val previousOwner = state.lifecycleOwner
                    if (previousOwner != null) {
                        val lifecycle = previousOwner.i()
                        if (lifecycle != null) {
                            lifecycle.c(observer)
                        }
                    }
                    state.lifecycleOwner = owner
                    owner.i().a(observer)
                }
                // The returned A_2 is built without arguments, so disposal here captures neither
                // the owner nor the observer.
                return androidx.navigation.compose.A_2()
            }
            // Emits one lazy list item per tag, using no key and a type lookup built over the same
            // list.
            18 -> {
                val item = first as TopRowItem
                val onTagClick = second as (Any?) -> Any?
                val scope = p1 as androidx.compose.foundation.lazy.j
                val tags = item.tags
                val count = tags.size
                val contentType = ListItemLookup(tags, 0, false)
                val content = TagItemContent(tags, onTagClick, 0)
                scope.q(count, null, contentType, ComposableLambdaHolder(802480018, content, true))
                return Unit
            }
            // Returns an offset with x fixed at 0 and y the rounded sum of the base and scroll
            // values.
            19 -> {
                val scroll = first as androidx.compose.runtime.b0_2
                val base = second as androidx.compose.runtime.b0_2
                p1 as DensityScope
                // Example: base 10.4 and scroll 5.3 give 15.7, which rounds to y = 16.
                val offset = (scroll as androidx.compose.runtime.h0_2).g()
                // Packs x = 0 and the rounded y into a single long.
                val packed = (0L shl 32) or
                    (((base as androidx.compose.runtime.h0_2).g() + offset).roundToInt().toLong() and 0xffffffffL)
                return IntPoint(packed)
            }
            // Emits one lazy item per tag, with a key and a content type both derived from the tag
            // list, so items keep identity when the list changes.
            20 -> {
                val tags: List<*> = first as ItemList
                val content = second as ComposableLambdaHolder
                val scope = p1 as androidx.compose.foundation.lazy.j
                val accessor = TagSliderIdAccessor.INSTANCE
                val count = tags.size
                val key = IndexedItemGetter(19, tags)
                val contentType = IndexedItemGetter(20, tags, false)
                val itemContent = TagChipContent(tags, content, 1)
                scope.q(count, key, contentType, ComposableLambdaHolder(802480018, itemContent, true))
                return Unit
            }
            // Builds the term screen as a fixed sequence: header, description, one item per rule,
            // then a footer wired to onAccept. The call order here is the order in the list.
            21 -> {
                val term = first as Term
                val onAccept = second as () -> Any?
                val scope = p1 as androidx.compose.foundation.lazy.j
                val header = TermHeaderContent(term, 0)
                androidx.compose.foundation.u_2.v(scope, ComposableLambdaHolder(-165352128, header, true), 3)
                val description = TermHeaderContent(term, 1)
                androidx.compose.foundation.u_2.v(scope, ComposableLambdaHolder(-586373143, description, true), 3)
                val rules = term.rules
                val count = rules.size
                val contentType = ListItemLookup(rules, 1, false)
                val ruleContent = androidx.compose.foundation.lazy.h_2(rules, 2)
                scope.q(count, null, contentType, ComposableLambdaHolder(802480018, ruleContent, true))
                val footer = androidx.compose.material3.internal.e0(2, onAccept)
                androidx.compose.foundation.u_2.v(scope, ComposableLambdaHolder(1124905224, footer, true), 3)
                return Unit
            }
            22 -> {
                // Forwards the clicked emote together with the view type read from the emote state
                // at click time.
                val onEmoteClick = first as (Any?, Any?) -> Any?
                val emoteState = second as androidx.compose.runtime.d0_2
                val item = p1 as EmoteItem
                onEmoteClick.invoke(item, (emoteState.value as ChatEmote).viewType)
                return Unit
            }
            // Registers listener on the activity and returns a DisposeAction holding both, for
            // cleanup. The context must be a ComponentActivity, or the cast throws.
            23 -> {
                val context = first as Context
                val listener = second as Disposable
                p1 as androidx.compose.runtime.I
                (context as ComponentActivity).m(listener)
                return DisposeAction(14, context, listener)
            }
            // Changes playback speed while keeping the player's current pitch, then records the
            // chosen speed in state.
            24 -> {
                val controller = first as PlayerHandle
                val speedState = second as androidx.compose.runtime.b0_2
                val speed = p1 as PlaybackSpeed
                val value = speed.value
                val exoPlayer = (controller as PlayerWrapper).exoPlayer
                exoPlayer.E1()
                // The pitch is read after E1() and carried unchanged into the new rate, so only
                // the speed changes.
                val current = exoPlayer.E0.o
                exoPlayer.w1(PlaybackRate(value, current.pitch))
                val selected = speed.value
                (speedState as androidx.compose.runtime.h0_2).h(selected)
                return Unit
            }
            // Applies the chosen resolution's track parameters, when a track selector exists, then
            // stores the resolution and resets the view's resize mode.
            25 -> {
                val controller = first as PlayerHandle
                val resolutionState = second as androidx.compose.runtime.d0_2
                val resolution = p1 as TrackItem.Resolution
                val params = resolution.params
                val wrapper = controller as PlayerWrapper
                val player = wrapper.player
                player.E1()
                val trackSelector = player.i
                // With no track selector the parameters are not applied, but the state and view
                // are still updated.
                if (trackSelector != null) {
                    trackSelector.applyParameters(params)
                }
                resolutionState.value = resolution
                (wrapper.viewHolder.view as PlayerView).setResizeMode(0)
                return Unit
            }
            // Adds a state observer to owner's lifecycle and returns a DisposeAction holding both,
            // for cleanup.
            26 -> {
                val owner = first as androidx.lifecycle.x_2
                val state = second as androidx.compose.runtime.d0_2
                p1 as androidx.compose.runtime.I
                val observer = StateObserver(state, 1)
                owner.i().a(observer)
                return DisposeAction(15, owner, observer)
            }
            // Writes the new value into state before calling onChange, so the callback sees the
            // state already updated.
            27 -> {
                val onChange = first as (Any?) -> Any?
                val valueState = second as androidx.compose.runtime.b0_2
                val newValue = p1 as Float
                val floatValue: Float = newValue
                (valueState as androidx.compose.runtime.h0_2).h(floatValue)
                onChange.invoke(newValue)
                return Unit
            }
            // Toggles follow for whichever team teamId names, reading the current follow flags
            // from the view model.
            28 -> {
                val viewModel = first as DetailViewModel
                val state = second as DetailUiState
                val teamId = p1 as String
                val homeTeamId = state.homeTeamId
                val homeTeamName = state.homeTeamName
                val awayTeamName = state.awayTeamName
                val followState = viewModel.followStateHolder.state.value as FollowUiState
                // Any id that doesn't equal homeTeamId is treated as the away team, so that team's
                // flag and name are used.
                val isHome = teamId == homeTeamId
                val isFollowed = if (isHome) followState.isFollowedHomeTeam else followState.isFollowedAwayTeam
                val teamName = if (isHome) homeTeamName else awayTeamName
                // The toggle runs in a coroutine on the view model's scope and gets the flag and
                // name chosen above.
                kotlinx.coroutines.w_2.y(
                    androidx.lifecycle.Z_2.g(viewModel),
                    null,
                    null,
                    ToggleFollowLambda(isFollowed, viewModel, teamId, teamName, followState, isHome, null),
                    3
                )
                return Unit
            }
            else -> {
                // Default branch for every kind outside 0 to 28. It hides the keyboard when one is
                // given, then acts on the focus requester.
                val keyboard = first as O1_2?
                val focusRequester = second as androidx.compose.ui.focus.i_2
                p1 as c0_2
                if (keyboard != null) {
                    (keyboard as Y0_2).a()
                }
                androidx.compose.foundation.u_2.t(focusRequester)
                return Unit
            }
        }
    }

    /**
     * Resolves a font request to a typeface. An l_2 family is matched against its own fonts by
     * weight and style. Anything else, or a failed match, falls through to the platform fonts.
     */
    private fun resolveTypeface(callback: Any?): Any? {
        // The resolver supplies three parts: an async loader whose a field holds the typeface
        // cache, a platform loader, and a fallback applied to the request.
        val resolver = first as androidx.compose.ui.text.font.j
        val request = second as androidx.compose.ui.text.font.z_2
        val onAsyncLoaded = callback as (Any?) -> Any?
        val asyncLoader = resolver.d
        val platformLoader = resolver.a
        val fallback = resolver.f
        val family = request.a
        var result: Any?
        if (family !is androidx.compose.ui.text.font.l_2) {
            result = null
        } else {
            val fonts = family.c
            val weight = request.b
            val style = request.c
            // First pass keeps fonts whose weight and style both equal the request.
            var matches = ArrayList<Any?>(fonts.size)
            for (index in 0 until fonts.size) {
                val font = fonts[index]
                if ((font as w_2).b == weight && font.c == style) {
                    matches.add(font)
                }
            }
            // With no exact match, narrows to fonts of the same style, or to every font when none
            // share the style.
            if (matches.isEmpty()) {
                val styleMatches = ArrayList<Any?>(fonts.size)
                for (index in 0 until fonts.size) {
                    val font = fonts[index]
                    font as w_2
                    if (font.c == style) {
                        styleMatches.add(font)
                    }
                }
                val candidates: List<*> = if (!styleMatches.isEmpty()) styleMatches else fonts
                val requested = weight.a_3
                // Example for a light request with a_3 300 and candidate weights 200 and 600: 200
                // is below the request, so it becomes lower, and lower is picked. With only 600
                // present, lower stays null and falls back to upper.
                if (weight.a(t_2.c) < 0) {
                    // Light request: prefer the closest lighter weight, else the closest heavier one.
                    var lower: t_2? = null
                    var upper: t_2? = null
                    for (index in 0 until candidates.size) {
                        val candidate = (candidates[index] as w_2).b
                        val value = candidate.a_3
                        if (value.compareTo(requested) < 0) {
                            if (lower == null || value.compareTo(lower.a_3) > 0) {
                                lower = candidate
                            }
                        } else {
                            // Since the earlier test failed, value is at least requested, so this
                            // is an exact weight match. It ends the search at once.
                            if (value.compareTo(requested) <= 0) {
                                lower = candidate
                                upper = lower
                                break
                            }
                            if (upper == null || value.compareTo(upper.a_3) < 0) {
                                upper = candidate
                            }
                        }
                    }
                    // Light requests prefer lower and use upper only when nothing lighter exists.
                    if (lower == null) {
                        lower = upper
                    }
                    // Keeps every candidate with the chosen weight. A null choice matches nothing,
                    // which happens when candidates is empty.
                    matches = ArrayList(candidates.size)
                    for (index in 0 until candidates.size) {
                        val font = candidates[index]
                        if ((font as w_2).b == lower) {
                            matches.add(font)
                        }
                    }
                } else {
                    val medium = t_2.d
                    if (weight.a(medium) > 0) {
                        // Bold request: prefer the closest heavier weight, else the closest lighter one.
                        var lower: t_2? = null
                        var upper: t_2? = null
                        for (index in 0 until candidates.size) {
                            val candidate = (candidates[index] as w_2).b
                            val value = candidate.a_3
                            if (value.compareTo(requested) < 0) {
                                if (lower == null || value.compareTo(lower.a_3) > 0) {
                                    lower = candidate
                                }
                            } else {
                                if (value.compareTo(requested) <= 0) {
                                    lower = candidate
                                    upper = lower
                                    break
                                }
                                if (upper == null || value.compareTo(upper.a_3) < 0) {
                                    upper = candidate
                                }
                            }
                        }
                        // Bold requests prefer upper, the closest weight at or above the request,
                        // and use lower only when nothing heavier exists.
                        if (upper != null) {
                            lower = upper
                        }
                        matches = ArrayList(candidates.size)
                        for (index in 0 until candidates.size) {
                            val font = candidates[index]
                            if ((font as w_2).b == lower) {
                                matches.add(font)
                            }
                        }
                    } else {
                        // Regular/medium request: first search weights up to medium, then heavier ones.
                        var lower: t_2? = null
                        var upper: t_2? = null
                        for (index in 0 until candidates.size) {
                            val candidate = (candidates[index] as w_2).b
                            if (candidate.a_3.compareTo(medium.a_3) <= 0) {
                                val value = candidate.a_3
                                if (value.compareTo(requested) < 0) {
                                    if (lower == null || value.compareTo(lower.a_3) > 0) {
                                        lower = candidate
                                    }
                                } else {
                                    if (value.compareTo(requested) <= 0) {
                                        lower = candidate
                                        upper = lower
                                        break
                                    }
                                    if (upper == null || value.compareTo(upper.a_3) < 0) {
                                        upper = candidate
                                    }
                                }
                            }
                        }
                        if (upper != null) {
                            lower = upper
                        }
                        matches = ArrayList(candidates.size)
                        for (index in 0 until candidates.size) {
                            val font = candidates[index]
                            if ((font as w_2).b == lower) {
                                matches.add(font)
                            }
                        }
                        // Matches are empty here only when no candidate is no heavier than medium.
                        // The second pass then searches weights at or above medium.
                        if (matches.isEmpty()) {
                            val minimum = t_2.d
                            var heavierLower: t_2? = null
                            var heavierUpper: t_2? = null
                            for (index in 0 until candidates.size) {
                                val candidate = (candidates[index] as w_2).b
                                if (minimum == null || candidate.a_3.compareTo(minimum.a_3) >= 0) {
                                    val value = candidate.a_3
                                    if (value.compareTo(requested) < 0) {
                                        if (heavierLower == null || value.compareTo(heavierLower.a_3) > 0) {
                                            heavierLower = candidate
                                        }
                                    } else {
                                        if (value.compareTo(requested) <= 0) {
                                            heavierLower = candidate
                                            heavierUpper = heavierLower
                                            break
                                        }
                                        if (heavierUpper == null || value.compareTo(heavierUpper.a_3) < 0) {
                                            heavierUpper = candidate
                                        }
                                    }
                                }
                            }
                            // Again prefers the closest heavier weight over the closest lighter
                            // one.
                            if (heavierUpper != null) {
                                heavierLower = heavierUpper
                            }
                            matches = ArrayList(candidates.size)
                            for (index in 0 until candidates.size) {
                                val font = candidates[index]
                                if ((font as w_2).b == heavierLower) {
                                    matches.add(font)
                                }
                            }
                        }
                    }
                }
            }
            // Looks up the first match in the result cache, then the permanent cache, under the
            // cache lock. The platform loader runs only on a miss.
            val typefaceCache = asyncLoader.a
            val loaded: Pair<Any?, Any?>
            if (matches.size > 0) {
                val font = matches[0] as w_2
                val lock = typefaceCache.lock as kotlin.reflect.jvm.internal.impl.builtins.l_2
                var typeface: Any? = null
                var cached = false
                synchronized(lock) {
                    val key = androidx.compose.ui.text.font.e_2(font)
                    var entry = (typefaceCache.resultCache as CacheMap).get(key) as androidx.compose.ui.text.font.d_2?
                    if (entry == null) {
                        entry = (typefaceCache.permanentCache as androidx.collection.P_2).g(key) as androidx.compose.ui.text.font.d_2?
                    }
                    if (entry != null) {
                        typeface = entry.a
                        cached = true
                    }
                }
                if (!cached) {
                    // A loading exception is replaced by the fallback result, and that result is
                    // stored in the cache for the font.
                    typeface = try {
                        platformLoader.d(font)
                    } catch (e: Exception) {
                        fallback.invoke(request)
                    }
                    FontCache.put(typefaceCache, font, platformLoader, typeface)
                }
                // A null typeface, cached or freshly loaded, also falls back. The result then goes
                // through synthesis using request.d and the requested weight and style.
                val resolved = if (typeface == null) fallback.invoke(request) else typeface
                val synthesized = Types.synthesize(request.d, resolved, font, request.b, request.c)
                loaded = Pair(null, synthesized)
            } else {
                // With no matching font in the family, the fallback result is used directly and
                // nothing is cached.
                val resolved = fallback.invoke(request)
                loaded = Pair(null, resolved)
            }
            val pendingFonts = loaded.component1() as List<*>?
            val value = loaded.component2()
            // Null pending fonts give an immediate B_2. Otherwise a task is started undispatched
            // on asyncLoader.b and returned wrapped in A_2, with onAsyncLoaded passed into the
            // task.
            if (pendingFonts == null) {
                result = androidx.compose.ui.text.font.B_2(value, true)
            } else {
                val cache = asyncLoader.a
                val task = androidx.compose.ui.text.font.c_2(pendingFonts, value, request, cache, onAsyncLoaded, platformLoader)
                kotlinx.coroutines.w_2.y(
                    asyncLoader.b,
                    null,
                    kotlinx.coroutines.v_2.UNDISPATCHED,
                    androidx.compose.ui.text.font.m_2(task, null),
                    1
                )
                result = androidx.compose.ui.text.font.A_2(task)
            }
        }
        // Platform path for anything the family match left unresolved. Null and f_2 families get
        // the default family, v_2 families get a weight-based family name, and any other family
        // throws.
        if (result == null) {
            val platform = resolver.e.b as PlatformFontHolder
            val fontFamily = request.a
            val fontStyle = request.c
            val fontWeight = request.b
            val platformResult: androidx.compose.ui.text.font.B_2?
            if (fontFamily != null && fontFamily !is androidx.compose.ui.text.font.f_2) {
                if (fontFamily !is androidx.compose.ui.text.font.v_2) {
                    platformResult = null
                } else {
                    // Variant 10 asks the platform for a sans-serif typeface by weight directly.
                    // Other variants map the weight to a named family.
                    val typeface = when (platform.variant) {
                        10 -> PlatformFontHolder.createWithWeight("sans-serif", fontWeight, fontStyle)
                        else -> {
                            // The bucket is the weight divided by 100. For example, 300 gives 3
                            // and "sans-serif-light", 500 gives "sans-serif-medium", 900 gives
                            // "sans-serif-black", and 650 or 1100 give "sans-serif".
                            val bucket = fontWeight.a_3 / 100
                            val familyName = if (bucket >= 0 && bucket < 2) {
                                "sans-serif-thin"
                            } else if (2 <= bucket && bucket < 4) {
                                "sans-serif-light"
                            } else if (bucket != 4) {
                                if (bucket == 5) {
                                    "sans-serif-medium"
                                } else if ((6 > bucket || bucket >= 8) && (8 <= bucket && bucket < 11)) {
                                    "sans-serif-black"
                                } else {
                                    "sans-serif"
                                }
                            } else {
                                "sans-serif"
                            }
                            var named: Typeface? = null
                            if (familyName.length != 0) {
                                val candidate = PlatformFontHolder.createNamed(familyName, fontWeight, fontStyle)
                                // Only keep the named family if the platform did not fall back to the default.
                                if (candidate != Typeface.create(Typeface.DEFAULT, FontStyles.typefaceStyle(fontStyle, fontWeight)) &&
                                    candidate != PlatformFontHolder.createNamed(null, fontWeight, fontStyle)
                                ) {
                                    named = candidate
                                }
                            }
                            // Falls back to the plain sans-serif family when the named one was
                            // dropped.
                            named ?: PlatformFontHolder.createNamed("sans-serif", fontWeight, fontStyle)
                        }
                    }
                    platformResult = androidx.compose.ui.text.font.B_2(typeface, true)
                }
            } else {
                val typeface = when (platform.variant) {
                    10 -> PlatformFontHolder.createWithWeight(null, fontWeight, fontStyle)
                    else -> PlatformFontHolder.createNamed(null, fontWeight, fontStyle)
                }
                platformResult = androidx.compose.ui.text.font.B_2(typeface, true)
            }
            if (platformResult == null) {
                // Reached only for families that are neither null, f_2 nor v_2 and that the family
                // match did not resolve.
                throw IllegalStateException("Could not load font")
            }
            result = platformResult
        }
        return result
    }

    /**
     * Stores or removes a font result in the shared cache map, keyed by the request, under the
     * cache's lock. Results whose a() is true are stored and all others are evicted, so a later
     * lookup does not return them.
     */
    private fun updateFontCache(update: Any?): Any? {
        val cache = first as androidx.compose.foundation.text.input.internal.p_2
        val request = second as androidx.compose.ui.text.font.z_2
        val result = update as androidx.compose.ui.text.font.C_2
        synchronized(cache.a as kotlin.reflect.jvm.internal.impl.builtins.l_2) {
            if (result.a()) {
                (cache.b as CacheMap).put(request, result) as androidx.compose.ui.text.font.C_2?
            } else {
                (cache.b as CacheMap).remove(request) as androidx.compose.ui.text.font.C_2?
            }
        }
        return Unit
    }
}
