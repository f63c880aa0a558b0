/*
 * Holds three pieces of composable content behind one two-argument invoke. An integer kind chooses
 * the branch, and eight untyped slots change meaning with that kind. Each constructor fixes the
 * kind and fills the slots, and invoke casts them back to the types that constructor took, so a
 * slot is only valid under the kind that wrote it. Kinds 0 and 1 first test the incoming changed
 * flags and either build their content or call R. Kind 2 always calls TeamLineUpTab. Every branch
 * ends with B_2.a as its result.
 */
package com.norbevex.sport.ui.main

import G7.B_2
import androidx.compose.foundation.gestures.N0_2
import androidx.compose.foundation.lazy.A_2
import androidx.compose.material3.E2_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.d0_2
import androidx.work.I
import com.valrino.designsystem.component.mobile.MobileTopBarKt
import com.valrino.designsystem.model.TeamTabData
import com.valrino.domain.match.model.CoachInfo
import com.valrino.domain.match.model.TeamLineUp
import com.valrino.feature.chat.ui.UnaryFunctionReference
import com.valrino.feature.detail.model.DetailUiState
import com.valrino.feature.detail.model.TabData
import com.valrino.feature.detail.viewmodel.DetailViewModel
import com.valrino.navigation.screen.ScreenTitles
import common.ArgCallback
import common.Callback
import common.NavCallback
import common.ToggleCallback
import detail.DetailScreenKt
import kotlinx.collections.immutable.ImmutableList
import lineup.LineUpKt
import references.NoArgFunctionReference
import v2.C_2

/**
 * Composable content shared by the main top bar (kind 0), the detail screen (kind 1)
 * and the team line-up tab (kind 2); [kind] selects which one runs.
 */
