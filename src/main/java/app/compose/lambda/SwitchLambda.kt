/*
 * Carries out many small callbacks from one class: the constructor's switchId picks a branch, the
 * two captured objects are cast to the types that branch expects, and the single call argument
 * supplies the per-call input. Many branches work out offsets from the captures and place a
 * captured child through the argument; others register listeners, interactions or animations; a
 * few navigate, open links or write a team row to the database. Register-style branches return a
 * DisposableResult that holds a tag number and the same two captures, and the other branches
 * return Unit or a built value. Each id has its own cast contract, so the constructor must pair
 * the id with capture objects of exactly the cast types, or the first cast throws
 * ClassCastException.
 */
package app.compose.lambda

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.compose.animation.core.F0_2
import androidx.compose.foundation.gestures.U0_2
import androidx.compose.foundation.gestures.z1_2
import androidx.compose.material3.u2_2
import androidx.compose.material3.v2_2
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.d0_2
import androidx.compose.ui.layout.j0_2
import androidx.compose.ui.layout.k0_2
import callbacks.NavControllerLambda
import com.valrino.core.model.Event
import com.valrino.data.chat.model.data.TeamDTO
import com.valrino.navigation.DetailsNavigation
import com.valrino.navigation.FollowNavigation
import com.valrino.navigation.ScreenTransitions
import com.valrino.navigation.TeamTagRoute
import com.valrino.navigation.screen.Screen
import kotlin.math.roundToInt

/**
 * One function object for many callbacks; its behaviour is fixed at construction by switchId and
 * the two captures, and it keeps no mutable state of its own.
 */
