/*
 * Packs many small no-argument callbacks into one class. Each instance holds three untyped
 * captured values and a switchId, and invoke casts the captures to the types that branch expects
 * and runs only that branch. The order of id0, id1 and id2 must match what the chosen branch
 * reads, or the casts throw ClassCastException. The branches cover Compose scrolling, layout and
 * drawer handling, a WorkManager progress write, a clipboard copy, and navigation and chat
 * callbacks. Branches 13 and 14 do the same steps with differently typed click handlers.
 */
package layout

import B1.w0_2
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.gestures.z1_2
import androidx.compose.material3.C3_2
import androidx.compose.material3.G3
import androidx.compose.material3.O0_2
import androidx.compose.material3.b2_2
import androidx.compose.material3.c2_2
import androidx.compose.runtime.J0_2
import androidx.compose.runtime.N0_2
import androidx.compose.runtime.a0_2
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.d0_2
import androidx.compose.ui.node.v0_2
import androidx.lifecycle.Z_2
import androidx.work.G_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.v_2
import androidx.work.x_2
import app.chat.state.ChatUiState
import com.valrino.designsystem.component.mobile.FocusStateUpdate
import com.valrino.feature.home.model.HomeUiState
import com.valrino.feature.home.viewmodel.DismissRatingCoroutine
import com.valrino.feature.home.viewmodel.HomeViewModel
import com.valrino.feature.splash.model.SplashUiState
import com.valrino.navigation.FollowNavigation
import java.util.UUID
import kotlinx.coroutines.u_2
import kotlinx.coroutines.w_2
import app.navgraph.NavActionLambda
import navigation.AppNavController
import app.ui.state.ReferralState
import app.error.ContextHelpers

/**
 * Implements () -> Any?, so an instance can be passed wherever a zero-argument function is
 * expected. Any switchId outside 0 to 15 falls through to the final else branch.
 */