class MainContentLambda : T7.n_2 {
    /**
     * Only the constructors set this, to 0, 1 or 2, and invoke treats any value other than 0 or 1
     * as kind 2.
     */
    @JvmField val kind: Int
    /**
     * first to eighth are shared slots whose contents depend on kind: for example, first holds the
     * MainActivity for kind 0 but the DetailViewModel for kind 1.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField val seventh: Any?
    @JvmField val eighth: Any?

    constructor(
        players: ImmutableList,
        teamTabData: TeamTabData,
        coachInfo: CoachInfo,
        teamLineUp: TeamLineUp,
        secondPlayers: ImmutableList,
        thirdPlayers: ImmutableList,
        modifier: androidx.compose.ui.q_2,
        onClick: T7.a_2,
        changed: Int,
    ) {
        // Slots follow parameter order here, so the kind-2 branch reads players from first through
        // onClick from eighth.
        kind = 2
        first = players
        second = teamTabData
        third = coachInfo
        fourth = teamLineUp
        fifth = secondPlayers
        sixth = thirdPlayers
        seventh = modifier
        eighth = onClick
    }

    /**
     * For every kind, o is cast to the composer and o1 to the Int flags. If a slot was filled
     * under a different kind, the first cast fails with a ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        return when (kind) {
            0 -> {
                val activity = first as MainActivity
                val navController = second as C_2
                val selectedDestinationId: c1_2 = third as d0_2
                val showBack: c1_2 = fourth as d0_2
                val firstState = fifth as d0_2
                val secondState = sixth as d0_2
                val thirdState = seventh as d0_2
                val composer = o as androidx.compose.runtime.n_2
                val changed = o1 as Int
                // False only when the two lowest bits of changed equal 2: changed 2 or 6 gives
                // false, while 0, 1, 3 or 7 gives true.
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as androidx.compose.runtime.s_2
                // O receives the low bit of changed and shouldCompose. When it returns false, the
                // top bar is not built and the else branch calls R instead.
                if (composerImpl.O(changed and 1, shouldCompose)) {
                    val destinationId = selectedDestinationId.value as String
                    // A destination id with no entry in titleResIds yields null through the
                    // nullable cast, so title stays null rather than throwing.
                    val titleRes = (ScreenTitles.titleResIds as Map<String, *>)[destinationId] as Int?
                    val title = if (titleRes != null) I.y(activity, titleRes) else null
                    val canGoBack = showBack.value as Boolean
                    // The back action exists only while showBack holds true. Otherwise
                    // MobileTopBar receives null for it.
                    val onBack = if (canGoBack) NavCallback(navController, 7) else null
                    // The three states reach MainTopBarActions, which R.f_2.f wraps together with
                    // composerImpl before it is passed to the top bar as its actions.
                    val actions: R.e_2 = R.f_2.f(
                        -2058797713,
                        MainTopBarActions(navController, firstState, secondState, thirdState, 0),
                        composerImpl,
                    )
                    MobileTopBarKt.MobileTopBar(
                        androidx.compose.ui.n_2.a, title, actions, onBack, null,
                        composerImpl, 384, 16,
                    )
                } else {
                    composerImpl.R()
                }
                // Each branch of invoke returns this same B_2.a value.
                B_2.a
            }
            1 -> {
                // Kind 1 keeps uiState in eighth and the state object in third, which is why these
                // casts do not follow slot order.
                val uiState = eighth as DetailUiState
                val viewModel = first as DetailViewModel
                val listState = second as A_2
                val callback = fourth as Callback
                val argCallback = fifth as ArgCallback
                val toggleCallback = sixth as ToggleCallback
                val sheetState = seventh as E2_2
                val state = third as d0_2
                val composer = o as androidx.compose.runtime.n_2
                val changed = o1 as Int
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as androidx.compose.runtime.s_2
                if (composerImpl.O(changed and 1, shouldCompose)) {
                    // selectedTab is read from uiState once per pass and handed to DetailScreen
                    // next to uiState itself.
                    val selectedTab: TabData = uiState.selectedTab
                    // Function references to the view model are remembered until the view model changes.
                    val moreClickChanged = composerImpl.i(viewModel)
                    var onMoreClick = composerImpl.L()
                    val empty: W_2 = androidx.compose.runtime.m_2.a
                    // A reference is rebuilt when i reports viewModel as changed or when L returns
                    // the sentinel m_2.a. Otherwise the value from L is reused. Each of the four
                    // blocks pairs one L read with at most one i0 write, and they run in the same
                    // order on every pass.
                    if (moreClickChanged || onMoreClick == empty) {
                        // The descriptor onMoreClick(I)V names a method that takes one Int and
                        // returns void, which fits the first argument 1 used for unary references.
                        val reference = UnaryFunctionReference(
                            1, viewModel, DetailViewModel::class.java, "onMoreClick",
                            "onMoreClick(I)V", 0, 20,
                        )
                        composerImpl.i0(reference)
                        onMoreClick = reference
                    }
                    val onMoreClickFunction = onMoreClick as Z7.g
                    val expandChanged = composerImpl.i(viewModel)
                    var onExpandDescription = composerImpl.L()
                    if (expandChanged || onExpandDescription == empty) {
                        // onExpandDescriptionClicked takes no arguments, so this reference gets 0
                        // as its first argument and the descriptor ()V.
                        val reference = NoArgFunctionReference(
                            0, viewModel, DetailViewModel::class.java,
                            "onExpandDescriptionClicked", "onExpandDescriptionClicked()V", 0, 15,
                        )
                        composerImpl.i0(reference)
                        onExpandDescription = reference
                    }
                    val onExpandDescriptionFunction = onExpandDescription as Z7.g
                    val tabChanged = composerImpl.i(viewModel)
                    var onChangeSelectedTab = composerImpl.L()
                    if (tabChanged || onChangeSelectedTab == empty) {
                        // The descriptor names a method that takes one TabData, so the stored
                        // value can be cast to the one-argument type below.
                        val reference = UnaryFunctionReference(
                            1, viewModel, DetailViewModel::class.java, "onChangeSelectedTab",
                            "onChangeSelectedTab(Lcom/valrino/feature/detail/model/TabData;)V", 0, 21,
                        )
                        composerImpl.i0(reference)
                        onChangeSelectedTab = reference
                    }
                    val onChangeSelectedTabFunction = onChangeSelectedTab as Z7.g
                    val backChanged = composerImpl.i(viewModel)
                    var onBackPress = composerImpl.L()
                    if (backChanged || onBackPress == empty) {
                        val reference = NoArgFunctionReference(
                            0, viewModel, DetailViewModel::class.java,
                            "onBackPress", "onBackPress()V", 0, 16,
                        )
                        composerImpl.i0(reference)
                        onBackPress = reference
                    }
                    val onBackPressFunction = onBackPress as Z7.g
                    // One-argument references are cast to T7.k_2 and no-argument ones to T7.a_2,
                    // matching the types DetailScreen declares for those positions.
                    val onChangeTab = onChangeSelectedTabFunction as T7.k_2
                    val onExpand = onExpandDescriptionFunction as T7.a_2
                    var onStateChange = composerImpl.L()
                    // Unlike the four references above, this value is guarded only by the sentinel
                    // check. It is built once from state and not rebuilt when viewModel changes.
                    if (onStateChange == empty) {
                        onStateChange = N0_2(state, 12)
                        composerImpl.i0(onStateChange)
                    }
                    // Arguments are positional: onMoreClick and onBackPress come after sheetState.
                    // Swapping two casts of the same type would compile but hand a callback to the
                    // wrong parameter.
                    DetailScreenKt.DetailScreen(
                        onChangeTab, selectedTab, listState, uiState, callback, argCallback, onExpand,
                        onStateChange as T7.k_2, toggleCallback, sheetState, onMoreClickFunction as T7.k_2,
                        onBackPressFunction as T7.a_2, null, composerImpl, 817889280,
                    )
                } else {
                    composerImpl.R()
                }
                B_2.a
            }
            else -> {
                // Kind 2 has no changed-flag test. o1 is never read, and TeamLineUpTab always
                // receives b_2.A(1) as its flags.
                val players = first as ImmutableList
                val teamTabData = second as TeamTabData
                val coachInfo = third as CoachInfo
                val teamLineUp = fourth as TeamLineUp
                val secondPlayers = fifth as ImmutableList
                val thirdPlayers = sixth as ImmutableList
                val modifier = seventh as androidx.compose.ui.q_2
                val onClick = eighth as T7.a_2
                val composer = o as androidx.compose.runtime.n_2
                LineUpKt.TeamLineUpTab(
                    players, teamTabData, coachInfo, teamLineUp, secondPlayers, thirdPlayers,
                    modifier, onClick, composer, androidx.compose.runtime.b_2.A(1),
                )
                B_2.a
            }
        }
    }

    constructor(
        onClick: T7.a_2,
        activity: MainActivity,
        navController: C_2,
        selectedDestinationId: d0_2,
        showBack: d0_2,
        firstState: d0_2,
        secondState: d0_2,
        thirdState: d0_2,
    ) {
        kind = 0
        eighth = onClick
        first = activity
        second = navController
        third = selectedDestinationId
        fourth = showBack
        fifth = firstState
        sixth = secondState
        seventh = thirdState
    }

    constructor(
        uiState: DetailUiState,
        viewModel: DetailViewModel,
        listState: A_2,
        callback: Callback,
        argCallback: ArgCallback,
        toggleCallback: ToggleCallback,
        sheetState: E2_2,
        state: d0_2,
    ) {
        kind = 1
        eighth = uiState
        first = viewModel
        second = listState
        fourth = callback
        fifth = argCallback
        sixth = toggleCallback
        seventh = sheetState
        third = state
    }
}