class SwitchLambda(
    @JvmField val switchId: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?
) : (Any?) -> Any? {

    /**
     * The unchecked casts are needed because captures and the argument arrive as Any?; a
     * mismatched caller fails at the cast, before any side effect.
     */
    @Suppress("UNCHECKED_CAST")
    private fun invokeInternal(obj: Any?): Any? {
        // Ids 0 to 28 have branches; any other value, including negatives, falls through to the
        // final else.
        return when (switchId) {
            // Both paths resolve x and y against the argument scope through l1.a0_2.b; rtlAware
            // only decides whether j0_2.j or the scope's own f call receives those offsets.
            0 -> {
                val layoutModifierImpl = firstCapture as OffsetNode
                val placeable = secondCapture as k0_2
                val measureScope = obj as j0_2
                if (layoutModifierImpl.rtlAware) {
                    j0_2.j(
                        measureScope, placeable,
                        l1.a0_2.b(layoutModifierImpl.x, measureScope),
                        l1.a0_2.b(layoutModifierImpl.y, measureScope)
                    )
                } else {
                    val offsetX = l1.a0_2.b(layoutModifierImpl.x, measureScope)
                    val offsetY = l1.a0_2.b(layoutModifierImpl.y, measureScope)
                    measureScope.f(
                        placeable,
                        offsetX,
                        offsetY,
                        0.0f
                    )
                }
                Unit
            }

            // The offset comes from invoking the captured lambda with the scope, so it is
            // recomputed on every call.
            1 -> {
                val offsetNode = firstCapture as OffsetPxNode
                val placeable2 = secondCapture as k0_2
                val measureScope2 = obj as j0_2
                // Packed offset: x in the high 32 bits, y in the low 32 bits
                val packedOffset = (offsetNode.offset.invoke(measureScope2) as t0.j).a
                if (offsetNode.rtlAware) {
                    j0_2.k(
                        measureScope2,
                        placeable2,
                        (packedOffset shr 32).toInt(),
                        (packedOffset and 0xffffffffL).toInt()
                    )
                } else {
                    // The non-RTL path passes null and 12 as extra arguments, which the RTL path
                    // through j0_2.k does not take.
                    j0_2.o(
                        measureScope2,
                        placeable2,
                        (packedOffset shr 32).toInt(),
                        (packedOffset and 0xffffffffL).toInt(),
                        null,
                        12
                    )
                }
                Unit
            }

            // The same shape as branch 0, using start and top, but the condition is inverted: the
            // scope's f call is used when rtlAware is false.
            2 -> {
                val paddingNode = firstCapture as PaddingNode
                val placeable3 = secondCapture as k0_2
                val measureScope3 = obj as j0_2
                if (!paddingNode.rtlAware) {
                    measureScope3.f(
                        placeable3,
                        l1.a0_2.b(paddingNode.start, measureScope3),
                        l1.a0_2.b(paddingNode.top, measureScope3),
                        0.0f
                    )
                } else {
                    j0_2.j(
                        measureScope3, placeable3,
                        l1.a0_2.b(paddingNode.start, measureScope3),
                        l1.a0_2.b(paddingNode.top, measureScope3)
                    )
                }
                Unit
            }

            // The holder is shared by every view that uses it, so the listener is installed only
            // on the first access and later calls just raise the count.
            3 -> {
                val insetsHolder = firstCapture as WindowInsetsHolder
                val view = secondCapture as View
                val insetsListener = insetsHolder.insetsListener
                // Example: with accessCount 0 the listener is attached and the count becomes 1;
                // the next call sees 1, skips setup and makes it 2.
                if (insetsHolder.accessCount == 0) {
                    androidx.core.view.H_2.a
                    androidx.core.view.z_2.i(view, insetsListener)
                    // requestApplyInsets is only sent to an attached view; a detached view is
                    // covered by the attach-state listener added next.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(insetsListener)
                    androidx.core.view.H_2.n(view, insetsListener)
                }
                // The increment runs on every call, so the count equals the number of accesses;
                // the returned tag 0 result keeps the holder and view together.
                insetsHolder.accessCount++
                DisposableResult(0, insetsHolder, view)
            }

            // The event is stored in the state before navigating, so the destination can read it
            // as soon as it opens.
            4 -> {
                val appNavController = firstCapture as v2.C_2
                val mutableState = secondCapture as d0_2<Any?>
                mutableState.value = obj as Event
                appNavController.b(TeamTagRoute(0), Screen.Main)
                Unit
            }

            // The argument is the link text; Uri.parse is used only to read the scheme and to
            // build the view intent.
            5 -> {
                val context = firstCapture as Context
                val appNavController = secondCapture as v2.C_2
                val uri = obj as String
                val parsedUri = Uri.parse(uri)
                try {
                    val intent = Intent(Intent.ACTION_VIEW, parsedUri)
                    // In-app links stay inside this app; everything else opens in a fresh task
                    if (parsedUri.scheme == "valrino") {
                        intent.setPackage(context.packageName)
                        appNavController.f()
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    } else {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, context.getString(2131886110), Toast.LENGTH_SHORT).show()
                }
                Unit
            }

            // Builds a graph: one fixed deep-link pattern is copied into the inner builder and
            // wrapped in a one-element list for the live-score destination.
            6 -> {
                val appNavController = firstCapture as v2.C_2
                val appNavController2 = secondCapture as v2.C_2
                val navGraphBuilder = obj as v2.A_2
                val navDeepLinkBuilder = v2.v_2()
                navDeepLinkBuilder.b = "https://www.sportsapp.example/livescore"
                // The elvis check throws IllegalStateException if the pattern is null when read
                // back.
                val uriPattern = navDeepLinkBuilder.b
                    ?: throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                val deepLinkBuilder = navDeepLinkBuilder.a
                deepLinkBuilder.a = uriPattern
                val deepLinks = listOf(v2.t_2(deepLinkBuilder.a))
                val enterTransition = ScreenTransitions.enterTransition
                val exitTransition = ScreenTransitions.exitTransition
                // The same enter and exit transitions are passed twice, once in each pair of
                // transition slots.
                m1.d_2.t(
                    navGraphBuilder,
                    Screen.LiveScore::class, deepLinks, enterTransition, exitTransition,
                    enterTransition,
                    exitTransition,
                    DetailsNavigation.detailsContent
                )
                // The follow destination is registered after the live-score one, using both
                // controllers, a NavControllerLambda with id 6 on the second controller and a
                // NoCaptureLambda with id 5.
                FollowNavigation.addFollowDestination(
                    navGraphBuilder,
                    appNavController,
                    appNavController2,
                    NavControllerLambda(appNavController2, 6),
                    NoCaptureLambda(5)
                )
                Unit
            }

            // Branch 7 never reads firstCapture; only the TeamDTO and the connection argument are
            // used.
            7 -> {
                val teamDTO = secondCapture as TeamDTO
                val sqLiteConnection = obj as L2.a_2
                // Upsert: insert first, fall back to an update when the row already exists
                try {
                    // Parameters are bound by 1-based position in column order, so the binding
                    // order must match the column list in the SQL text.
                    sqLiteConnection.n0("INSERT INTO `TeamDTO` (`room_id`,`team_name`,`team_id`,`time`) VALUES (?,?,?,?)")
                        .use { statement ->
                            statement.A(1, teamDTO.room)
                            statement.A(2, teamDTO.name)
                            statement.a(3, teamDTO.id)
                            statement.a(4, teamDTO.time)
                            statement.i0()
                        }
                } catch (e: SQLException) {
                    val message = e.message ?: throw e
                    // Example: a message of "UNIQUE constraint failed" matches case-insensitively
                    // and leads to the update, while "no such table" matches none of the three
                    // markers and is rethrown.
                    if (!message.contains("unique", ignoreCase = true) && !message.contains("2067")
                        && !message.contains("1555")
                    ) {
                        throw e
                    }
                    // The update matches on room_id, so room acts as the key; it is bound twice,
                    // at position 1 for the SET list and at position 5 for the WHERE clause.
                    sqLiteConnection.n0("UPDATE `TeamDTO` SET `room_id` = ?,`team_name` = ?,`team_id` = ?,`time` = ? WHERE `room_id` = ?")
                        .use { statement ->
                            statement.A(1, teamDTO.room)
                            statement.A(2, teamDTO.name)
                            statement.a(3, teamDTO.id)
                            statement.a(4, teamDTO.time)
                            statement.A(5, teamDTO.room)
                            statement.i0()
                        }
                    // The changes() count is stepped and read inside use, so the statement is
                    // closed afterwards; the count is not returned, since the branch ends with
                    // Unit.
                    sqLiteConnection.n0("SELECT changes()").use { statement ->
                        statement.i0()
                        statement.getLong(0)
                    }
                }
                Unit
            }

            // Removes any pending posts of the captured task from timerOwner.c; if none is queued,
            // removeCallbacks does nothing.
            8 -> {
                val timerOwner = firstCapture as N8.d_2
                val timerTask = secondCapture as B1.N_2
                timerOwner.c.removeCallbacks(timerTask)
                Unit
            }

            // The interaction is added first and the flag set to true afterwards; the tag 1 result
            // holds the same state and interaction.
            9 -> {
                val mutableState = firstCapture as androidx.compose.animation.core.K_2
                val interaction = secondCapture as androidx.compose.animation.core.H_2
                mutableState.a.b(interaction)
                mutableState.b.value = true
                DisposableResult(1, mutableState, interaction)
            }

            // UNDISPATCHED starts the coroutine right away in the calling thread, up to its first
            // suspension, before the launch call returns; the branch then returns a new E0_2.
            10 -> {
                val coroutineScope = firstCapture as kotlinx.coroutines.u_2
                val transition = secondCapture as F0_2
                kotlinx.coroutines.w_2.y(
                    coroutineScope,
                    null,
                    kotlinx.coroutines.v_2.UNDISPATCHED,
                    androidx.compose.animation.core.D0_2(transition, null),
                    1
                )
                androidx.compose.animation.core.E0_2()
            }

            // The child is appended to the parent's j list, and the tag 2 result holds both
            // transitions.
            11 -> {
                val transition = firstCapture as F0_2
                val childTransition = secondCapture as F0_2
                transition.j.add(childTransition)
                DisposableResult(2, transition, childTransition)
            }

            // Like branch 11, but the animation goes into the i list and the result carries tag 4.
            12 -> {
                val transition = firstCapture as F0_2
                val transitionAnimation = secondCapture as androidx.compose.animation.core.B0_2
                transition.i.add(transitionAnimation)
                DisposableResult(4, transition, transitionAnimation)
            }

            // No list is changed here; only a tag 3 result with the two captures is returned.
            13 -> {
                val transition = firstCapture as F0_2
                val deferredAnimation = secondCapture as androidx.compose.animation.core.y0_2
                DisposableResult(3, transition, deferredAnimation)
            }

            // drawScope.a() is called before drawing; the path and brush are then passed to
            // DrawUtils.drawPath with 0.0f, null and 60.
            14 -> {
                val path = firstCapture as androidx.compose.ui.graphics.j
                val brush = secondCapture as androidx.compose.ui.graphics.p_2
                val drawScope = obj as androidx.compose.ui.node.O_2
                drawScope.a()
                DrawUtils.drawPath(drawScope, path, brush, 0.0f, null, 60)
                Unit
            }

            // Same as branch 14, except that the path drawn is the outline's e field rather than a
            // captured path.
            15 -> {
                val outline = firstCapture as androidx.compose.ui.graphics.F_2
                val brush = secondCapture as androidx.compose.ui.graphics.p_2
                val drawScope = obj as androidx.compose.ui.node.O_2
                drawScope.a()
                DrawUtils.drawPath(drawScope, outline.e, brush, 0.0f, null, 60)
                Unit
            }

            // The captured source is cast to n_2 before c is called, so any other implementation
            // fails at the cast.
            16 -> {
                val interactionSource = firstCapture as androidx.compose.foundation.interaction.m_2
                val interaction = secondCapture as androidx.compose.foundation.interaction.k_2
                (interactionSource as androidx.compose.foundation.interaction.n_2).c(interaction)
                Unit
            }

            // Captures are in the order fixed by the secondary constructor: the modifier first,
            // the placeable second.
            17 -> {
                val placeable2 = secondCapture as k0_2
                val parentalScrollModifier = firstCapture as androidx.compose.foundation.y0_2
                val measureScope2 = obj as j0_2
                // Example: if x.d() returns 120 and A0() returns 1.0, the child moves to x = -120;
                // the vertical offset is always 0.
                val floatValue = -(parentalScrollModifier.x.d() as Number).toFloat()
                j0_2.o(
                    measureScope2,
                    placeable2,
                    (parentalScrollModifier.A0() * floatValue).roundToInt(),
                    0,
                    null,
                    12
                )
                Unit
            }

            // The request is added to the queue's b collection through k; nothing is returned but
            // Unit.
            18 -> {
                val requestQueue = firstCapture as V5.s1_2
                val request = secondCapture as androidx.compose.foundation.gestures.e_2
                (requestQueue.b as androidx.compose.runtime.collection.b_2).k(request)
                Unit
            }

            // The second argument to U.b_2.g is -1 when draggableNode.E is set and 1 otherwise,
            // the only effect E has here.
            19 -> {
                val sliderState = firstCapture as u2_2
                val draggableNode = secondCapture as androidx.compose.foundation.gestures.P_2
                val scaledDelta = U.b_2.g(
                    (obj as androidx.compose.foundation.gestures.p_2).a,
                    if (draggableNode.E) -1.0f else 1.0f
                )
                val orientation = draggableNode.A
                androidx.compose.foundation.gestures.L_2.a
                // Take the component along the drag orientation from the packed offset
                val delta = Float.fromBits(
                    if (orientation == androidx.compose.foundation.gestures.n0_2.Vertical) {
                        scaledDelta and 0xffffffffL
                    } else {
                        scaledDelta shr 32
                    }.toInt()
                )
                // Mode 0 hands the delta straight to the v2_2 state; any other mode converts it
                // through e and passes the result to u_2.u together with n.
                when (sliderState.a) {
                    0 -> (sliderState.b as v2_2).b(delta)
                    else -> {
                        val sliderDraggableState = sliderState.b as androidx.compose.material3.internal.u_2
                        androidx.compose.foundation.u_2.u(
                            sliderDraggableState.n,
                            sliderDraggableState.e(delta)
                        )
                    }
                }
                Unit
            }

            // The direction code is 1 for Horizontal and 2 otherwise, and it goes into U.b_2.a
            // with the drag value before the result is dispatched under 1.
            20 -> {
                val dragDispatcher = firstCapture as androidx.compose.foundation.gestures.R0_2
                val scrollableNode = secondCapture as U0_2
                val g = (obj as androidx.compose.foundation.gestures.p_2).a
                val a = if (scrollableNode.d == androidx.compose.foundation.gestures.n0_2.Horizontal) {
                    U.b_2.a(0.0f, 1, g)
                } else {
                    U.b_2.a(0.0f, 2, g)
                }
                dragDispatcher.a(1, a)
                Unit
            }

            // The pending amount is cleared before the consumer runs, so it is handed over once,
            // and anything added during the callback starts again from 0.
            21 -> {
                val scrollState = firstCapture as z1_2
                val consumer = secondCapture as (Float) -> Any?
                val f2 = scrollState.e
                scrollState.e = 0.0f
                consumer.invoke(f2)
                Unit
            }

            // Builds one (item index, slot span) pair per entry of the line: indices count up from
            // gridItemSpan.a, and each entry's slots start where the previous one ended.
            22 -> {
                val itemProvider = firstCapture as androidx.compose.foundation.lazy.grid.r_2
                val slotsProvider = secondCapture as M4.h_2
                val gridItemSpan = itemProvider.c(obj as Int)
                var integer = gridItemSpan.a
                val list = gridItemSpan.b
                val arrayList = ArrayList<Pair<Int, t0.a_2>>(list.size)
                val size = list.size
                var startSlot = 0
                // Example: with a start of 4 and spans [1, 2], the pairs are (4, a(0, 1)) and (5,
                // a(1, 2)), and startSlot ends at 3.
                for (index in 0 until size) {
                    val s = (list[index] as androidx.compose.foundation.lazy.grid.b_2).a.toInt()
                    arrayList.add(Pair(integer, t0.a_2(slotsProvider.a(startSlot, s))))
                    integer++
                    startSlot += s
                }
                arrayList
            }

            // The item is measured with its span from g, starting at slot 0, with 0 as the third
            // argument and the scope's d as the last.
            23 -> {
                val slotsProvider = firstCapture as M4.h_2
                val gridMeasureScope = secondCapture as androidx.compose.foundation.lazy.grid.j
                val intValue = obj as Int
                val layoutIntervalContent = slotsProvider.e as androidx.compose.foundation.lazy.grid.r_2
                layoutIntervalContent.f
                val span = layoutIntervalContent.g(intValue)
                gridMeasureScope.S0(
                    intValue,
                    slotsProvider.a(0, span),
                    0,
                    span,
                    gridMeasureScope.d
                )
            }

            // Calls i on the content's c with the raw second capture; the tag 5 result holds both
            // objects.
            24 -> {
                val itemIntervalContent = firstCapture as androidx.compose.foundation.lazy.layout.m0_2
                itemIntervalContent.c.i(secondCapture)
                DisposableResult(5, itemIntervalContent, secondCapture)
            }

            // Returns a new m0_2 built from the registry, the restored map and the holder; nothing
            // is stored here.
            25 -> {
                val stateRegistry = firstCapture as S.h_2
                val stateHolder = secondCapture as S.d_2
                val map = obj as Map<String, List<Any?>>
                androidx.compose.foundation.lazy.layout.m0_2(stateRegistry, map, stateHolder)
            }

            // The scope's a flag is true only while the placement runs and is set back to false
            // afterwards.
            26 -> {
                val mutableState: c1_2<*> = firstCapture as d0_2<*>
                val list = secondCapture as ArrayList<Any?>
                val measureScope = obj as j0_2
                val placement = androidx.compose.foundation.pager.s_2(list, 0)
                measureScope.a = true
                placement.invoke(measureScope)
                measureScope.a = false
                mutableState.value
                Unit
            }

            // The consumer is called only when the new value is not equal to the captured one, so
            // repeating the same value calls nothing.
            27 -> {
                val textFieldState = firstCapture as androidx.compose.ui.text.input.A_2
                val consumer = secondCapture as (Any?) -> Any?
                val newState = obj as androidx.compose.ui.text.input.A_2
                if (textFieldState != newState) {
                    consumer.invoke(newState)
                }
                Unit
            }

            // When m returns null, nothing is placed; an entry without an offset provider is
            // placed at packed offset 0L.
            28 -> {
                val measurables = firstCapture as List<*>
                val textNode = secondCapture as androidx.compose.foundation.text.i0_2
                val measureScope = obj as j0_2
                val sortedList = androidx.compose.foundation.text.b0_2.m(
                    measurables,
                    textNode.b as () -> Any?
                )
                if (sortedList != null) {
                    for (index in 0 until sortedList.size) {
                        val pair = sortedList[index] as Pair<*, *>
                        val placeable = pair.first as k0_2
                        val offsetProvider = pair.second as (() -> Any?)?
                        j0_2.h(
                            measureScope,
                            placeable,
                            if (offsetProvider != null) (offsetProvider.invoke() as t0.j).a else 0L
                        )
                    }
                }
                Unit
            }

            else -> {
                val mutableState = firstCapture as d0_2<*>
                val interactionSource = secondCapture as androidx.compose.foundation.interaction.m_2
                DisposableResult(6, mutableState, interactionSource)
            }
        }
    }

    /**
     * Entry point for callers that use this object as a one-argument function; it only forwards to
     * the branch dispatch.
     */
    override fun invoke(obj: Any?): Any? {
        return invokeInternal(obj)
    }

    /**
     * The parameter order is swapped on purpose: the placeable becomes secondCapture and the
     * modifier firstCapture, matching the casts in branch 17.
     */
    constructor(placeable: k0_2, parentalScrollModifier: androidx.compose.foundation.y0_2) : this(
        17,
        parentalScrollModifier,
        placeable
    )
}
