/*
 * Bundles many unrelated one-argument callbacks into one Function1 class. Each instance stores up
 * to three captured values plus switchIndex, and invoke casts those values and its argument to
 * whatever the chosen branch expects. The branches build navigation destinations, fill lazy lists,
 * route UI and chat events, and register lifecycle, back-press and destination listeners,
 * returning an object that holds the registration. Others draw text and a label cutout, and handle
 * scroll deltas, fling velocity, pointer selection and hardware-key text editing. Longer branches
 * live in private helpers that invoke reaches by index, and the secondary constructors place their
 * arguments in the slots each of those branches reads.
 */
package app.navgraph

import A.s0_2
import actions.ActionLambda
import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.compose.foundation.gestures.R0_2
import androidx.compose.foundation.gestures.z1_2
import androidx.compose.foundation.text.L0_2
import androidx.compose.foundation.text.X_2
import androidx.compose.foundation.text.r0_2
import androidx.compose.foundation.text.selection.k0_2
import androidx.compose.foundation.text.selection.n0_2
import androidx.compose.foundation.text.selection.o0_2
import androidx.compose.foundation.text.selection.p0_2
import androidx.compose.foundation.text.selection.q0
import androidx.compose.foundation.text.y0_2
import androidx.compose.foundation.text.z0_2
import androidx.compose.material3.B0_2
import androidx.compose.material3.C3_2
import androidx.compose.material3.E2_2
import androidx.compose.material3.I0_2
import androidx.compose.material3.b2_2
import androidx.compose.material3.internal.L_2
import androidx.compose.material3.internal.e0
import androidx.compose.material3.internal.f0
import androidx.compose.material3.t1_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.h0_2
import androidx.compose.ui.input.pointer.S_2
import androidx.compose.ui.input.pointer.y_2
import androidx.compose.ui.layout.Z_2
import androidx.compose.ui.layout.j0_2
import androidx.compose.ui.layout.z_2
import androidx.compose.ui.node.O_2
import androidx.compose.ui.platform.O1_2
import androidx.compose.ui.platform.P0_2
import androidx.compose.ui.platform.Y0_2
import androidx.compose.ui.text.input.G_2
import androidx.lifecycle.x_2
import callbacks.MenuItemCallback
import chatevents.ChatEvent
import chatevents.HideKeyboard
import chatevents.ShowSnackbar
import com.norbevex.sport.ui.main.DestinationChangedListener
import com.norbevex.sport.ui.main.MobileActivity
import com.valrino.designsystem.component.mobile.LazyListItems
import com.valrino.designsystem.component.mobile.ListItemContent
import com.valrino.designsystem.component.mobile.ProfileScreenContent
import com.valrino.domain.user.model.Team
import com.valrino.domain.video.model.Video
import com.valrino.domain.video.model.VideosData
import com.valrino.feature.chat.ui.ChatComposableSingletons
import com.valrino.feature.chat.ui.SnackbarEventHandler
import com.valrino.feature.player.ui.mobile.controls.ControlsState
import com.valrino.navigation.AccountScreenContent
import com.valrino.navigation.LoginNavigation
import com.valrino.navigation.LoginTransition
import com.valrino.navigation.ScreenTransitions
import com.valrino.navigation.screen.Screen
import com.google.android.gms.internal.measurement.T1_2
import effects.DisposeLambda
import effects.IconContentLambda
import app.ui.compose.F_2
import app.ui.compose.N_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.w_2
import listitems.IndexedKeyLambda
import listitems.ListElementLambda
import listitems.ListItemLambda
import listitems.MoreButtonLambda
import listitems.VideosDataLambda
import uievents.CloseEvent
import app.ui.state.ErrorMessage
import uievents.NavigationEvent
import app.ui.state.UiEvent
import v2.C_2

/**
 * Single-argument callback whose behaviour is selected by [switchIndex];
 * [first], [second] and [third] hold the captured values of the selected case.
 */