class InputFocusLambda(
    val id0: Any?,
    val id1: Any?,
    val id2: Any?,
    val switchId: Int,
) : () -> Any? {

    /**
     * Builds the branch-7 callback; the marker argument is accepted but not stored.
     */
    constructor(
        composition: androidx.compose.runtime.s_2,
        changeList: SpanList,
        parentRef: J0_2,
        marker: a0_2,
    ) : this(composition, changeList, parentRef, 7)

    /**
     * The result depends on the branch: a combined list for 0, true for 5, null for 8 on success,
     * a callee's result for 2, 3, 4 and 15, and Unit elsewhere.
     */
    override fun invoke(): Any? = when (switchId) {
        0 -> {
            val itemInfo = id0 as androidx.compose.runtime.a_2?
            val state = id1 as N0_2
            val inner = id2 as ParentLayoutInfo
            if (itemInfo != null) {
                // Passes the gap between state.c for the item and the current state.t to state.a;
                // for example, c = 120 and t = 40 passes 80.
                val distanceTop = state.c(itemInfo) - state.t
                state.a(distanceTop)
            }
            val currentPage = state.t
            val currentMap = m9.g.i(state, null, currentPage, null)
            val currentPageKey = (H7.r_2.J0(currentMap) as T.b_2?)?.a
            val scopesBefore = inner.scopesFor(currentPageKey)
            // Only a non-null page key with at least one scope takes the rebuilding path; a null
            // key or an empty scope list passes scopesBefore through untouched.
            val finalScopes = if (currentPageKey == null || scopesBefore.isEmpty()) {
                scopesBefore
            } else {
                H7.r_2.z0(scopesBefore)
                val others = H7.r_2.u0(scopesBefore as Iterable<*>)
                val titlesScope = a.a_2.J(T.b_2(null, currentPageKey)) as Collection<*>
                H7.r_2.P0(others as Iterable<*>, titlesScope)
            }
            // The chosen scope list is combined with the entries of currentMap, and that combined
            // value is what this branch returns.
            val scopesAfter = H7.r_2.P0(finalScopes as Iterable<*>, currentMap as Collection<*>)
            scopesAfter
        }

        1 -> {
            val thiz = id0 as androidx.compose.foundation.gestures.h_2
            val drainChannel = id1 as z1_2
            val initialValue = id2 as androidx.compose.foundation.gestures.c_2

            val queue = thiz.s
            // Resume queued requests from the tail until one fails the C0 check.
            while (true) {
                val requests = queue.b as androidx.compose.runtime.collection.b_2
                var size = requests.c
                // An empty vector ends the loop, so an empty queue goes straight to the u check.
                if (size == 0) {
                    break
                }
                if (size == 0) {
                    throw NoSuchElementException("MutableVector is empty.")
                }
                size--
                val bounds = (requests.a_3[size] as androidx.compose.foundation.gestures.e_2).a.invoke() as U.c_2?
                if (bounds != null && !thiz.C0(bounds, thiz.w)) {
                    break
                }
                // The tail is removed with l(c - 1) before its continuation is resumed with Unit,
                // so each pass shrinks the vector by one.
                val pending = queue.b as androidx.compose.runtime.collection.b_2
                (pending.l(pending.c - 1) as androidx.compose.foundation.gestures.e_2).b.resumeWith(Unit)
            }
            // The u flag is cleared only when B0 yields bounds that pass C0; null bounds leave it
            // set.
            if (thiz.u) {
                val bounds = thiz.B0()
                if (bounds != null && thiz.C0(bounds, thiz.w)) {
                    thiz.u = false
                }
            }
            // The result of A0 is stored into the channel's e field only after the queue has been
            // drained.
            drainChannel.e = androidx.compose.foundation.gestures.h_2.A0(thiz, initialValue)
            Unit
        }

        2 -> {
            val firstVisibleItemScrollOffset = id0 as androidx.compose.runtime.F_2
            val state = id1 as androidx.compose.foundation.lazy.A_2
            val pinnedItems = id2 as androidx.compose.foundation.lazy.c_2

            // The slot is read from the scroll-offset state at invoke time, so l_2 always gets the
            // current value together with the pinned items.
            val slot = firstVisibleItemScrollOffset.value as androidx.compose.foundation.lazy.j
            val lineToPoint = w0_2(state.e.f.value as Y7.d_2, slot)
            androidx.compose.foundation.lazy.l_2(state, slot, pinnedItems, lineToPoint)
        }

        3 -> {
            // Both state holders are read when the callback runs, not when it is built. The page
            // index lambda's result is narrowed with toInt, so 3.9 becomes 3.
            val pagerItemProvider: c1_2 = id0 as d0_2
            val unboundedKey: c1_2 = id1 as d0_2
            val pageIndex = id2 as () -> Any?
            androidx.compose.foundation.pager.q_2(
                pagerItemProvider.value as T7.p_2,
                unboundedKey.value as Function1<*, *>,
                (pageIndex.invoke() as Number).toInt()
            )
        }

        4 -> {
            val requester = id0 as androidx.compose.foundation.relocation.j
            val tmpRectCache = id1 as v0_2
            val viewportOffsetLayoutCoords = id2 as androidx.compose.ui.relocation.b_2

            // If A0 returns null, the let block is skipped and the branch returns null without
            // reading requester.o.
            val targetRect = androidx.compose.foundation.relocation.j.A0(
                requester,
                tmpRectCache,
                viewportOffsetLayoutCoords
            )
            targetRect?.let { i ->
                val currentBounds = requester.o
                // A w equal to 0L is reported through z.a_2.c with a message saying the parents
                // are not placed yet.
                if (t0.l_2.a(currentBounds.w, 0L)) {
                    z.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                val topLeft = currentBounds.E0(i, currentBounds.w)
                // Flip the sign bit of both packed coordinates.
                i.h(topLeft xor -0x7FFFFFFF80000000L)
            }
        }

        5 -> {
            val navDrawerState = id0 as b2_2
            val coroutineScope = id1 as u_2
            val gesturesEnabled = id2 as b2_2
            // The drawer's d.d predicate decides whether Expanded is allowed. Only then is an O0_2
            // block for gesturesEnabled handed to w_2.y on coroutineScope, and the branch returns
            // true either way.
            if (navDrawerState.d.d
                    .invoke(c2_2.Expanded) as Boolean) {
                w_2.y(
                    coroutineScope,
                    null,
                    null,
                    O0_2(gesturesEnabled, null),
                    3
                )
            }
            true
        }

        6 -> {
            val drawerState = id0 as C3_2
            val coroutineScope = id1 as u_2
            val shouldAnimate = id2 as d0_2
            drawerState as G3
            // Only when b() is true is the x_2 block handed to w_2.y. shouldAnimate is reset to
            // false as soon as w_2.y returns.
            if (drawerState.b()) {
                w_2.y(
                    coroutineScope,
                    null,
                    null,
                    androidx.compose.material3.internal.x_2(drawerState, null),
                    3
                )
                shouldAnimate.setValue(false)
            }
            Unit
        }

        7 -> {
            val thiz1 = id0 as androidx.compose.runtime.s_2
            val changeList = id1 as SpanList
            val parentRef = id2 as J0_2

            // Runs thiz1.C(null, null) with the composer temporarily redirected: spanList becomes
            // changeList, G becomes parentRef, o and v are cleared, and enabled is forced to
            // false.
            val composer = thiz1.M
            val previousRoot = composer.spanList
            // Nested finally blocks restore each field in reverse order. Even if C throws,
            // spanList, enabled, G, o and v end up as they were before the call.
            try {
                composer.spanList = changeList
                val currentComposer = thiz1.G
                val invalidations = thiz1.o
                val conditionalScopes = thiz1.v
                // C runs with o and v set to null. The saved references are written back
                // afterwards, so anything C stores in those fields is discarded.
                thiz1.o = null
                thiz1.v = null
                try {
                    thiz1.G = parentRef
                    val wasEnabled = composer.enabled
                    try {
                        composer.enabled = false
                        thiz1.C(null, null)
                    } finally {
                        composer.enabled = wasEnabled
                    }
                } finally {
                    thiz1.G = currentComposer
                    thiz1.o = invalidations
                    thiz1.v = conditionalScopes
                }
            } finally {
                composer.spanList = previousRoot
            }
            Unit
        }

        8 -> {
            val store = id0 as v_2
            val eventId = id1 as UUID
            val data = id2 as androidx.work.j
            // The string form of the id is used for the spec lookup, the progress row and the log
            // message alike.
            val workSpecIdStr = eventId.toString()
            val TAG = v_2.c
            x_2.e()
                .a(TAG, "Updating progress for $eventId ($data)")
            val workDatabase: WorkDatabase = store.a
            // c(), v() and r() bracket the database work. v() runs only after the lookup and the
            // write succeed, while r() runs on every path through the finally block.
            workDatabase.c()
            try {
                // A missing spec throws IllegalStateException, which the catch block logs and
                // rethrows.
                val spec: WorkSpec = workDatabase.D()
                    .getWorkSpec(workSpecIdStr)
                    ?: throw IllegalStateException(
                        ("Calls to setProgressAsync() must complete before a ListenableWorker" +
                                " signals completion of work by returning an instance of " +
                                "Result."))
                // Progress is written only for RUNNING work. Any other state is logged with h and
                // nothing is stored, yet v() still runs and the branch returns null.
                if (spec.state == G_2.RUNNING)
                    workDatabase.C()
                        .insert(WorkProgress(workSpecIdStr, data))
                else
                    x_2.e()
                        .h(
                            TAG,
                            "Ignoring setProgressAsync(...). " + "WorkSpec ($workSpecIdStr) is not" +
                                    " in a RUNNING state.")
                workDatabase.v()
                null
            } catch (throwable: Throwable) {
                x_2.e()
                    .d(TAG, "Error updating Worker progress", throwable)
                throw throwable
            } finally {
                workDatabase.r()
            }
        }

        9 -> {
            val localScope = id0 as u_2
            val localValue = id1 as d0_2
            val focused = id2 as d0_2
            // localValue is set to true before the FocusStateUpdate block is handed to w_2.y, so
            // readers see the change at once. The block receives both focused and localValue.
            localValue.setValue(true)
            w_2.y(
                localScope,
                null,
                null,
                FocusStateUpdate(
                    focused,
                    localValue,
                    null
                ),
                3
            )
            Unit
        }

        10 -> {
            val onDismiss = id0 as () -> Any?
            val context = id1 as Context
            val state = id2 as ReferralState
            // onDismiss runs first. Then a link built from state.userId is placed on the primary
            // clipboard as plain text under the label "label".
            onDismiss.invoke()
            val referralLink = "https://www.sportsapp.example/profile?ref=${state.userId}"
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", referralLink)
            clipboard.setPrimaryClip(clip)
            Unit
        }

        11 -> {
            val state = id0 as ChatUiState
            val showEmoteInbox = id1 as () -> Any?
            val setEmotePickerVisible = id2 as (Boolean) -> Any?
            if (!state.isEmotePickerVisible)
                showEmoteInbox.invoke()
            else
                setEmotePickerVisible.invoke(false)
            Unit
        }

        12 -> {
            val uiState = id0 as SplashUiState
            val onNavigateToTv = id1 as (String) -> Any?
            val onOpenStore = id2 as (String) -> Any?
            val updateInfo = uiState.update
            // A non-empty fileUrl wins. A null update, or a null or empty fileUrl, falls back to
            // storeUrl, with an empty string when that is missing too. For example, fileUrl "" and
            // storeUrl "s" calls onOpenStore("s").
            if (!updateInfo?.fileUrl.isNullOrEmpty()) {
                onNavigateToTv.invoke(uiState.update?.fileUrl ?: "")
            } else {
                onOpenStore.invoke(uiState.update?.storeUrl ?: "")
            }
            Unit
        }

        13 -> {
            val mainNavController = id0 as AppNavController
            val nestedNavController = id1 as AppNavController
            val onItemClick = id2 as NavActionLambda
            // Refresh requests go to both controllers before onItemClick runs.
            FollowNavigation.requestRefresh(mainNavController)
            FollowNavigation.requestRefreshForRoute(nestedNavController)
            onItemClick.invoke()
            Unit
        }

        14 -> {
            val mainNavController = id0 as AppNavController
            val nestedNavController = id1 as AppNavController
            val onItemClick = id2 as () -> Any?
            FollowNavigation.requestRefresh(mainNavController)
            FollowNavigation.requestRefreshForRoute(nestedNavController)
            onItemClick.invoke()
            Unit
        }

        15 -> {
            val applyingDrafts = id0 as b9.f_2
            val editingReply = id1 as b9.o_2
            val uploadingFile = id2 as b9.a_2
            // b must be non-null here; a null throws NullPointerException before the caption or
            // the file is read.
            val chatDialogs = applyingDrafts.b!!
            val caption = editingReply.a()
            val photoUrl = uploadingFile.h.d
            chatDialogs.f(photoUrl, caption)
        }

        else -> {
            // Reached for switchId 16 and any other unlisted value. It opens the rating store link
            // first, then hands DismissRatingCoroutine for vm to w_2.y on Z_2.g(vm).
            val context = id0 as Context
            val uiState = id1 as HomeUiState
            val vm = id2 as HomeViewModel
            ContextHelpers.openLink(context, uiState.rating.storeLink)
            w_2.y(
                Z_2.g(vm),
                null,
                null,
                DismissRatingCoroutine(vm, null),
                3
            )
            Unit
        }
    }
}