@Suppress("UNCHECKED_CAST")
class ComposeActionLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val switchIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * Maps the scrolling logic, job and scroll scope into first, second and third with index 5,
     * which is the slot order that the scroll branch of invoke casts back.
     */
    constructor(
        scrollingLogic: androidx.compose.foundation.gestures.h_2,
        flingBehavior: z1_2,
        job: b0_2,
        scrollScope: R0_2,
    ) : this(scrollingLogic, job, scrollScope, 5)

    /**
     * Reorders the arguments so the two nav controllers land in first and second and the activity
     * in third, matching what addDestinationListener reads for index 22.
     */
    constructor(
        mobileActivity: MobileActivity,
        navController: C_2,
        secondaryNavController: C_2,
    ) : this(navController, secondaryNavController, mobileActivity, 22)

    /**
     * Puts the Function0 action in the third slot whatever index is passed; handleUiEvent, branch
     * 0, branch 15 and the final else branch all read a Function0 from third.
     */
    constructor(
        first: Any?,
        action: Function0<Unit>,
        second: Any?,
        switchIndex: Int,
    ) : this(first, second, action, switchIndex)

    /**
     * Fills a context-menu builder: a separator, then Cut, Copy, Paste, Select All and, from API
     * 26, Autofill, each added only when its own test passes, then a second separator. Cut, Copy
     * and Paste wrap their o0_2, p0_2 and q0 work in an ActionLambda on the captured coroutine
     * scope. Select All and Autofill pass n0_2 objects directly. Labels are resolved against the
     * captured Context's resources.
     */
    private fun buildTextFieldContextMenu(p1: Any?): Any? {
        val selectionManager = first as k0_2
        val coroutineScope = second as kotlinx.coroutines.u_2
        val context = third as Context
        val builder = p1 as F.a_2
        val items = builder.a
        val menuItems = builder.a
        val separator = G.f_2.b
        items.g(separator)

        val cut = r0_2.Cut
        // Cut needs N_2.c to return false for the current selection value and the boolean state l
        // to be true; the same l also gates Paste and Autofill below.
        val canCut = !N_2.c(selectionManager.m().b) && (selectionManager.l.value as Boolean)
        val cutAction = ActionLambda(coroutineScope, o0_2(selectionManager, null))
        val cutResources = context.resources
        val cutItem = L0_2(3, cutAction, null)
        if (canCut) {
            menuItems.g(G.d_2(cut.b(), cut.c(cutResources), cut.a(), cutItem))
        }

        val copy = r0_2.Copy
        // Copy only checks N_2.c on the selection, so unlike Cut it is offered whatever l holds.
        val selectionCollapsed = N_2.c(selectionManager.m().b)
        val copyAction = ActionLambda(coroutineScope, p0_2(selectionManager, null))
        val copyResources = context.resources
        val copyItem = L0_2(3, copyAction, null)
        if (!selectionCollapsed) {
            menuItems.g(G.d_2(copy.b(), copy.c(copyResources), copy.a(), copyItem))
        }

        val paste = r0_2.Paste
        // Paste is offered only for an editable field whose clipboard holds text.
        val canPaste = if (selectionManager.l.value as Boolean) {
            val clipEntry = selectionManager.w.value as P0_2?
            clipEntry != null && clipEntry.a.description.hasMimeType("text/*")
        } else {
            false
        }
        val pasteAction = ActionLambda(coroutineScope, q0(selectionManager, null))
        val pasteResources = context.resources
        val pasteItem = L0_2(3, pasteAction, null)
        if (canPaste) {
            menuItems.g(G.d_2(paste.b(), paste.c(pasteResources), paste.a(), pasteItem))
        }

        val selectAll = r0_2.SelectAll
        // Select All shows while N_2.d of the selection differs from the text length. For text of
        // length 5, a value of 5 hides the entry and 3 shows it. Its item also receives n0_2 with
        // index 0 as a third argument, where the other items pass null.
        val canSelectAll = N_2.d(selectionManager.m().b) != selectionManager.m().a.b.length
        val selectAllEnabled = n0_2(selectionManager, 0)
        val selectAllAction = n0_2(selectionManager, 1)
        val selectAllResources = context.resources
        val selectAllItem = L0_2(3, selectAllAction, selectAllEnabled)
        if (canSelectAll) {
            menuItems.g(G.d_2(selectAll.b(), selectAll.c(selectAllResources), selectAll.a(), selectAllItem))
        }

        // Autofill exists only on API 26 and above. It is offered when l is true and N_2.c holds
        // for the selection, the opposite selection test from the one Cut and Copy use.
        if (Build.VERSION.SDK_INT >= 26) {
            val autofill = r0_2.Autofill
            val canAutofill = (selectionManager.l.value as Boolean) && N_2.c(selectionManager.m().b)
            val autofillAction = n0_2(selectionManager, 2)
            val autofillResources = context.resources
            val autofillItem = L0_2(3, autofillAction, null)
            if (canAutofill) {
                menuItems.g(G.d_2(autofill.b(), autofill.c(autofillResources), autofill.a(), autofillItem))
            }
        }
        // items and menuItems both read builder.a, so the closing separator goes into the same
        // list as the opening one.
        menuItems.g(separator)
        return Unit
    }

    /**
     * Draws the content with a rectangular hole where the label sits. With a positive label width,
     * the label span is widened on each side by t1_2.a converted through P and clamped to the
     * canvas. That span is clipped out before drawing, and a zero or negative width draws the
     * content unclipped.
     */
    private fun drawLabelCutout(p1: Any?): Any? {
        val labelSize = first as f0
        val paddingValues = second as s0_2
        val alignment = third as androidx.compose.ui.f_2
        val contentScope = p1 as V.c_2
        val size = (labelSize.get() as U.e_2).a
        // The label size is a packed Long: the width is the float stored in the upper 32 bits and
        // the height the float stored in the lower 32 bits.
        val labelWidth = Float.fromBits((size shr 32).toInt())
        if (labelWidth > 0.0f) {
            val horizontalPadding = t1_2.a
            val drawScope = contentScope as O_2
            val paddingPx = drawScope.P(horizontalPadding)
            val canvasScope = drawScope.a
            val startPadding = drawScope.P(paddingValues.c(drawScope.layoutDirection))
            val endPadding = drawScope.P(paddingValues.b(drawScope.layoutDirection))
            // Aligns the rounded label width within the canvas width left after both paddings,
            // then shifts the result by the start padding. For example, if the alignment returns
            // 40 and the start padding is 16, labelStart is 56.
            val labelStart = alignment.a(
                labelWidth.roundToInt(),
                (Float.fromBits((canvasScope.b.K() shr 32).toInt()) - startPadding - endPadding).roundToInt(),
                drawScope.layoutDirection
            ) + startPadding
            val divisor = 2f
            val halfWidth = labelWidth / divisor
            val labelCenter = labelStart + halfWidth
            // labelCenter minus halfWidth is just labelStart, so left is labelStart minus the
            // padding, clamped at 0. With labelStart 20, width 100 and padding 8, left is 12 and
            // right 128, and right is then clamped to the canvas width.
            val rawLeft = labelCenter - halfWidth - paddingPx
            val left = if (rawLeft < 0.0f) 0.0f else rawLeft
            val rawRight = labelCenter + halfWidth + paddingPx
            val canvasWidth = Float.fromBits((canvasScope.b.K() shr 32).toInt())
            val right = if (rawRight > canvasWidth) canvasWidth else rawRight
            val labelHeight = Float.fromBits((size and 0xffffffffL).toInt())
            // The hole runs vertically from minus half to plus half the label height, so it is
            // centred on y = 0 of the drawing area.
            val top = -labelHeight / divisor
            val bottom = labelHeight / divisor
            val drawContext = canvasScope.b
            // previousSize is read before the clip so the finally block can hand it to u_2.J even
            // when drawScope.a() throws inside the clipped region.
            val previousSize = drawContext.K()
            drawContext.B().f()
            // Clip out the label area while drawing the content.
            try {
                (drawContext.b as V2.j).n(left, top, right, bottom, 0)
                drawScope.a()
            } finally {
                androidx.compose.foundation.u_2.J(drawContext, previousSize)
            }
        } else {
            (contentScope as O_2).a()
        }
        return Unit
    }

    /**
     * Places the measured placeable along the node's orientation. When measureScope.M() is true,
     * the offset comes from node.o.d().d applied to node.o.h's value, otherwise from node.o.f().
     */
    private fun placeAnchoredContent(p1: Any?): Any? {
        val measureScope: androidx.compose.ui.layout.u_2 = first as Z_2
        val node = second as L_2
        val placeable = third as androidx.compose.ui.layout.k0_2
        val placementScope = p1 as j0_2
        val offset = if (measureScope.M()) {
            node.o.d().d(node.o.h.value)
        } else {
            node.o.f()
        }
        val orientation = node.q
        // A Horizontal orientation uses the offset for x and a Vertical one uses it for y, the
        // other axis staying 0. Any other value of q leaves both at 0.
        val x = if (orientation == androidx.compose.foundation.gestures.n0_2.Horizontal) offset else 0.0f
        val y = if (orientation != androidx.compose.foundation.gestures.n0_2.Vertical) 0.0f else offset
        // Flag a on the placement scope is true only around this single placement call and is
        // reset right after it.
        placementScope.a = true
        // Offsets are rounded with roundToInt, which rounds halves upward: 12.5f becomes 13 and
        // -12.5f becomes -12.
        placementScope.f(placeable, x.roundToInt(), y.roundToInt(), 0.0f)
        placementScope.a = false
        return Unit
    }

    /**
     * Builds a d_2 observer from the event and state and adds it to the lifecycle returned by
     * lifecycleOwner.i(). It returns a DisposeLambda with mode 10 holding the owner and that same
     * observer, so the caller gets the pair it needs to remove it later.
     */
    private fun observeLifecycle(p1: Any?): Any? {
        val lifecycleOwner = first as x_2
        val event = second as androidx.lifecycle.o_2
        val state = third as d0_2
        val observer = androidx.lifecycle.compose.d_2(0, event, state)
        lifecycleOwner.i().a(observer)
        return DisposeLambda(10, lifecycleOwner, observer)
    }

    /**
     * Adds the entry to the snapshot list before building the result, so the S.e_2 with mode 2 is
     * created over a list that already contains the entry.
     */
    private fun trackBackStackEntry(p1: Any?): Any? {
        val entries = first as androidx.compose.runtime.snapshots.r_2
        val entry = second as v2.i_2
        val navigator = third as androidx.navigation.compose.n_2
        entries.add(entry)
        return S.e_2(navigator, entry, entries, 2)
    }

    /**
     * Replaces painters in a coil state. A loading state gets the placeholder when one is given,
     * and an error state gets the fallback or error painter. Any other state, or an error with no
     * matching painter, is returned unchanged.
     */
    private fun transformPainterState(p1: Any?): Any? {
        val placeholder = first as androidx.compose.ui.graphics.painter.c_2?
        val fallback = second as androidx.compose.ui.graphics.painter.c_2?
        val error = third as androidx.compose.ui.graphics.painter.c_2?
        var state = p1 as coil.compose.h_2
        if (state is coil.compose.f_2) {
            var loading: coil.compose.f_2 = state
            if (placeholder != null) {
                loading = coil.compose.f_2(placeholder)
            }
            return loading
        }
        if (state is coil.compose.e_2) {
            val result = state.b
            // A missing request source uses the fallback painter, other failures the error painter.
            if (result.c is j3.l_2) {
                if (fallback != null) {
                    return coil.compose.e_2(fallback, result)
                }
            } else if (error != null) {
                state = coil.compose.e_2(error, result)
            }
        }
        return state
    }

    /**
     * Each call adds a new DestinationChangedListener to the activity's destinationListeners, so
     * invoking twice registers two listeners. The returned DisposeLambda with mode 13 holds the
     * activity and this particular listener.
     */
    private fun addDestinationListener(p1: Any?): Any? {
        val mobileActivity = third as MobileActivity
        val navController = first as C_2
        val secondaryNavController = second as C_2
        val listener = DestinationChangedListener(mobileActivity, navController, secondaryNavController)
        mobileActivity.destinationListeners.add(listener)
        return DisposeLambda(13, mobileActivity, listener)
    }

    /**
     * Emits one lazy item per option, passing null in the slot where buildTeamsRow and
     * buildChatRow pass a key factory. ListItemContent with mode 0 receives the controls state,
     * the options and the selected string.
     */
    private fun buildControlsRow(p1: Any?): Any? {
        val options = first as ImmutableList
        val selected = second as String?
        val controls = third as ControlsState
        val scope = p1 as androidx.compose.foundation.lazy.j
        val size = options.size
        val contentType = ListElementLambda(4, options, false)
        val itemContent = ListItemContent(0, controls, options, selected)
        scope.q(size, null, contentType, R.e_2(802480018, itemContent, true))
        return Unit
    }

    /**
     * Takes the height from the low 32 bits of the packed size returned by coordinates.l(). It
     * stores the height as a float in heightState and passes the same int through density.G into
     * heightDp. For a packed value of (100 shl 32) or 240, heightState receives 240f.
     */
    private fun onHeightMeasured(p1: Any?): Any? {
        val density = first as t0.c_2
        val heightState = second as androidx.compose.runtime.b0_2
        val heightDp = third as d0_2
        val coordinates = p1 as z_2
        val heightPx = (coordinates.l() and 0xffffffffL).toInt().toFloat()
        (heightState as h0_2).h(heightPx)
        val height = density.G((coordinates.l() and 0xffffffffL).toInt())
        heightDp.value = t0.f_2(height)
        return Unit
    }

    /**
     * Routes a UiEvent. ErrorMessage shows a short Toast (duration 0) with its message, CloseEvent
     * calls onClose and NavigationEvent calls navigate. Any other subtype throws
     * NoWhenBranchMatchedException.
     */
    private fun handleUiEvent(p1: Any?): Any? {
        val context = first as Context
        val onClose = third as Function0<Unit>
        val navigate = second as NavigationAction
        val event = p1 as UiEvent
        if (event is ErrorMessage) {
            Toast.makeText(context, event.message, 0).show()
        } else if (event is CloseEvent) {
            onClose.invoke()
        } else {
            if (event !is NavigationEvent) {
                throw NoWhenBranchMatchedException()
            }
            navigate.invoke()
        }
        return Unit
    }

    /**
     * Same shape as buildControlsRow, but ListElementLambda with mode 12 fills the key slot and
     * mode 13 the content-type slot. ListItemContent with mode 1 receives the click callback, the
     * teams and the selected team, which may be null.
     */
    private fun buildTeamsRow(p1: Any?): Any? {
        val teams = first as ImmutableList
        val selectedTeam = second as Team?
        val onTeamClick = third as Function1<Any?, Unit>
        val scope = p1 as androidx.compose.foundation.lazy.j
        val size = teams.size
        val key = ListElementLambda(12, teams)
        val contentType = ListElementLambda(13, teams, false)
        val itemContent = ListItemContent(1, onTeamClick, teams, selectedTeam)
        scope.q(size, key, contentType, R.e_2(802480018, itemContent, true))
        return Unit
    }

    /**
     * A ShowSnackbar event passes a SnackbarEventHandler over the host state and event to w_2.y on
     * the captured scope. HideKeyboard calls a() on the controller only when one exists, so a null
     * controller ignores it, and any other event throws.
     */
    private fun handleChatEvent(p1: Any?): Any? {
        val coroutineScope = first as kotlinx.coroutines.u_2
        val keyboardController = second as O1_2?
        val snackbarHostState = third as E2_2
        val event = p1 as ChatEvent
        if (event is ShowSnackbar) {
            w_2.y(coroutineScope, null, null, SnackbarEventHandler(snackbarHostState, event, null), 3)
        } else {
            if (event != HideKeyboard) {
                throw NoWhenBranchMatchedException()
            }
            if (keyboardController != null) {
                (keyboardController as Y0_2).a()
            }
        }
        return Unit
    }

    /**
     * Lays out chat items like buildTeamsRow, with key and content-type factories in modes 23 and
     * 24 and ListItemContent with mode 2 bound to the selected id.
     */
    private fun buildChatRow(p1: Any?): Any? {
        val items = first as ImmutableList
        val selectedId = second as String?
        val onItemClick = third as Function1<Any?, Unit>
        val scope = p1 as androidx.compose.foundation.lazy.j
        val size = items.size
        val key = ListElementLambda(23, items)
        val contentType = ListElementLambda(24, items, false)
        val itemContent = ListItemContent(2, onItemClick, items, selectedId)
        scope.q(size, key, contentType, R.e_2(802480018, itemContent, true))
        return Unit
    }

    /**
     * Dispatches on switchIndex, and each branch casts first, second, third and p1 to its own
     * types, so an instance built with a mismatched index fails with ClassCastException. Indexes 0
     * to 28 are listed explicitly; every other value runs the final else branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (switchIndex) {
            // Builds the account graph on the builder: a login destination, the Account screen and
            // the Profile screen. Account actions navigate with navController, while both login
            // actions and navigateToAccount use rootNavController.
            0 -> {
                val navController = first as C_2
                val onLogin = third as Function0<Unit>
                val rootNavController = second as C_2
                val builder = p1 as v2.A_2
                val navigateToProfileWeb = ProfileWebNavigationAction(
                    2, navController, AccountNavigation::class.java, "navigateToProfileWeb",
                    "navigateToProfileWeb(Landroidx/navigation/NavController;Ljava/lang/String;I)V", 1, 0
                )
                val navigateToAccountEdit = NavigationAction(
                    0, navController, AccountNavigation::class.java, "navigateToAccountEdit",
                    "navigateToAccountEdit(Landroidx/navigation/NavController;)V", 1, 5
                )
                val navigateToSetting = NavigationAction(
                    0, navController, AccountNavigation::class.java, "navigateToSetting",
                    "navigateToSetting(Landroidx/navigation/NavController;)V", 1, 6
                )
                val navigateToFollow = FollowDestinationAction(
                    0, navController, AccountNavigation::class.java, "navigateToFollow",
                    "navigateToFollow(Landroidx/navigation/NavController;Z)V", 1, 8
                )
                val navigateToReferral = NavigationAction(
                    0, navController, AccountNavigation::class.java, "navigateToReferral",
                    "navigateToReferral(Landroidx/navigation/NavController;)V", 1, 7
                )
                val navigateToFollowAdd = NavigationAction(
                    0, navController, AccountNavigation::class.java, "navigateToFollowAdd",
                    "navigateToFollowAdd(Landroidx/navigation/NavController;)V", 1, 8
                )
                // The login destination is registered before Account and Profile, with onLogin
                // wrapped in a LoginSuccessAction with mode 1 as its success callback.
                LoginNavigation.addLoginDestination(builder, LoginSuccessAction(1, onLogin), LoginTransition)
                val navigateToLogin = NavigationAction(
                    0, rootNavController, AccountNavigation::class.java, "navigateToLogin",
                    "navigateToLogin(Landroidx/navigation/NavController;)V", 1, 9
                )
                val accountContent = AccountScreenContent(
                    onLogin, navigateToLogin, navigateToAccountEdit, navigateToSetting, navigateToReferral,
                    navigateToFollow, navigateToFollowAdd, navigateToProfileWeb
                )
                val accountLambda = R.e_2(723333935, accountContent, true)
                val enter = ScreenTransitions.enter
                val exit = ScreenTransitions.exit
                // Account is registered with an empty deep-link list and the same enter and exit
                // pair passed twice.
                m1.d_2.t(builder, Screen.Account::class, emptyList<Any>(), enter, exit, enter, exit, accountLambda)
                val navigateToLoginFromProfile = NavigationAction(
                    0, rootNavController, AccountNavigation::class.java, "navigateToLogin",
                    "navigateToLogin(Landroidx/navigation/NavController;)V", 1, 10
                )
                val navigateToAccount = NavigationAction(
                    0, rootNavController, AccountNavigation::class.java, "navigateToAccount",
                    "navigateToAccount(Landroidx/navigation/NavController;)V", 1, 11
                )
                // Deep link that opens the profile screen.
                val deepLinkBuilder = v2.v_2()
                // b is assigned a non-null literal immediately before it is read, so the
                // IllegalStateException branch cannot run here. The pattern is then copied into
                // deepLinkBuilder.a and wrapped in a one-element list.
                deepLinkBuilder.b = "exampleapp://profile"
                val uriPattern = deepLinkBuilder.b
                    ?: throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                val deepLink = deepLinkBuilder.a
                deepLink.a = uriPattern
                val deepLinks = listOf(v2.t_2(deepLink.a))
                // The profile screen gets navigateToAccount plus a second navigateToLogin instance
                // that differs from the Account one only in its last constructor number.
                val profileContent = ProfileScreenContent(navigateToAccount, navigateToLoginFromProfile, 2)
                val profileLambda = R.e_2(1264924897, profileContent, true)
                m1.d_2.t(builder, Screen.Profile::class, deepLinks, enter, exit, enter, exit, profileLambda)
                return Unit
            }

            // For each section, emits a header item, up to maxItem videos and a more button only
            // when the section holds more than maxItem. With 8 videos and maxItem 5, that gives 5
            // items plus the button; with 3 videos and maxItem 5, 3 items and no button.
            1 -> {
                val sections = first as ImmutableList
                val onVideoClick = second as Function1<Any?, Unit>
                val onMoreClick = third as Function1<Any?, Unit>
                val scope = p1 as androidx.compose.foundation.lazy.j
                sections.forEachIndexed { index, section ->
                    val data = section as VideosData
                    val header = VideosDataLambda(data, 0)
                    LazyListItems.item(scope, R.e_2(-2130077141, header, true), 3)
                    val maxItem = data.maxItem
                    val list: List<Video> = data.list
                    // min keeps the end within the list size, but a negative maxItem would still
                    // make subList throw IndexOutOfBoundsException.
                    val visibleVideos = list.subList(0, min(list.size, maxItem))
                    val videoKey = VideosDataLambda(data, 1)
                    val size = visibleVideos.size
                    val key = IndexedKeyLambda(0, videoKey, visibleVideos)
                    val contentType = ListElementLambda(0, visibleVideos, false)
                    val itemContent = ListItemLambda(visibleVideos, onVideoClick, 0)
                    scope.q(size, key, contentType, R.e_2(2039820996, itemContent, true))
                    if (maxItem < list.size) {
                        // MoreButtonLambda gets onMoreClick together with the section's index from
                        // forEachIndexed, so the click receives which section it came from.
                        val moreButton = MoreButtonLambda(onMoreClick, index, 0)
                        androidx.compose.foundation.u_2.v(scope, R.e_2(-1433477762, moreButton, true), 3)
                    }
                }
                return Unit
            }

            // Registers registry under the key held in second. If holder.b already contains the
            // key, it throws IllegalArgumentException. Otherwise the key is removed from holder.a
            // and stored in holder.b with the registry, and an S.e_2 with mode 0 over holder, key
            // and registry is returned.
            2 -> {
                val holder = first as S.f_2
                val registry = third as S.k_2
                val registries = holder.b
                if (registries.b(second)) {
                    throw IllegalArgumentException("Key $second was used multiple times ")
                }
                holder.a.remove(second)
                registries.m(second, registry)
                return S.e_2(holder, second, registry, 0)
            }

            // Adds the callback to the dispatcher bound to lifecycleOwner and returns a c_2 with
            // mode 1 over the callback. Branch 4 is identical apart from the callback type and
            // mode 2.
            3 -> {
                val dispatcher = first as d.w_2
                val lifecycleOwner = second as x_2
                val callback = third as androidx.activity.compose.e_2
                dispatcher.a(lifecycleOwner, callback)
                return androidx.activity.compose.c_2(callback, 1)
            }

            4 -> {
                val dispatcher = first as d.w_2
                val lifecycleOwner = second as x_2
                val callback = third as androidx.activity.compose.m_2
                dispatcher.a(lifecycleOwner, callback)
                return androidx.activity.compose.c_2(callback, 2)
            }

            // Handles one scroll delta. It flips the sign when scrollingLogic.q is true, passes
            // the value through the scrollable state and the nested scope, and multiplies the
            // consumed amount by the same direction to restore the caller's sign.
            5 -> {
                val scrollingLogic = first as androidx.compose.foundation.gestures.h_2
                val job = second as b0_2
                val scrollScope = third as R0_2
                val delta = p1 as Float
                val direction = if (scrollingLogic.q) -1.0f else 1.0f
                val scaledDelta = direction * delta
                val scrollableState = scrollingLogic.p
                val offset = scrollableState.e(scrollableState.h(scaledDelta))
                val nestedScope = scrollScope.a
                val consumed = scrollableState.g(
                    scrollableState.e(nestedScope.c(nestedScope.k, offset, 1))
                ) * direction
                // Only magnitudes are compared. With a delta of 10 and 6 consumed, the job
                // receives a CancellationException; with 10 or more consumed it is left running.
                if (abs(consumed) < abs(delta)) {
                    val exception = CancellationException(
                        "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)"
                    )
                    exception.initCause(null)
                    job.c(exception)
                }
                return Unit
            }

            // Adds the pointer change to the tracker and reads one limit from z.e(), used for both
            // axes. It computes a velocity capped per axis, resets the trackers, and sends a
            // NaN-free velocity to draggable.u when that channel exists.
            6 -> {
                val velocityTracker = first as b0.e_2
                val yTracker = velocityTracker.b
                val xTracker = velocityTracker.a
                val pointerScope = second as y_2
                val draggable = third as androidx.compose.foundation.gestures.I
                n3.a_2.c(velocityTracker, p1 as androidx.compose.ui.input.pointer.v_2, 0L)
                val maxFlingVelocity = androidx.compose.ui.node.i_2.x(pointerScope as S_2).z.e()
                val maximumVelocity = kotlin.reflect.jvm.internal.impl.resolve.scopes.r_2.a(maxFlingVelocity, maxFlingVelocity)
                // A limit that is not above zero on either axis is passed to d0.a_2.b together
                // with the formatted velocity in the message.
                if (!(t0.q_2.b(maximumVelocity) > 0.0f) || !(t0.q_2.c(maximumVelocity) > 0.0f)) {
                    d0.a_2.b("maximumVelocity should be a positive value. You specified=" + t0.q_2.g(maximumVelocity))
                }
                val velocity = kotlin.reflect.jvm.internal.impl.resolve.scopes.r_2.a(
                    xTracker.b(t0.q_2.b(maximumVelocity)),
                    yTracker.b(t0.q_2.c(maximumVelocity))
                )
                // Clearing d and e on both axis trackers and c on the outer tracker leaves no
                // samples from this gesture for the next one. The reset happens even when u is
                // null and nothing is sent.
                xTracker.d.fill(null)
                xTracker.e = 0
                yTracker.d.fill(null)
                yTracker.e = 0
                velocityTracker.c = 0L
                val channel = draggable.u
                if (channel != null) {
                    // NaN is replaced by 0 on each axis independently, so (NaN, 120) becomes (0,
                    // 120).
                    val sanitizedVelocity = kotlin.reflect.jvm.internal.impl.resolve.scopes.r_2.a(
                        if (t0.q_2.b(velocity).isNaN()) 0.0f else t0.q_2.b(velocity),
                        if (!t0.q_2.c(velocity).isNaN()) t0.q_2.c(velocity) else 0.0f
                    )
                    channel.m(androidx.compose.foundation.gestures.r_2(sanitizedVelocity))
                }
                return Unit
            }

            // Stores every new value in textFieldValueState, but calls onValueChange only when the
            // text differs from the last text seen. A new value with unchanged text updates the
            // state silently, while going from abc to abcd calls back with abcd.
            7 -> {
                val onValueChange = first as Function1<Any?, Unit>
                val textFieldValueState = second as d0_2
                val lastTextValue = third as d0_2
                val newValue = p1 as androidx.compose.ui.text.input.A_2
                textFieldValueState.value = newValue
                val textUnchanged = (lastTextValue.value as String?) == newValue.a.b
                val text = newValue.a
                lastTextValue.value = text.b
                if (!textUnchanged) {
                    onValueChange.invoke(text.b)
                }
                return Unit
            }

            // Draws a text field in two parts. First comes at most one highlight: the selection
            // preview, else the deletion preview, else the value's own selection. Then the
            // paragraph is drawn, clipped to the layout size when needed.
            8 -> {
                val state = first as androidx.compose.foundation.text.f0
                val value = second as androidx.compose.ui.text.input.A_2
                val offsetMapping = third as androidx.compose.ui.text.input.u_2
                val drawScope = p1 as V.e_2
                val layoutResult = state.d()
                if (layoutResult != null) {
                    val canvas = drawScope.T().B()
                    val selectionPreview = (state.A.value as N_2).a
                    val deletionPreview = (state.B.value as N_2).a
                    val textLayoutResult = layoutResult.a
                    val highlightPaint = state.y
                    val highlightColor = state.z
                    if (!N_2.c(selectionPreview)) {
                        highlightPaint.e(highlightColor)
                        // Both ends go through offsetMapping.b before a path is requested from the
                        // layout, and a range that maps to equal offsets draws nothing.
                        val start = offsetMapping.b(N_2.f(selectionPreview))
                        val end = offsetMapping.b(N_2.e(selectionPreview))
                        if (start != end) {
                            canvas.e(textLayoutResult.i(start, end), highlightPaint)
                        }
                    } else if (!N_2.c(deletionPreview)) {
                        val textColor = textLayoutResult.a_3.b.b()
                        var color: androidx.compose.ui.graphics.t_2? = androidx.compose.ui.graphics.t_2(textColor)
                        // 16 is the unspecified color value.
                        if (textColor == 16L) {
                            color = null
                        }
                        // The deletion highlight uses the text color, or t_2.b when unspecified,
                        // with t_2.d of that color multiplied by 0.2f, so a value of 1.0 becomes
                        // 0.2.
                        val baseColor = if (color != null) color.a else androidx.compose.ui.graphics.t_2.b
                        highlightPaint.e(
                            androidx.compose.ui.graphics.t_2.b(
                                baseColor,
                                androidx.compose.ui.graphics.t_2.d(baseColor) * 0.2f
                            )
                        )
                        val start = offsetMapping.b(N_2.f(deletionPreview))
                        val end = offsetMapping.b(N_2.e(deletionPreview))
                        if (start != end) {
                            canvas.e(textLayoutResult.i(start, end), highlightPaint)
                        }
                    } else if (!N_2.c(value.b)) {
                        highlightPaint.e(highlightColor)
                        val selection = value.b
                        val start = offsetMapping.b(N_2.f(selection))
                        val end = offsetMapping.b(N_2.e(selection))
                        if (start != end) {
                            canvas.e(textLayoutResult.i(start, end), highlightPaint)
                        }
                    }
                    val hasVisualOverflow = textLayoutResult.d()
                    val paragraph = textLayoutResult.b
                    val layoutInput = textLayoutResult.a_3
                    // Clipping applies only when the layout reports overflow and layoutInput.f is
                    // not 3. canvas.r() in the finally block runs only in that case, matching the
                    // earlier canvas.f().
                    val clip = hasVisualOverflow && layoutInput.f != 3
                    if (clip) {
                        val layoutSize = textLayoutResult.c
                        // The layout size's int width and height halves are each converted to
                        // Float and their raw bits repacked, paired with 0L. A 200 by 40 size
                        // becomes the float pair 200f and 40f.
                        val bounds = a.a_2.c(
                            0L,
                            ((layoutSize shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
                                ((layoutSize and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
                        )
                        canvas.f()
                        canvas.k(bounds)
                    }
                    val spanStyle = layoutInput.b.a
                    val decoration = spanStyle.m
                    val foreground = spanStyle.a
                    // A null decoration, shadow or draw style falls back to s0.l_2.b, N_2.d or
                    // V.h_2.a respectively.
                    val textDecoration = decoration ?: s0.l_2.b
                    val shadow = spanStyle.n
                    val textShadow = shadow ?: androidx.compose.ui.graphics.N_2.d
                    val style = spanStyle.p
                    val drawStyle = style ?: V.h_2.a
                    try {
                        val brush = foreground.d()
                        val unspecified = s0.n_2.a
                        // A foreground with a brush draws through paragraph.j with foreground.a(),
                        // or 1.0f when foreground is the unspecified instance. Otherwise
                        // paragraph.i draws with foreground.b(), or t_2.b when unspecified.
                        if (brush != null) {
                            paragraph.j(
                                canvas, brush, if (foreground !== unspecified) foreground.a() else 1.0f,
                                textShadow, textDecoration, drawStyle
                            )
                        } else {
                            val color = if (foreground !== unspecified) {
                                foreground.b()
                            } else {
                                androidx.compose.ui.graphics.t_2.b
                            }
                            paragraph.i(canvas, color, textShadow, textDecoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.r()
                        }
                    }
                }
                return Unit
            }

            // Transforms ranges one element at a time. When the previous element equalled range
            // and the current one carries an F_2 with the same start and end, it is replaced by
            // spanStyle or a default F_2. replaceNext is rewritten after every element, so only
            // the element directly after a match can change.
            9 -> {
                val replaceNext = first as Ref.BooleanRef
                val range = second as j0.e_2
                val spanStyle = third as F_2?
                val current = p1 as j0.e_2
                val result: j0.e_2
                if (replaceNext.element) {
                    val item = current.a
                    val end = current.c
                    val start = current.b
                    if (item is F_2 && start == range.b && end == range.c) {
                        val style = spanStyle
                            ?: F_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                        result = j0.e_2(start, end, style)
                    } else {
                        result = current
                    }
                } else {
                    result = current
                }
                replaceNext.element = range == current
                return result
            }

            // Applies the command list through editProcessor and passes the new value to the
            // session in sessionRef when one is set. onValueChange is called afterwards whether or
            // not a session exists.
            10 -> {
                val editProcessor = first as G6.h_2
                val onValueChange = second as Function1<Any?, Unit>
                val sessionRef = third as Ref.ObjectRef<*>
                val commands = p1 as List<*>
                val session = sessionRef.element as G_2?
                val newValue = editProcessor.a(commands)
                if (session != null) {
                    session.a(null, newValue)
                }
                onValueChange.invoke(newValue)
                return Unit
            }

            // Maps the command ordinal through y0_2's switch table and runs one case. Cases 1 to 3
            // act on keyInput.b, cases 4 to 28 move the cursor or selection or send edit commands,
            // cases 29 to 44 repeat earlier moves and then call p(), and cases 46 and 47 walk the
            // undo and redo chains. A table value with no case throws.
            11 -> {
                val command = first as X_2
                val keyInput = second as z0_2
                val consumed = third as Ref.BooleanRef
                val preparation = p1 as androidx.compose.foundation.text.selection.X_2
                when (y0_2.`$SwitchMap$androidx$compose$foundation$text$X_2`[command.ordinal]) {
                    1 -> keyInput.b.d(false)
                    2 -> keyInput.b.o()
                    3 -> keyInput.b.f()
                    // Clears e.a and does nothing more on empty text. When N_2.c holds for
                    // selection f, i() runs; otherwise the cursor collapses to N_2.f of f when f()
                    // is true, else to N_2.e. Case 5 mirrors this with m() and the opposite ends.
                    4 -> {
                        preparation.e.a = null
                        if (preparation.g.b.length > 0) {
                            if (N_2.c(preparation.f)) {
                                preparation.i()
                            } else if (preparation.f()) {
                                val start = N_2.f(preparation.f)
                                preparation.q(start, start)
                            } else {
                                val end = N_2.e(preparation.f)
                                preparation.q(end, end)
                            }
                        }
                    }
                    5 -> {
                        preparation.e.a = null
                        if (preparation.g.b.length > 0) {
                            if (N_2.c(preparation.f)) {
                                preparation.m()
                            } else if (preparation.f()) {
                                val end = N_2.e(preparation.f)
                                preparation.q(end, end)
                            } else {
                                val start = N_2.f(preparation.f)
                                preparation.q(start, start)
                            }
                        }
                    }
                    // The inner clear and length test repeat the outer ones. The cursor jumps to
                    // e() when f() is true, else to d(), and a null result leaves it in place.
                    // Case 7 swaps e() and d().
                    6 -> {
                        val cache = preparation.e
                        cache.a = null
                        if (preparation.g.b.length > 0) {
                            if (preparation.f()) {
                                cache.a = null
                                if (preparation.g.b.length > 0) {
                                    val number = preparation.e()
                                    if (number != null) {
                                        val offset = number.toInt()
                                        preparation.q(offset, offset)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (preparation.g.b.length > 0) {
                                    val number = preparation.d()
                                    if (number != null) {
                                        val offset = number.toInt()
                                        preparation.q(offset, offset)
                                    }
                                }
                            }
                        }
                    }
                    7 -> {
                        val cache = preparation.e
                        cache.a = null
                        if (preparation.g.b.length > 0) {
                            if (preparation.f()) {
                                cache.a = null
                                if (preparation.g.b.length > 0) {
                                    val number = preparation.d()
                                    if (number != null) {
                                        val offset = number.toInt()
                                        preparation.q(offset, offset)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (preparation.g.b.length > 0) {
                                    val number = preparation.e()
                                    if (number != null) {
                                        val offset = number.toInt()
                                        preparation.q(offset, offset)
                                    }
                                }
                            }
                        }
                    }
                    8 -> preparation.l()
                    9 -> preparation.j()
                    // Moves the cursor to g(c, -1), or g(c, 1) in case 11, on non-empty text with
                    // a non-null layout c. Cases 12 and 13 do the same through h and i.
                    10 -> {
                        if (preparation.g.b.length > 0) {
                            val layout = preparation.c
                            if (layout != null) {
                                val offset = preparation.g(layout, -1)
                                preparation.q(offset, offset)
                            }
                        }
                    }
                    11 -> {
                        if (preparation.g.b.length > 0) {
                            val layout = preparation.c
                            if (layout != null) {
                                val offset = preparation.g(layout, 1)
                                preparation.q(offset, offset)
                            }
                        }
                    }
                    12 -> {
                        if (preparation.g.b.length > 0) {
                            val layoutState = preparation.i
                            if (layoutState != null) {
                                val offset = preparation.h(layoutState, -1)
                                preparation.q(offset, offset)
                            }
                        }
                    }
                    13 -> {
                        if (preparation.g.b.length > 0) {
                            val layoutState = preparation.i
                            if (layoutState != null) {
                                val offset = preparation.h(layoutState, 1)
                                preparation.q(offset, offset)
                            }
                        }
                    }
                    14 -> preparation.o()
                    15 -> preparation.n()
                    16 -> {
                        preparation.e.a = null
                        if (preparation.g.b.length > 0) {
                            if (preparation.f()) {
                                preparation.o()
                            } else {
                                preparation.n()
                            }
                        }
                    }
                    17 -> {
                        preparation.e.a = null
                        if (preparation.g.b.length > 0) {
                            if (preparation.f()) {
                                preparation.n()
                            } else {
                                preparation.o()
                            }
                        }
                    }
                    // Case 18 puts the cursor at 0 and case 19 at the text length, so 12 for a
                    // 12-character text; both do nothing on empty text.
                    18 -> {
                        preparation.e.a = null
                        if (preparation.g.b.length > 0) {
                            preparation.q(0, 0)
                        }
                    }
                    19 -> {
                        preparation.e.a = null
                        val text = preparation.g
                        if (text.b.length > 0) {
                            val length = text.b.length
                            preparation.q(length, length)
                        }
                    }
                    // Cases 20 to 25 ask preparation.a for commands built from h_2 kinds 2 to 7
                    // and send them to keyInput only when the result is non-null.
                    20 -> {
                        val commands = preparation.a(androidx.compose.foundation.text.h_2(2))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    21 -> {
                        val commands = preparation.a(androidx.compose.foundation.text.h_2(3))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    22 -> {
                        val commands = preparation.a(androidx.compose.foundation.text.h_2(4))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    23 -> {
                        val commands = preparation.a(androidx.compose.foundation.text.h_2(5))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    24 -> {
                        val commands = preparation.a(androidx.compose.foundation.text.h_2(6))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    25 -> {
                        val commands = preparation.a(androidx.compose.foundation.text.h_2(7))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    // Without keyInput.e, Enter commits a newline through keyInput.a. With it set,
                    // the result of running action l through imeAction decides whether the key
                    // counts as consumed.
                    26 -> {
                        if (!keyInput.e) {
                            keyInput.a(listOf(androidx.compose.ui.text.input.a_2("\n", 1)))
                        } else {
                            val imeAction = keyInput.a.x
                            val action = keyInput.l
                            consumed.element = imeAction.b.r.b(action)
                        }
                    }
                    // Tab follows the same split, but with e set the key is always reported as not
                    // consumed.
                    27 -> {
                        if (!keyInput.e) {
                            keyInput.a(listOf(androidx.compose.ui.text.input.a_2("\t", 1)))
                        } else {
                            consumed.element = false
                        }
                    }
                    // Selects the whole text as the range 0 to the length, such as (0, 12), and
                    // leaves empty text unchanged.
                    28 -> {
                        preparation.e.a = null
                        val text = preparation.g
                        if (text.b.length > 0) {
                            preparation.q(0, text.b.length)
                        }
                    }
                    // Cases 29 to 44 pair with cases 4 to 19 plus a final p(). Cases 29 and 30
                    // call i() and m() directly, without the clear, length and N_2.c checks that
                    // case 4 uses.
                    29 -> {
                        preparation.i()
                        preparation.p()
                    }
                    30 -> {
                        preparation.m()
                        preparation.p()
                    }
                    31 -> {
                        val cache = preparation.e
                        cache.a = null
                        if (preparation.g.b.length > 0) {
                            if (preparation.f()) {
                                cache.a = null
                                if (preparation.g.b.length > 0) {
                                    val number = preparation.e()
                                    if (number != null) {
                                        val offset = number.toInt()
                                        preparation.q(offset, offset)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (preparation.g.b.length > 0) {
                                    val number = preparation.d()
                                    if (number != null) {
                                        val offset = number.toInt()
                                        preparation.q(offset, offset)
                                    }
                                }
                            }
                        }
                        preparation.p()
                    }
                    32 -> {
                        val cache = preparation.e
                        cache.a = null
                        if (preparation.g.b.length > 0) {
                            if (preparation.f()) {
                                cache.a = null
                                if (preparation.g.b.length > 0) {
                                    val number = preparation.d()
                                    if (number != null) {
                                        val offset = number.toInt()
                                        preparation.q(offset, offset)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (preparation.g.b.length > 0) {
                                    val number = preparation.e()
                                    if (number != null) {
                                        val offset = number.toInt()
                                        preparation.q(offset, offset)
                                    }
                                }
                            }
                        }
                        preparation.p()
                    }
                    33 -> {
                        preparation.l()
                        preparation.p()
                    }
                    34 -> {
                        preparation.j()
                        preparation.p()
                    }
                    35 -> {
                        preparation.o()
                        preparation.p()
                    }
                    36 -> {
                        preparation.n()
                        preparation.p()
                    }
                    37 -> {
                        preparation.e.a = null
                        if (preparation.g.b.length > 0) {
                            if (preparation.f()) {
                                preparation.o()
                            } else {
                                preparation.n()
                            }
                        }
                        preparation.p()
                    }
                    38 -> {
                        preparation.e.a = null
                        if (preparation.g.b.length > 0) {
                            if (preparation.f()) {
                                preparation.n()
                            } else {
                                preparation.o()
                            }
                        }
                        preparation.p()
                    }
                    39 -> {
                        if (preparation.g.b.length > 0) {
                            val layout = preparation.c
                            if (layout != null) {
                                val offset = preparation.g(layout, -1)
                                preparation.q(offset, offset)
                            }
                        }
                        preparation.p()
                    }
                    40 -> {
                        if (preparation.g.b.length > 0) {
                            val layout = preparation.c
                            if (layout != null) {
                                val offset = preparation.g(layout, 1)
                                preparation.q(offset, offset)
                            }
                        }
                        preparation.p()
                    }
                    41 -> {
                        if (preparation.g.b.length > 0) {
                            val layoutState = preparation.i
                            if (layoutState != null) {
                                val offset = preparation.h(layoutState, -1)
                                preparation.q(offset, offset)
                            }
                        }
                        preparation.p()
                    }
                    42 -> {
                        if (preparation.g.b.length > 0) {
                            val layoutState = preparation.i
                            if (layoutState != null) {
                                val offset = preparation.h(layoutState, 1)
                                preparation.q(offset, offset)
                            }
                        }
                        preparation.p()
                    }
                    43 -> {
                        preparation.e.a = null
                        if (preparation.g.b.length > 0) {
                            preparation.q(0, 0)
                        }
                        preparation.p()
                    }
                    44 -> {
                        preparation.e.a = null
                        val text = preparation.g
                        if (text.b.length > 0) {
                            val length = text.b.length
                            preparation.q(length, length)
                        }
                        preparation.p()
                    }
                    // Collapses the cursor to the low 32 bits of the packed selection f on
                    // non-empty text, so (3 shl 32) or 9 gives a cursor at 9.
                    45 -> {
                        preparation.e.a = null
                        if (preparation.g.b.length > 0) {
                            val selection = preparation.f
                            val end = (selection and 0xffffffffL).toInt()
                            preparation.q(end, end)
                        }
                    }
                    46 -> {
                        // Undo: record the current value, then restore the previous one.
                        val undoManager = keyInput.h
                        if (undoManager != null) {
                            undoManager.a(
                                androidx.compose.ui.text.input.A_2.a(preparation.h, preparation.g, preparation.f, 4)
                            )
                        }
                        val manager = keyInput.h
                        if (manager != null) {
                            // With no older node under the head (previous is null), nothing is
                            // restored and the chain stays as undoManager.a left it.
                            val undoStack = manager.a
                            val previous = undoStack?.b as T1_2?
                            val restored: androidx.compose.ui.text.input.A_2?
                            if (undoStack != null && previous != null) {
                                // The head node moves to the redo chain, the node beneath becomes
                                // the head, and c drops by the moved text's length, so 20 becomes
                                // 15 for 5 characters. previous.c is then passed to keyInput.k.
                                manager.a = previous
                                manager.c -= (undoStack.c as androidx.compose.ui.text.input.A_2).a.b.length
                                val entry = undoStack.c as androidx.compose.ui.text.input.A_2
                                val redoStack = manager.b
                                manager.b = T1_2(redoStack, false, entry, 20)
                                restored = previous.c as androidx.compose.ui.text.input.A_2
                            } else {
                                restored = null
                            }
                            if (restored != null) {
                                keyInput.k.invoke(restored)
                            }
                        }
                    }
                    47 -> {
                        // Redo: move the next value back onto the undo stack.
                        val manager = keyInput.h
                        // Pops the head of redo chain b and pushes its value onto undo chain a. c
                        // grows by the value's text length, so 15 becomes 20 for 5 characters, and
                        // the value is passed to keyInput.k. An empty redo chain does nothing.
                        if (manager != null) {
                            val redoStack = manager.b
                            val restored: androidx.compose.ui.text.input.A_2?
                            if (redoStack != null) {
                                manager.b = redoStack.b as T1_2?
                                val entry = redoStack.c as androidx.compose.ui.text.input.A_2
                                val undoStack = manager.a
                                manager.a = T1_2(undoStack, false, entry, 20)
                                val storedLength = manager.c
                                manager.c = entry.a.b.length + storedLength
                                restored = redoStack.c as androidx.compose.ui.text.input.A_2
                            } else {
                                restored = null
                            }
                            if (restored != null) {
                                keyInput.k.invoke(restored)
                            }
                        }
                    }
                    48, 49 -> {
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            // Converts menu components into entries in order. G.d_2 becomes a labelled entry whose
            // icon exists only when c is non-zero, and G.h_2 is added only on API 28 and above
            // with a non-null context. G.f_2, whose instance buildTextFieldContextMenu uses as its
            // separator, adds y.b_2.a. Components of any other type are skipped.
            12 -> {
                val menuData = first as G.c_2
                val context = second as Context?
                val session = third as androidx.compose.foundation.text.contextmenu.provider.b_2
                val menuScope = p1 as y.e_2
                val components = menuData.a
                val size = (components as Collection<*>).size
                for (index in 0 until size) {
                    val component = (components as List<*>).get(index) as G.b_2
                    if (component is G.d_2) {
                        val label = androidx.compose.foundation.text.contextmenu.internal.n_2(component, 0)
                        val icon = if (component.c == 0) {
                            null
                        } else {
                            R.e_2(-1930700965, IconContentLambda(component, 5), true)
                        }
                        y.e_2.b(menuScope, label, icon, ActionLambda(17, component, session), 6)
                    } else if (component is G.h_2) {
                        if (Build.VERSION.SDK_INT >= 28) {
                            if (context != null) {
                                val actionIndex = component.c
                                val classification = component.b
                                // A negative index stands for the classification's own intent.
                                if (actionIndex < 0) {
                                    val label = androidx.compose.foundation.text.contextmenu.internal.n_2(classification, 1)
                                    val drawable = classification.icon
                                    val icon = if (drawable != null) {
                                        R.e_2(-1123224187, IconContentLambda(drawable, 6), true)
                                    } else {
                                        null
                                    }
                                    y.e_2.b(menuScope, label, icon, ActionLambda(18, context, classification), 6)
                                } else {
                                    // A non-negative index selects that entry of
                                    // classification.actions. Index 0 always gets an icon; later
                                    // indexes get one only when shouldShowIcon() is true.
                                    val action = classification.actions[actionIndex]
                                    val isPrimary = actionIndex == 0
                                    val label = androidx.compose.foundation.text.contextmenu.internal.n_2(action, 2)
                                    val icon = if (!isPrimary && !action.shouldShowIcon()) {
                                        null
                                    } else {
                                        R.e_2(-1261173016, IconContentLambda(action, 7), true)
                                    }
                                    y.e_2.b(menuScope, label, icon, MenuItemCallback(action, 29), 6)
                                }
                            }
                        }
                    } else if (component is G.f_2) {
                        menuScope.a.add(y.b_2.a)
                    }
                }
                return Unit
            }

            // Passes change.c and the density to selectionGestures.b. On true, the change is
            // consumed through a() and handled becomes true, and nothing here resets it to false
            // for later changes.
            13 -> {
                val selectionGestures = first as androidx.compose.foundation.text.selection.n_2
                val density = second as B1.c_2
                val handled = third as Ref.BooleanRef
                val change = p1 as androidx.compose.ui.input.pointer.v_2
                if (selectionGestures.b(change.c, density)) {
                    change.a()
                    handled.element = true
                }
                return Unit
            }

            14 -> return buildTextFieldContextMenu(p1)
            // Passes I0_2 over the sheet state and target value to w_2.y on the scope, then
            // attaches B0_2 with the sheet state and onDismiss to the result through g.
            15 -> {
                val coroutineScope = first as kotlinx.coroutines.u_2
                val sheetState = second as b2_2
                val onDismiss = third as Function0<Unit>
                val value = p1 as Float
                w_2.y(coroutineScope, null, null, I0_2(sheetState, value, null), 3)
                    .g(B0_2(sheetState, onDismiss, 1))
                return Unit
            }

            16 -> return drawLabelCutout(p1)
            // Sets the description on the semantics receiver with an ActionLambda of mode 23 over
            // the scope and tooltip state as its action.
            17 -> {
                val description = first as String
                val coroutineScope = second as kotlinx.coroutines.u_2
                val tooltipState = third as C3_2
                androidx.compose.ui.semantics.y_2.b(
                    p1 as androidx.compose.ui.semantics.A_2, description,
                    ActionLambda(23, coroutineScope, tooltipState)
                )
                return Unit
            }

            18 -> return placeAnchoredContent(p1)
            19 -> return observeLifecycle(p1)
            20 -> return trackBackStackEntry(p1)
            21 -> return transformPainterState(p1)
            22 -> return addDestinationListener(p1)
            23 -> return buildControlsRow(p1)
            24 -> return onHeightMeasured(p1)
            25 -> return handleUiEvent(p1)
            26 -> return buildTeamsRow(p1)
            27 -> return handleChatEvent(p1)
            28 -> return buildChatRow(p1)
            else -> {
                val list = first as ImmutableList
                val onAddClick = third as Function0<Unit>
                val onItemClick = second as Function1<Any?, Unit>
                val scope = p1 as androidx.compose.foundation.lazy.j
                if (list.size > 1) {
                    val addItem = e0(3, onAddClick)
                    androidx.compose.foundation.u_2.v(scope, R.e_2(635297134, addItem, true), 3)
                    androidx.compose.foundation.u_2.v(scope, ChatComposableSingletons.separatorItem, 3)
                }
                val size = list.size
                val key = ListElementLambda(27, list)
                val contentType = ListElementLambda(28, list, false)
                val itemContent = ListItemLambda(list, onItemClick, 4)
                scope.q(size, key, contentType, R.e_2(802480018, itemContent, true))
                return Unit
            }
        }
    }
}
