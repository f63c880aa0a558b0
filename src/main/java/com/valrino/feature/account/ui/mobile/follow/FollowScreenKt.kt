/*
 * Builds the UI for viewing followed teams and for adding teams to follow. FollowScreen and
 * FollowAddScreen are the entry points: each takes the passed view model or builds one from the
 * current owner, calls RegisterAsClarityTag, sets up a back callback, a refresh effect keyed on
 * refreshKey and a message handler built from the Context, then hands the view model's state to
 * content lambdas. FollowList chooses between EmptyFollowList and FollowedTeamsGrid, and
 * FollowAddContent keeps three stored holders (list visibility, selection visibility, current
 * team) that decide whether TeamsList, SelectableTeamsGrid and FollowBottomBar appear under
 * TeamChipsRow. Every function has the same shape: it packs per-parameter change bits into dirty,
 * lays out or calls R, then sets the d field of the s() result to an object built from its
 * arguments.
 */
@file:JvmName("FollowScreenKt")

package com.valrino.feature.account.ui.mobile.follow

import A.B_2
import A.z0_2
import A3.r_2
import H7.D_2
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.layout.V_2
import androidx.compose.foundation.y_2
import androidx.compose.material3.O1_2
import androidx.compose.material3.o_2
import androidx.compose.material3.r3
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.s_2
import androidx.compose.ui.graphics.z_2
import androidx.compose.ui.node.m_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.q_2
import androidx.compose.ui.text.font.t_2
import androidx.navigation.compose.p_2
import androidx.work.I
import coil.compose.w_2
import com.norbevex.common.model.State
import com.valrino.designsystem.component.mobile.G_2
import com.valrino.designsystem.component.mobile.L_2
import com.valrino.designsystem.component.mobile.T_2
import com.valrino.domain.user.model.Team
import com.valrino.feature.shared.model.ClarityDataKt
import com.onesignal.O0_2
import j0.F_2
import j0.O_2
import kotlinx.collections.immutable.ImmutableList

/**
 * Content handed to f_2.c by AddTeamButton; it is built once, when the file's class loads, from
 * C4.a_2(10) with the integer key and false given here.
 */
@JvmField
val addTeamButtonContent: R.e_2 = R.e_2(1430400945, C4.a_2(10), false)

/**
 * Built the same way from C4.a_2(11); FollowBottomBar passes it as the content of its button, with
 * 0x180000 (1572864) in that call's flag argument.
 */
@JvmField
val bottomBarButtonContent: R.e_2 = R.e_2(958989953, C4.a_2(11), false)

/**
 * Built from C4.a_2(12); FollowScreen passes it, together with the current State value, to d_2.b.
 */
@JvmField
val screenStateContent: R.e_2 = R.e_2(-1003679537, C4.a_2(12), false)

/**
 * Lays out a padded, rounded row holding the o_2.g element and a label, both tinted with theme
 * color g. composer is cast to s_2, so any other n_2 implementation fails with ClassCastException
 * here, as in every function below. dirty ORs changed with onClick's slot (4 when i(onClick) is
 * true, 2 otherwise) and 0x30 for the modifier slot; the layout always starts from n_2.a, and the
 * modifier argument is only forwarded to the restart object.
 */
fun FollowButton(changed: Int, onClick: T7.a_2, composer: n_2, modifier: q_2?) {
    val composerImpl = composer as s_2
    composerImpl.Z(364699280)
    val dirty = (if (composerImpl.i(onClick)) 4 else 2) or changed or 0x30
    val resultModifier: q_2?
    if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
        val colorsLocal = Z3.c_2.c
        val tint = (composerImpl.k(colorsLocal) as Y3.a_2).g
        val emptyModifier = androidx.compose.ui.n_2.a
        val outerPadding = androidx.compose.foundation.layout.a_2.l(emptyModifier, 4f)
        val cardColor = (composerImpl.k(colorsLocal) as Y3.a_2).m
        val cornerRadius = 12f
        // The chain wraps outerPadding (l with 4) in y_2.f with cardColor and a D.f_2 shape of 12,
        // then a_2.d with 1.0, then a_2.m with 16 and 12; cornerRadius also serves as the second
        // value given to m.
        val rowModifier = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.layout.a_2.d(
                y_2.f(outerPadding, cardColor, D.f_2.a(cornerRadius)),
                1.0f
            ),
            16f,
            cornerRadius
        )
        val alignment = androidx.compose.ui.c_2.n
        val measurePolicy = A.y_2.a(A.k_2.e, alignment, composerImpl, 54)
        // T_3 is a Long; XORing its upper 32 bits into the lower ones and truncating to Int gives
        // the same fold as Long.hashCode. That Int is the value written under m_2.g below. In
        // every layout block in this file the calls run in this order: b0, l or l0, x with m_2.f,
        // x with m_2.e, the key check, then x with m_2.d. Each b0 is matched by exactly one later
        // q(true).
        val keyHash = composerImpl.T_3
        val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.m()
        val materialized = androidx.compose.ui.a_2.c(composerImpl, rowModifier)
        val nodeFactory = m_2.b
        composerImpl.b0()
        // S decides between l(nodeFactory) and l0(). The same flag forces the key write below even
        // when the value from L() already equals the key.
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.l0()
        }
        androidx.compose.runtime.b_2.x(m_2.f, composerImpl, measurePolicy)
        androidx.compose.runtime.b_2.x(m_2.e, composerImpl, localMap)
        val setCompositeKey = m_2.g
        // The key write is skipped only when S is false and L() returns a value equal to
        // compositeKey.
        if (composerImpl.S || composerImpl.L() != compositeKey) {
            B_2.D(compositeKey, composerImpl, compositeKey, setCompositeKey)
        }
        androidx.compose.runtime.b_2.x(m_2.d, composerImpl, materialized)
        // The content comes from R.f_2.f wrapping k_2(tint). The flag argument keeps only
        // onClick's slot bits (dirty and 0xe) and adds 0x180000 for the content slot.
        o_2.g(
            onClick, null, false, null, null,
            R.f_2.f(670574716, k_2(tint), composerImpl),
            composerImpl, (dirty and 0xe) or 0x180000, 62
        )
        // The label text takes its color from tint and s0.k_2(3). Its style comes from typography
        // field l passed through O_2.a together with t_2.i.
        r3.b(
            L5.f_2.L(2131886538, composerImpl), null, tint, 0L, null, 0L, s0.k_2(3), 0L, 0, false, 0, 0, null,
            O_2.a((composerImpl.k(Z3.c_2.b) as Z3.a_2).l, 0L, 0L, t_2.i, null, 0L, 0L, null, null, 16777211),
            composerImpl, 0, 0, 130042
        )
        // Matches the b0 above. From this point the resolved modifier reported to the restart
        // object is n_2.a, not the argument.
        composerImpl.q(true)
        resultModifier = emptyModifier
    } else {
        composerImpl.R()
        resultModifier = modifier
    }
    // The restart object takes the resolved modifier and the original changed value, not dirty, so
    // the bits computed here are worked out again on the next call.
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = com.norbevex.sport.ui.main.c_2(onClick, resultModifier, changed, 4)
    }
}

/**
 * Draws one f_2.c button from the shared addTeamButtonContent. Unlike FollowButton, onClick's bit
 * is computed only when changed leaves slot 0 (mask 6) empty; otherwise changed's own bits stand.
 * The 0x30 forces the modifier slot in either case.
 */
fun AddTeamButton(changed: Int, onClick: T7.a_2, composer: n_2, modifier: q_2?) {
    val composerImpl = composer as s_2
    composerImpl.Z(-639921212)
    val dirty = (if ((changed and 6) == 0) (if (composerImpl.i(onClick)) 4 else 2) or changed else changed) or 0x30
    val resultModifier: q_2?
    if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
        val colorsLocal = Z3.c_2.c
        // The four color arguments are theme fields g, h, d and d, in that order. FollowBottomBar
        // builds its button colors from the same four fields.
        val buttonColors = androidx.compose.material3.t_2(
            (composerImpl.k(colorsLocal) as Y3.a_2).g,
            (composerImpl.k(colorsLocal) as Y3.a_2).h,
            (composerImpl.k(colorsLocal) as Y3.a_2).d,
            (composerImpl.k(colorsLocal) as Y3.a_2).d
        )
        resultModifier = androidx.compose.ui.n_2.a
        // The flag keeps onClick's slot (dirty and 0xe), forwards the modifier slot (dirty and
        // 0x70, always 0x30 here) and adds 0x180000 for the content slot.
        com.valrino.designsystem.component.mobile.f_2.c(
            onClick, resultModifier, false, 0.0f, buttonColors, null, addTeamButtonContent, composerImpl,
            (dirty and 0xe) or 0x180000 or (dirty and 0x70), 44
        )
    } else {
        composerImpl.R()
        resultModifier = modifier
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = b_2(onClick, resultModifier, changed, 1)
    }
}

/**
 * Composes the add-teams content: a chips row, a hint, an optional TeamsList, and an optional
 * selection grid with a bottom bar. Which optional parts appear is decided by two Boolean holders
 * kept inside this function, not by arguments. The holders are reached through the callbacks
 * handed to the chips row and the list.
 */
fun FollowAddContent(
    state: h4.f_2,
    onConfirmClick: T7.a_2,
    onFilterSelect: T7.k_2,
    onTeamSelect: T7.k_2,
    onSelectedTeamSelect: T7.k_2,
    onLoadMore: T7.a_2,
    modifier: q_2?,
    composer: n_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as s_2
    composerImpl.Z(-1245581673)
    // Each argument gets a three-bit slot, and a slot is computed only when the caller left it
    // zero in changed. The pairs are: state 4/2, onConfirmClick 32/16, onFilterSelect 256/128,
    // onTeamSelect 2048/1024, onSelectedTeamSelect 16384/8192 and onLoadMore 131072/65536. The
    // higher value of each pair means the g or i check returned true.
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onConfirmClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onFilterSelect)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(onTeamSelect)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.i(onSelectedTeamSelect)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.i(onLoadMore)) 131072 else 65536)
    }
    // Bit 0x40 of defaults means the modifier was omitted. The modifier slot is then forced to
    // 0x180000, and the body swaps in n_2.a. Otherwise the slot is 1048576 or 524288 depending on
    // g(modifier), unless changed already filled it.
    val modifierDefault = defaults and 0x40
    var resultModifier: q_2?
    if (modifierDefault != 0) {
        dirty = dirty or 0x180000
        resultModifier = modifier
    } else if ((0x180000 and changed) == 0) {
        resultModifier = modifier
        dirty = dirty or (if (composerImpl.g(modifier)) 1048576 else 524288)
    } else {
        resultModifier = modifier
    }
    // 0x92493 keeps bit 0 plus the lowest bit of each of the seven slots; 599186 is 0x92492, the
    // same bits without bit 0. Example: with changed 0, every check false and a modifier given,
    // the slots sum to 2+16+128+1024+8192+65536+524288 = 599186, so false is the second argument
    // to O.
    if (composerImpl.O(dirty and 1, (0x92493 and dirty) != 599186)) {
        val emptyModifier = androidx.compose.ui.n_2.a
        if (modifierDefault != 0) {
            resultModifier = emptyModifier
        }
        // Three holders are read back with L() in a fixed order. When a read returns the m_2.a
        // marker, a new holder is made with b_2.t and passed to i0. listVisible starts as true and
        // selectionVisible starts as false.
        var listVisibleStored = composerImpl.L()
        val empty = androidx.compose.runtime.m_2.a
        if (listVisibleStored === empty) {
            listVisibleStored = androidx.compose.runtime.b_2.t(true)
            composerImpl.i0(listVisibleStored)
        }
        val listVisible = listVisibleStored as d0_2
        var selectionVisibleStored = composerImpl.L()
        if (selectionVisibleStored === empty) {
            selectionVisibleStored = androidx.compose.runtime.b_2.t(false)
            composerImpl.i0(selectionVisibleStored)
        }
        val selectionVisible = selectionVisibleStored as d0_2
        var selectedTeamStored = composerImpl.L()
        if (selectedTeamStored === empty) {
            // Starts from the first team already marked as selected, if any
            val iterator = state.b.iterator()
            // The loop walks state.b and stops at the first Team whose selected flag is true; if
            // none is found, firstSelected ends up null. Example: for [A(false), B(true), C(true)]
            // the holder starts with B. Every element is cast to Team.
            var firstSelected: Any?
            do {
                if (!iterator.hasNext()) {
                    firstSelected = null
                    break
                }
                firstSelected = iterator.next()
            } while (!(firstSelected as Team).selected)
            selectedTeamStored = androidx.compose.runtime.b_2.t(firstSelected)
            composerImpl.i0(selectedTeamStored)
        }
        val selectedTeam = selectedTeamStored as d0_2
        // The column fills via d_2.b with 1.0 on the resolved modifier and paints theme color h
        // using z_2.a. Its children are spaced with A.k_2.g(32f), the same form that TeamChipsRow
        // uses with 8.
        val columnModifier = y_2.f(
            androidx.compose.foundation.layout.d_2.b(resultModifier, 1.0f),
            (composerImpl.k(Z3.c_2.c) as Y3.a_2).h,
            z_2.a
        )
        val measurePolicy = A.y_2.a(A.k_2.g(32f), androidx.compose.ui.c_2.m, composerImpl, 6)
        val keyHash = composerImpl.T_3
        val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.m()
        val materialized = androidx.compose.ui.a_2.c(composerImpl, columnModifier)
        val nodeFactory = m_2.b
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.l0()
        }
        androidx.compose.runtime.b_2.x(m_2.f, composerImpl, measurePolicy)
        androidx.compose.runtime.b_2.x(m_2.e, composerImpl, localMap)
        val setCompositeKey = m_2.g
        if (composerImpl.S || composerImpl.L() != compositeKey) {
            B_2.D(compositeKey, composerImpl, compositeKey, setCompositeKey)
        }
        androidx.compose.runtime.b_2.x(m_2.d, composerImpl, materialized)
        // While listVisible holds true the chips show state.b, otherwise state.c. currentTeam is
        // whatever the selectedTeam holder contains during this pass.
        val chipTeams = if (listVisible.value as Boolean) state.b else state.c
        val currentTeam = (selectedTeam.value as Team?)!!
        val teamSelectChanged = dirty and 0x1c00
        // 256 in the 0x380 slot is onFilterSelect's true value, and 2048 in the 0x1c00 slot is
        // onTeamSelect's. The callback captures those two callbacks plus the listVisible and
        // selectedTeam holders. The holders come from the stored slots above, so only the two
        // callback slots decide whether it is rebuilt.
        val chipsInvalid = ((dirty and 0x380) == 256) or (teamSelectChanged == 2048)
        var chipSelect = composerImpl.L()
        if (chipsInvalid || chipSelect === empty) {
            val callback = androidx.compose.animation.core.a_2(onFilterSelect, onTeamSelect, listVisible, selectedTeam, 9)
            composerImpl.i0(callback)
            chipSelect = callback
        }
        TeamChipsRow(currentTeam, chipTeams, chipSelect as T7.k_2, null, composerImpl, 0)
        FollowAddHint(null, composerImpl, 0)
        // Both branches make exactly one X call, each with its own key, and share the single
        // q(false) after the if. Any new branch must keep that one-to-one pairing.
        if (listVisible.value as Boolean) {
            composerImpl.X(-1120540454)
            val followedTeams = state.a
            // state.c passes through f6.b_2.M before reaching TeamsList, in the same way that
            // state.d reaches the grid below and state.a reaches FollowedTeamsGrid in FollowList.
            val allTeams = f6.b_2.M(state.c)
            // This callback captures onTeamSelect and all three holders, but only onTeamSelect's
            // slot (2048) is checked for a rebuild. The holders do not change identity between
            // passes.
            val listInvalid = teamSelectChanged == 2048
            var listSelect = composerImpl.L()
            if (listInvalid || listSelect === empty) {
                val callback = androidx.compose.animation.core.a_2(onTeamSelect, listVisible, selectionVisible, selectedTeam, 10)
                composerImpl.i0(callback)
                listSelect = callback
            }
            // (dirty shr 6) and 0x1c00 moves onLoadMore's slot from bits 16–18 down to TeamsList's
            // fourth slot. Example: 131072 shr 6 is 2048, which TeamsList treats as the true value
            // in its 0x1c00 check.
            TeamsList(
                followedTeams, allTeams, listSelect as T7.k_2, onLoadMore, B_2.G(emptyModifier), composerImpl,
                (dirty shr 6) and 0x1c00
            )
        } else {
            composerImpl.X(-1126509535)
        }
        composerImpl.q(false)
        // SelectableTeamsGrid and FollowBottomBar appear together only while selectionVisible
        // holds true. (dirty shr 9) and 0x70 maps onSelectedTeamSelect's slot onto the grid's
        // onSelect slot: 16384 shr 9 is 32, the value the grid tests for.
        if (selectionVisible.value as Boolean) {
            composerImpl.X(-1120034844)
            SelectableTeamsGrid(
                (dirty shr 9) and 0x70, f6.b_2.M(state.d), onSelectedTeamSelect, composerImpl,
                B_2.G(emptyModifier)
            )
            // The bottom bar's first argument is state.f, which both of its strings are formatted
            // with, and its second is the size of state.a. (dirty shl 3) and 0x380 moves
            // onConfirmClick's slot to the bar's onClick slot: 32 shl 3 is 256.
            val selectedCount = state.a.size
            FollowBottomBar(state.f, selectedCount, onConfirmClick, null, composerImpl, (dirty shl 3) and 0x380)
        } else {
            composerImpl.X(-1126509535)
        }
        composerImpl.q(false)
        // q(false) pairs with the selection branch's X call, and q(true) pairs with the column's
        // b0.
        composerImpl.q(true)
    } else {
        composerImpl.R()
    }
    val scope = composerImpl.s()
    if (scope != null) {
        // The restart object receives all six values, the resolved modifier, and the original
        // changed and defaults. When defaults still carries 0x40, the next call substitutes n_2.a
        // again.
        scope.d = coil.compose.a_2(
            state, onConfirmClick, onFilterSelect, onTeamSelect, onSelectedTeamSelect, onLoadMore,
            resultModifier, changed, defaults
        )
    }
}

/**
 * Shows one text from a string resource inside a card with a rounded shape of 16, horizontal
 * padding through n with 16, and inner padding 12 and 14. dirty always has bit 1 set (changed or
 * 6), so (dirty and 3) is 2 or 3, and the second argument to O is true exactly when bit 0 of
 * changed is set.
 */
fun FollowAddHint(modifier: q_2?, composer: n_2, changed: Int) {
    val composerImpl = composer as s_2
    composerImpl.Z(765427111)
    val dirty = changed or 6
    val resultModifier: q_2?
    if (composerImpl.O(dirty and 1, (dirty and 3) != 2)) {
        val horizontalPadding = 16f
        val emptyModifier = androidx.compose.ui.n_2.a
        val padded = androidx.compose.foundation.layout.a_2.n(emptyModifier, horizontalPadding, 0.0f, 2)
        val shape = D.f_2.a(horizontalPadding)
        val textModifier = androidx.compose.foundation.layout.a_2.m(
            y_2.f(padded, (composerImpl.k(Z3.c_2.c) as Y3.a_2).m, shape),
            12f,
            14f
        )
        // The style comes from typography field l with color Y3.b_2.g. The trailing 16777214 is
        // the mask that belongs to those two leading arguments.
        val textStyle = O_2.a(
            (composerImpl.k(Z3.c_2.b) as Z3.a_2).l, Y3.b_2.g, 0L, null, null, 0L, 0L, null, null, 16777214
        )
        r3.b(
            L5.f_2.L(2131886533, composerImpl), textModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            textStyle, composerImpl, 0, 0, 131068
        )
        resultModifier = emptyModifier
    } else {
        composerImpl.R()
        resultModifier = modifier
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = A.o_2(resultModifier, changed, 5)
    }
}

/**
 * Stacks EmptyFollowMessage above AddTeamButton in a column that fills through d_2.b with 1.0 and
 * is padded by l with 24. onClick is computed into slot 0 only when changed leaves that slot
 * empty. The button receives just that slot (dirty and 0xe) as its changed value.
 */
fun EmptyFollowList(changed: Int, onClick: T7.a_2, composer: n_2, modifier: q_2?) {
    val composerImpl = composer as s_2
    composerImpl.Z(-200997161)
    val dirty = (if ((changed and 6) == 0) (if (composerImpl.i(onClick)) 4 else 2) or changed else changed) or 0x30
    var resultModifier = modifier
    if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
        val emptyModifier = androidx.compose.ui.n_2.a
        val columnModifier = androidx.compose.foundation.layout.a_2.l(
            androidx.compose.foundation.layout.d_2.b(emptyModifier, 1.0f),
            24f
        )
        val alignment = androidx.compose.ui.c_2.n
        val measurePolicy = A.y_2.a(A.k_2.e, alignment, composerImpl, 54)
        val keyHash = composerImpl.T_3
        val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.m()
        val materialized = androidx.compose.ui.a_2.c(composerImpl, columnModifier)
        val nodeFactory = m_2.b
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.l0()
        }
        androidx.compose.runtime.b_2.x(m_2.f, composerImpl, measurePolicy)
        androidx.compose.runtime.b_2.x(m_2.e, composerImpl, localMap)
        val setCompositeKey = m_2.g
        if (composerImpl.S || composerImpl.L() != compositeKey) {
            B_2.D(compositeKey, composerImpl, compositeKey, setCompositeKey)
        }
        androidx.compose.runtime.b_2.x(m_2.d, composerImpl, materialized)
        EmptyFollowMessage(null, composerImpl, 0)
        AddTeamButton(dirty and 0xe, onClick, composerImpl, null)
        composerImpl.q(true)
        resultModifier = emptyModifier
    } else {
        composerImpl.R()
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = b_2(onClick, resultModifier, changed, 0)
    }
}

/**
 * Builds the add-teams screen. It resolves the view model and modifier, calls
 * RegisterAsClarityTag, and installs a back callback, a refresh effect and a message handler. It
 * then passes the view model's state and both navigation callbacks to O1_2.a through the T_2 and
 * h_2 lambdas.
 */
fun FollowAddScreen(
    refreshKey: Boolean?,
    onNavigationUp: T7.a_2,
    onNavigateToFollow: T7.a_2,
    modifier: q_2?,
    viewModel: com.valrino.feature.account.viewmodel.q_2?,
    composer: n_2,
    changed: Int
) {
    val composerImpl = composer as s_2
    composerImpl.Z(-412901830)
    // refreshKey, onNavigationUp and onNavigateToFollow fill slots 0–2 unconditionally. 0x2c00
    // sets the modifier slot to 3 (0xc00) and the viewModel slot to 1 (0x2000). The skip check
    // compares against 9362 (2+16+128+1024+8192). Since the forced bits always supply 1024 and
    // 8192, the result depends on the three computed slots and bit 0.
    val dirty = changed or (if (composerImpl.g(refreshKey)) 4 else 2) or
        (if (composerImpl.i(onNavigationUp)) 32 else 16) or
        (if (composerImpl.i(onNavigateToFollow)) 256 else 128) or 0x2c00
    val resultModifier: q_2?
    val resultViewModel: com.valrino.feature.account.viewmodel.q_2?
    if (composerImpl.O(dirty and 1, (dirty and 0x2493) != 9362)) {
        composerImpl.T()
        val dirtyWithDefaults: Int
        val screenViewModel: com.valrino.feature.account.viewmodel.q_2?
        val screenModifier: q_2?
        if ((changed and 1) != 0 && !composerImpl.y()) {
            composerImpl.R()
            dirtyWithDefaults = dirty and 0xe000.inv()
            screenModifier = modifier
            screenViewModel = viewModel
        } else {
            composerImpl.Y(1890788296)
            val owner = i1.b_2.a(composerImpl)
            // If i1.b_2.a finds no owner, composition stops with IllegalStateException. The screen
            // can only obtain its view model where an owner is available.
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val factory = androidx.work.impl.t_2.l(owner, composerImpl)
            composerImpl.Y(1729797275)
            // Extras come from owner.d() when the owner is an androidx.lifecycle.k_2, and from
            // h1.a_2.b otherwise. The two Y calls above are matched by the two q(false) calls
            // after creation.
            val extras = if (owner is androidx.lifecycle.k_2) owner.d() else h1.a_2.b
            val created = androidx.work.impl.t_2.I(
                com.valrino.feature.account.viewmodel.q_2::class.java, owner, factory, extras, composerImpl
            )
            composerImpl.q(false)
            composerImpl.q(false)
            screenViewModel = created as com.valrino.feature.account.viewmodel.q_2
            // Both branches clear the viewModel slot bits (0xe000). Later checks read only the 0xe
            // slot (refreshKey) and the 0x70 slot (onNavigationUp).
            dirtyWithDefaults = dirty and 0xe000.inv()
            screenModifier = androidx.compose.ui.n_2.a
        }
        composerImpl.r()
        ClarityDataKt.RegisterAsClarityTag("FollowAdd", null, composerImpl, 6, 2)
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        val uiState = I.i(screenViewModel!!.k, composerImpl)
        // 32 is onNavigationUp's true value. The wrapper A3.g(7, …) is rebuilt only then, or when
        // nothing has been stored yet. FollowScreen builds the same wrapper with 9.
        val backInvalid = (dirtyWithDefaults and 0x70) == 32
        var onBack = composerImpl.L()
        val empty = androidx.compose.runtime.m_2.a
        if (backInvalid || onBack === empty) {
            onBack = A3.g(7, onNavigationUp)
            composerImpl.i0(onBack)
        }
        w3.a_2.a(false, onBack as T7.a_2, composerImpl, 0, 1)
        // The refresh effect e_2 captures the view model and refreshKey. It is rebuilt when
        // i(screenViewModel) is true or refreshKey's slot reads 4, and b_2.f receives it with
        // refreshKey as the key.
        val refreshInvalid = composerImpl.i(screenViewModel) or ((dirtyWithDefaults and 0xe) == 4)
        var refreshEffect = composerImpl.L()
        if (refreshInvalid || refreshEffect === empty) {
            refreshEffect = e_2(screenViewModel, refreshKey, null)
            composerImpl.i0(refreshEffect)
        }
        androidx.compose.runtime.b_2.f(refreshEffect as T7.n_2, composerImpl, refreshKey)
        // The view model's m is handed to a.a_2.a with a handler built by p_2(context, 4). That
        // handler is rebuilt only when i(context) reports a change.
        val messages = screenViewModel.m
        val contextChanged = composerImpl.i(context)
        var onMessage = composerImpl.L()
        if (contextChanged || onMessage === empty) {
            onMessage = p_2(context, 4)
            composerImpl.i0(onMessage)
        }
        a.a_2.a(messages, null, onMessage as T7.k_2, composerImpl, 0)
        // O1_2.a gets the resolved modifier, a first lambda from T_2 around onNavigationUp, and a
        // later lambda from h_2 around uiState, the view model and both navigation callbacks. The
        // modifier, not the argument, is what is reported back.
        O1_2.a(
            screenModifier,
            R.f_2.f(623078902, T_2(onNavigationUp, 2, 0.toByte()), composerImpl),
            null, null, null, 0, 0L, 0L, null,
            R.f_2.f(
                1564686731,
                com.norbevex.sport.ui.main.h_2(uiState, screenViewModel, onNavigationUp, onNavigateToFollow, 2),
                composerImpl
            ),
            composerImpl, 805306422, 508
        )
        resultModifier = screenModifier
        resultViewModel = screenViewModel
    } else {
        composerImpl.R()
        resultModifier = modifier
        resultViewModel = viewModel
    }
    val scope = composerImpl.s()
    if (scope != null) {
        // FollowScreen reuses the same d_2 restart class, but with 1 as the last argument instead
        // of 0.
        scope.d = d_2(refreshKey, onNavigationUp, onNavigateToFollow, resultModifier, resultViewModel, changed, 0)
    }
}

/**
 * Shows EmptyFollowList when state.a is empty and FollowedTeamsGrid otherwise, inside a column
 * that fills via d_2.b and paints theme color h. state's slot is computed even when changed
 * already carries bits for it. Bit 8 of defaults marks an omitted modifier, which is then forced
 * to slot value 0xc00 and replaced by n_2.a.
 */
fun FollowList(
    state: h4.f_2,
    onTeamClick: T7.k_2,
    onAddClick: T7.a_2,
    modifier: q_2?,
    composer: n_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as s_2
    composerImpl.Z(-1625263449)
    var dirty = (if (composerImpl.g(state)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onTeamClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onAddClick)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    val dirtyWithModifier: Int
    var resultModifier = modifier
    if (modifierDefault != 0) {
        dirtyWithModifier = dirty or 0xc00
    } else {
        dirtyWithModifier = dirty or (if (composerImpl.g(modifier)) 2048 else 1024)
    }
    // 1170 is 2+16+128+1024, the low value of each of the four slots. Example: an unchanged state
    // and callbacks with a given, unchanged modifier give exactly 1170, and false is the second
    // argument.
    if (composerImpl.O(dirtyWithModifier and 1, (dirtyWithModifier and 0x493) != 1170)) {
        if (modifierDefault != 0) {
            resultModifier = androidx.compose.ui.n_2.a
        }
        val columnModifier = y_2.f(
            androidx.compose.foundation.layout.d_2.b(resultModifier, 1.0f),
            (composerImpl.k(Z3.c_2.c) as Y3.a_2).h,
            z_2.a
        )
        val measurePolicy = A.y_2.a(A.k_2.c, androidx.compose.ui.c_2.m, composerImpl, 0)
        val keyHash = composerImpl.T_3
        val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.m()
        val materialized = androidx.compose.ui.a_2.c(composerImpl, columnModifier)
        val nodeFactory = m_2.b
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.l0()
        }
        androidx.compose.runtime.b_2.x(m_2.f, composerImpl, measurePolicy)
        androidx.compose.runtime.b_2.x(m_2.e, composerImpl, localMap)
        val setCompositeKey = m_2.g
        if (composerImpl.S || composerImpl.L() != compositeKey) {
            B_2.D(compositeKey, composerImpl, compositeKey, setCompositeKey)
        }
        androidx.compose.runtime.b_2.x(m_2.d, composerImpl, materialized)
        if (state.a.isEmpty()) {
            composerImpl.X(-1318721027)
            // (dirtyWithModifier shr 6) and 0xe moves onAddClick's slot (0x380) down to
            // EmptyFollowList's slot 0: 256 shr 6 is 4.
            EmptyFollowList((dirtyWithModifier shr 6) and 0xe, onAddClick, composerImpl, null)
            composerImpl.q(false)
        } else {
            composerImpl.X(-1318637544)
            // state.e becomes the grid's editable argument and state.a, through f6.b_2.M, its
            // teams. The mask 0x3f0 forwards the onTeamClick and onAddClick slots unchanged,
            // because the grid keeps them in the same positions. The grid works out its own bits
            // for editable.
            FollowedTeamsGrid(
                state.e, onTeamClick, onAddClick, f6.b_2.M(state.a), null, composerImpl,
                dirtyWithModifier and 0x3f0
            )
            composerImpl.q(false)
        }
        composerImpl.q(true)
    } else {
        composerImpl.R()
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = G_2(state, onTeamClick, onAddClick, resultModifier, changed, defaults)
    }
}

/**
 * Builds the followed-teams screen with the same view-model, back, refresh and message setup as
 * FollowAddScreen. Its back wrapper is A3.g(9, …), its effect is i_2 and its handler is
 * p_2(context, 5). Instead of one O1_2 call, it passes the current State to three d_2 calls, each
 * with its own content.
 */
fun FollowScreen(
    refreshKey: Boolean?,
    onNavigateUp: T7.a_2,
    onNavigate: A3.h_2,
    modifier: q_2?,
    viewModel: com.valrino.feature.account.viewmodel.q_2?,
    composer: n_2,
    changed: Int
) {
    val composerImpl = composer as s_2
    composerImpl.Z(19812312)
    val dirty = changed or (if (composerImpl.g(refreshKey)) 4 else 2) or
        (if (composerImpl.i(onNavigateUp)) 32 else 16) or
        (if (composerImpl.i(onNavigate)) 256 else 128) or 0x2c00
    val resultViewModel: com.valrino.feature.account.viewmodel.q_2?
    val resultModifier: q_2?
    if (composerImpl.O(dirty and 1, (dirty and 0x2493) != 9362)) {
        composerImpl.T()
        val screenViewModel: com.valrino.feature.account.viewmodel.q_2?
        val dirtyWithDefaults: Int
        val screenModifier: q_2?
        if ((changed and 1) != 0 && !composerImpl.y()) {
            composerImpl.R()
            screenViewModel = viewModel
            dirtyWithDefaults = dirty and 0xe000.inv()
            screenModifier = modifier
        } else {
            composerImpl.Y(1890788296)
            val owner = i1.b_2.a(composerImpl)
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val factory = androidx.work.impl.t_2.l(owner, composerImpl)
            composerImpl.Y(1729797275)
            val extras = if (owner is androidx.lifecycle.k_2) owner.d() else h1.a_2.b
            val created = androidx.work.impl.t_2.I(
                com.valrino.feature.account.viewmodel.q_2::class.java, owner, factory, extras, composerImpl
            )
            composerImpl.q(false)
            composerImpl.q(false)
            screenViewModel = created as com.valrino.feature.account.viewmodel.q_2
            val emptyModifier = androidx.compose.ui.n_2.a
            dirtyWithDefaults = dirty and 0xe000.inv()
            screenModifier = emptyModifier
        }
        composerImpl.r()
        ClarityDataKt.RegisterAsClarityTag("Follow", null, composerImpl, 6, 2)
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        val backInvalid = (dirtyWithDefaults and 0x70) == 32
        var onBack = composerImpl.L()
        val empty = androidx.compose.runtime.m_2.a
        if (backInvalid || onBack === empty) {
            onBack = A3.g(9, onNavigateUp)
            composerImpl.i0(onBack)
        }
        w3.a_2.a(false, onBack as T7.a_2, composerImpl, 0, 1)
        // Here uiState is read after the back callback is installed, whereas FollowAddScreen reads
        // it before. It comes from I.i applied to the view model's k.
        val uiState = I.i(screenViewModel!!.k, composerImpl)
        val refreshInvalid = composerImpl.i(screenViewModel) or ((dirtyWithDefaults and 0xe) == 4)
        var refreshEffect = composerImpl.L()
        if (refreshInvalid || refreshEffect === empty) {
            refreshEffect = i_2(screenViewModel, refreshKey, null)
            composerImpl.i0(refreshEffect)
        }
        androidx.compose.runtime.b_2.f(refreshEffect as T7.n_2, composerImpl, refreshKey)
        val messages = screenViewModel.m
        val contextChanged = composerImpl.i(context)
        var onMessage = composerImpl.L()
        if (contextChanged || onMessage === empty) {
            onMessage = p_2(context, 5)
            composerImpl.i0(onMessage)
        }
        a.a_2.a(messages, null, onMessage as T7.k_2, composerImpl, 0)
        // One State value feeds all three d_2 calls. The first gets screenStateContent, the second
        // a lambda from C4.c_2 around the view model, and the third a lambda from h_2 around the
        // modifier, onNavigateUp, the view model and onNavigate.
        val value = uiState.value as State
        com.norbevex.common.compose.extension.d_2.b(value, screenStateContent, composerImpl, 48)
        com.norbevex.common.compose.extension.d_2.a(
            value,
            R.f_2.f(716683215, C4.c_2(screenViewModel, 12), composerImpl),
            composerImpl
        )
        com.norbevex.common.compose.extension.d_2.c(
            value,
            R.f_2.f(
                213208053,
                com.norbevex.sport.ui.main.h_2(screenModifier, onNavigateUp, screenViewModel, onNavigate, 4),
                composerImpl
            ),
            composerImpl
        )
        resultViewModel = screenViewModel
        resultModifier = screenModifier
    } else {
        composerImpl.R()
        resultModifier = modifier
        resultViewModel = viewModel
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = d_2(refreshKey, onNavigateUp, onNavigate, resultModifier, resultViewModel, changed, 1)
    }
}

/**
 * Draws one team as a bordered, rounded box. The box has a check icon at c_2.c, and a column of
 * picture and name centered with 8 spacing. Unlike TeamItem, the border always uses theme color g
 * and the icon is always resource 2131231039, the one TeamItem uses only when team.selected is
 * true. Bit 4 of defaults marks an omitted modifier.
 */
fun SelectedTeamItem(team: Team, onClick: T7.a_2, modifier: q_2?, composer: n_2, changed: Int, defaults: Int) {
    val composerImpl = composer as s_2
    composerImpl.Z(-1591874616)
    var dirty = changed or (if (composerImpl.g(team)) 4 else 2)
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onClick)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    val dirtyWithModifier: Int
    var resultModifier = modifier
    if (modifierDefault != 0) {
        dirtyWithModifier = dirty or 0x180
    } else {
        dirtyWithModifier = dirty or (if (composerImpl.g(modifier)) 256 else 128)
    }
    if (composerImpl.O(dirtyWithModifier and 1, (dirtyWithModifier and 0x93) != 146)) {
        val emptyModifier = androidx.compose.ui.n_2.a
        if (modifierDefault != 0) {
            resultModifier = emptyModifier
        }
        val outerPadding = androidx.compose.foundation.layout.a_2.l(resultModifier, 4f)
        val cornerRadius = 12f
        val borderShape = D.f_2.a(cornerRadius)
        val colorsLocal = Z3.c_2.c
        // From the inside out: padding l with 4 on the resolved modifier, a border of 1 in theme g
        // with a shape of 12, background m, then selection.b_2.b with team.selected and onClick,
        // then a_2.d with 1.0, then a_2.m with 16 and 12. The padding applied before the border
        // keeps the border inside the 4 margin.
        val boxModifier = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.layout.a_2.d(
                androidx.compose.foundation.selection.b_2.b(
                    y_2.f(
                        y_2.h(outerPadding, 1f, (composerImpl.k(colorsLocal) as Y3.a_2).g, borderShape),
                        (composerImpl.k(colorsLocal) as Y3.a_2).m,
                        D.f_2.a(cornerRadius)
                    ),
                    team.selected,
                    onClick
                ),
                1.0f
            ),
            16f,
            cornerRadius
        )
        val boxPolicy = A.q_2.d(androidx.compose.ui.c_2.e, false)
        val keyHash = composerImpl.T_3
        val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.m()
        val materialized = androidx.compose.ui.a_2.c(composerImpl, boxModifier)
        val nodeFactory = m_2.b
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.l0()
        }
        val setMeasurePolicy = m_2.f
        androidx.compose.runtime.b_2.x(setMeasurePolicy, composerImpl, boxPolicy)
        val setLocalMap = m_2.e
        androidx.compose.runtime.b_2.x(setLocalMap, composerImpl, localMap)
        val setCompositeKey = m_2.g
        if (composerImpl.S || composerImpl.L() != compositeKey) {
            B_2.D(compositeKey, composerImpl, compositeKey, setCompositeKey)
        }
        val setModifier = m_2.d
        androidx.compose.runtime.b_2.x(setModifier, composerImpl, materialized)
        val checkedIcon = J5.a_2.C(2131231039, composerImpl, 0)
        val iconModifier = androidx.compose.foundation.layout.d_2.j(emptyModifier, 20f)
        val iconAlignment = androidx.compose.ui.c_2.c
        y_2.c(
            checkedIcon, null, androidx.compose.foundation.layout.b_2.a.a(iconModifier, iconAlignment), null, null,
            0.0f, null, composerImpl, 48, 120
        )
        // The inner column reuses nodeFactory and the setter references from the box. It opens its
        // own b0, so two q(true) calls close this function, inner column first.
        val alignment = androidx.compose.ui.c_2.n
        val contentPolicy = A.y_2.a(A.k_2.g(8f), alignment, composerImpl, 54)
        val contentKeyHash = composerImpl.T_3
        val contentCompositeKey = (contentKeyHash xor (contentKeyHash ushr 32)).toInt()
        val contentLocalMap = composerImpl.m()
        val contentMaterialized = androidx.compose.ui.a_2.c(composerImpl, emptyModifier)
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.l0()
        }
        androidx.compose.runtime.b_2.x(setMeasurePolicy, composerImpl, contentPolicy)
        androidx.compose.runtime.b_2.x(setLocalMap, composerImpl, contentLocalMap)
        if (composerImpl.S || composerImpl.L() != contentCompositeKey) {
            B_2.D(contentCompositeKey, composerImpl, contentCompositeKey, setCompositeKey)
        }
        androidx.compose.runtime.b_2.x(setModifier, composerImpl, contentMaterialized)
        // team.picture goes to w_2.b at size 24, with a J5 resource as a further argument. The
        // name below it is team.persianTagName in t_2.d with s0.k_2(3), the same as in TeamItem.
        w_2.b(
            team.picture, androidx.compose.foundation.layout.d_2.j(emptyModifier, 24f),
            J5.a_2.C(2131231088, composerImpl, 0), null, androidx.compose.ui.layout.j.b, composerImpl, 432, 6, 64496
        )
        r3.b(
            team.persianTagName, null, androidx.compose.ui.graphics.t_2.d, 0L, null, 0L, s0.k_2(3), 0L, 0, false,
            0, 0, null, (composerImpl.k(Z3.c_2.b) as Z3.a_2).l, composerImpl, 384, 0, 130042
        )
        composerImpl.q(true)
        composerImpl.q(true)
    } else {
        composerImpl.R()
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = V_2(team, onClick, resultModifier, changed, defaults, 1)
    }
}

/**
 * Draws a w_2-free footer: an o_2.f line in theme color c above a row that holds a weighted
 * annotated text and a button. The row uses full width through d_2.c, with a_2.o padding of 16,
 * 24, 24, 24. count and selectedCount are checked with e, the Int variant. The modifier slot is
 * forced to 0xc00 and layout starts from n_2.a.
 */
fun FollowBottomBar(count: Int, selectedCount: Int, onClick: T7.a_2, modifier: q_2?, composer: n_2, changed: Int) {
    val composerImpl = composer as s_2
    composerImpl.Z(158276026)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.e(count)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.e(selectedCount)) 32 else 16)
    }
    val dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.i(onClick)) 256 else 128) else dirty) or 0xc00
    val resultModifier: q_2?
    if (composerImpl.O(dirtyAll and 1, (dirtyAll and 0x493) != 1170)) {
        val columnPolicy = A.y_2.a(A.k_2.c, androidx.compose.ui.c_2.m, composerImpl, 0)
        val keyHash = composerImpl.T_3
        val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.m()
        val emptyModifier = androidx.compose.ui.n_2.a
        val materialized = androidx.compose.ui.a_2.c(composerImpl, emptyModifier)
        val nodeFactory = m_2.b
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.l0()
        }
        val setMeasurePolicy = m_2.f
        androidx.compose.runtime.b_2.x(setMeasurePolicy, composerImpl, columnPolicy)
        val setLocalMap = m_2.e
        androidx.compose.runtime.b_2.x(setLocalMap, composerImpl, localMap)
        val setCompositeKey = m_2.g
        if (composerImpl.S || composerImpl.L() != compositeKey) {
            B_2.D(compositeKey, composerImpl, compositeKey, setCompositeKey)
        }
        val setModifier = m_2.d
        androidx.compose.runtime.b_2.x(setModifier, composerImpl, materialized)
        val colorsLocal = Z3.c_2.c
        o_2.f(null, 0.0f, (composerImpl.k(colorsLocal) as Y3.a_2).c, composerImpl, 0, 3)
        val fullWidth = androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0f)
        val padding = 24f
        val rowModifier = androidx.compose.foundation.layout.a_2.o(fullWidth, 16f, padding, padding, padding)
        val verticalAlignment = androidx.compose.ui.c_2.k
        val rowPolicy = z0_2.a(A.k_2.a, verticalAlignment, composerImpl, 48)
        val rowKeyHash = composerImpl.T_3
        val rowCompositeKey = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
        val rowLocalMap = composerImpl.m()
        val rowMaterialized = androidx.compose.ui.a_2.c(composerImpl, rowModifier)
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.l0()
        }
        androidx.compose.runtime.b_2.x(setMeasurePolicy, composerImpl, rowPolicy)
        androidx.compose.runtime.b_2.x(setLocalMap, composerImpl, rowLocalMap)
        if (composerImpl.S || composerImpl.L() != rowCompositeKey) {
            B_2.D(rowCompositeKey, composerImpl, rowCompositeKey, setCompositeKey)
        }
        androidx.compose.runtime.b_2.x(setModifier, composerImpl, rowMaterialized)
        if (!(1.0f > 0.0)) {
            B.a_2.a("invalid weight; must be greater than zero")
        }
        // A weight of 1 with fill true lets the text take the row width left over beside the
        // button.
        val element = LayoutWeightElement(1.0f, true)
        composerImpl.X(-1455607101)
        // The text is built in three styled spans, each opened with e and closed by passing its
        // index to d in a finally block. Example: selectedCount 3 and count 10 give L5.f_2.k("3")
        // in t_2.d, then " " plus resource 2131886536 formatted with 10, then '\n', then resource
        // 2131886535 formatted with 10 in Y3.b_2.i. Each X call here is matched by one q(false),
        // and the outer one closes after f() builds the text.
        val builder = j0.d_2()
        val typographyLocal = Z3.c_2.b
        val countStyleIndex = builder.e(
            F_2(
                androidx.compose.ui.graphics.t_2.d, (composerImpl.k(typographyLocal) as Z3.a_2).h.a.b, null, null,
                null, null, null, 0L, null, null, null, 0L, null, null, 65532
            )
        )
        try {
            builder.b(L5.f_2.k(selectedCount.toString()))
        } finally {
            builder.d(countStyleIndex)
        }
        composerImpl.X(-1455599847)
        val titleStyleIndex = builder.e(
            F_2(
                Y3.b_2.g, (composerImpl.k(typographyLocal) as Z3.a_2).h.a.b, null, null, null, null, null, 0L,
                null, null, null, 0L, null, null, 65532
            )
        )
        try {
            builder.b(" ")
            builder.b(L5.f_2.M(2131886536, arrayOf<Any>(count), composerImpl))
        } finally {
            builder.d(titleStyleIndex)
        }
        composerImpl.q(false)
        builder.append('\n')
        composerImpl.X(-1455590270)
        val subtitleStyleIndex = builder.e(
            F_2(
                Y3.b_2.i, (composerImpl.k(typographyLocal) as Z3.a_2).l.a.b, null, null, null, null, null, 0L,
                null, null, null, 0L, null, null, 65532
            )
        )
        try {
            builder.b(L5.f_2.M(2131886535, arrayOf<Any>(count), composerImpl))
        } finally {
            builder.d(subtitleStyleIndex)
        }
        composerImpl.q(false)
        val annotatedText = builder.f()
        composerImpl.q(false)
        r3.c(
            annotatedText, element, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, null, composerImpl,
            0, 0, 524284
        )
        // 256 is onClick's true value in the 0x380 slot. The wrapper A3.g(8, onClick) is rebuilt
        // only then, or when nothing has been stored.
        val clickInvalid = (dirtyAll and 0x380) == 256
        var onButtonClick = composerImpl.L()
        if (clickInvalid || onButtonClick === androidx.compose.runtime.m_2.a) {
            onButtonClick = A3.g(8, onClick)
            composerImpl.i0(onButtonClick)
        }
        com.valrino.designsystem.component.mobile.f_2.c(
            onButtonClick as T7.a_2, null, false, 0.0f,
            androidx.compose.material3.t_2(
                (composerImpl.k(colorsLocal) as Y3.a_2).g,
                (composerImpl.k(colorsLocal) as Y3.a_2).h,
                (composerImpl.k(colorsLocal) as Y3.a_2).d,
                (composerImpl.k(colorsLocal) as Y3.a_2).d
            ),
            null, bottomBarButtonContent, composerImpl, 1572864, 46
        )
        // The two q(true) calls close the row first and then the outer column.
        composerImpl.q(true)
        composerImpl.q(true)
        resultModifier = emptyModifier
    } else {
        composerImpl.R()
        resultModifier = modifier
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = c_2(count, selectedCount, changed, onClick, resultModifier)
    }
}

/**
 * Stacks an image, a title and a body text in a column with 32 bottom padding. The image is
 * resource 2131231092 at size 120, padded 32 below and passed through h_2.b with D.f_2.a. The
 * title uses typography g, theme color b, n1.h_2.f(18) and t_2.i, with 12 below it. The body uses
 * typography h with Y3.b_2.i. As in FollowAddHint, dirty is changed or 6, so the skip argument
 * equals bit 0 of changed.
 */
fun EmptyFollowMessage(modifier: q_2?, composer: n_2, changed: Int) {
    val composerImpl = composer as s_2
    composerImpl.Z(-80112807)
    val dirty = changed or 6
    val resultModifier: q_2?
    if (composerImpl.O(dirty and 1, (dirty and 3) != 2)) {
        val emptyModifier = androidx.compose.ui.n_2.a
        val bottomPadding = 32f
        val columnModifier = androidx.compose.foundation.layout.a_2.p(emptyModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
        val alignment = androidx.compose.ui.c_2.n
        val measurePolicy = A.y_2.a(A.k_2.e, alignment, composerImpl, 54)
        val keyHash = composerImpl.T_3
        val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.m()
        val materialized = androidx.compose.ui.a_2.c(composerImpl, columnModifier)
        val nodeFactory = m_2.b
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.l0()
        }
        androidx.compose.runtime.b_2.x(m_2.f, composerImpl, measurePolicy)
        androidx.compose.runtime.b_2.x(m_2.e, composerImpl, localMap)
        val setCompositeKey = m_2.g
        if (composerImpl.S || composerImpl.L() != compositeKey) {
            B_2.D(compositeKey, composerImpl, compositeKey, setCompositeKey)
        }
        androidx.compose.runtime.b_2.x(m_2.d, composerImpl, materialized)
        y_2.c(
            J5.a_2.C(2131231092, composerImpl, 0), null,
            androidx.compose.ui.draw.h_2.b(
                androidx.compose.foundation.layout.d_2.j(
                    androidx.compose.foundation.layout.a_2.p(emptyModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7),
                    120f
                ),
                D.f_2.a
            ),
            null, androidx.compose.ui.layout.j.a, 0.0f, null, composerImpl, 24624, 104
        )
        val title = L5.f_2.L(2131886542, composerImpl)
        val titleModifier = androidx.compose.foundation.layout.a_2.p(emptyModifier, 0.0f, 0.0f, 0.0f, 12f, 7)
        val typographyLocal = Z3.c_2.b
        r3.b(
            title, titleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            O_2.a(
                (composerImpl.k(typographyLocal) as Z3.a_2).g, (composerImpl.k(Z3.c_2.c) as Y3.a_2).b,
                n1.h_2.f(18), t_2.i, null, 0L, 0L, null, null, 16777208
            ),
            composerImpl, 48, 0, 131068
        )
        r3.b(
            L5.f_2.L(2131886541, composerImpl), null, 0L, 0L, null, 0L, s0.k_2(3), 0L, 0, false, 0, 0, null,
            O_2.a((composerImpl.k(typographyLocal) as Z3.a_2).h, Y3.b_2.i, 0L, null, null, 0L, 0L, null, null, 16777214),
            composerImpl, 0, 0, 130046
        )
        composerImpl.q(true)
        resultModifier = emptyModifier
    } else {
        composerImpl.R()
        resultModifier = modifier
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = A.o_2(resultModifier, changed, 4)
    }
}

/**
 * Lays out a full-width row padded by 8 with 8 spacing through D_2.c. Its content, r_2(teams,
 * team, onSelect, 26), is rebuilt when any of the three argument slots reads its true value (4, 32
 * or 256). The modifier argument is not used for layout, and the 0xc00 forced into its slot keeps
 * the skip check independent of it.
 */
fun TeamChipsRow(team: Team, teams: ImmutableList, onSelect: T7.k_2, modifier: q_2?, composer: n_2, changed: Int) {
    val composerImpl = composer as s_2
    composerImpl.Z(-704516172)
    val dirty = changed or (if (composerImpl.g(team)) 4 else 2) or (if (composerImpl.g(teams)) 32 else 16) or
        (if (composerImpl.i(onSelect)) 256 else 128) or 0xc00
    val resultModifier: q_2?
    if (composerImpl.O(dirty and 1, (dirty and 0x493) != 1170)) {
        val spacing = 8f
        val emptyModifier = androidx.compose.ui.n_2.a
        val rowModifier = androidx.compose.foundation.layout.d_2.c(
            androidx.compose.foundation.layout.a_2.l(emptyModifier, spacing),
            1.0f
        )
        val arrangement = A.k_2.g(spacing)
        val contentInvalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
        var content = composerImpl.L()
        if (contentInvalid || content === androidx.compose.runtime.m_2.a) {
            content = r_2(teams, team, onSelect, 26)
            composerImpl.i0(content)
        }
        D_2.c(rowModifier, null, null, false, arrangement, null, null, false, null, content as T7.k_2, composerImpl, 24576, 494)
        resultModifier = emptyModifier
    } else {
        composerImpl.R()
        resultModifier = modifier
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = C4.g(team, teams, onSelect, resultModifier, changed)
    }
}

/**
 * Shows the teams in a grid, built from a_2(103) columns and padded by a_2.m with 16 and 24. The
 * editable argument is checked with h, the Boolean variant. The content,
 * text.selection.h_2(editable, teams, onAddClick, onTeamClick), is rebuilt when any of the four
 * slots reads 4, 32, 256 or 2048. The modifier argument is not used for layout, and its slot is
 * forced with 0x6000.
 */
fun FollowedTeamsGrid(
    editable: Boolean,
    onTeamClick: T7.k_2,
    onAddClick: T7.a_2,
    teams: ImmutableList,
    modifier: q_2?,
    composer: n_2,
    changed: Int
) {
    val composerImpl = composer as s_2
    composerImpl.Z(-1021698510)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.h(editable)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onTeamClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onAddClick)) 256 else 128)
    }
    val dirtyAll = (if ((changed and 0xc00) == 0) dirty or (if (composerImpl.g(teams)) 2048 else 1024) else dirty) or 0x6000
    val resultModifier: q_2?
    if (composerImpl.O(dirtyAll and 1, (dirtyAll and 0x2493) != 9362)) {
        val columns = androidx.compose.foundation.lazy.grid.a_2(103)
        val emptyModifier = androidx.compose.ui.n_2.a
        val gridModifier = androidx.compose.foundation.layout.a_2.m(emptyModifier, 16f, 24f)
        val contentInvalid = ((dirtyAll and 0xe) == 4) or ((dirtyAll and 0x380) == 256) or
            ((dirtyAll and 0x1c00) == 2048) or ((dirtyAll and 0x70) == 32)
        var content = composerImpl.L()
        if (contentInvalid || content === androidx.compose.runtime.m_2.a) {
            content = androidx.compose.foundation.text.selection.h_2(editable, teams, onAddClick, onTeamClick)
            composerImpl.i0(content)
        }
        val gridContent = content as T7.k_2
        resultModifier = emptyModifier
        O0_2.c(columns, gridModifier, null, null, null, null, null, false, null, gridContent, composerImpl, 0, 1020)
    } else {
        composerImpl.R()
        resultModifier = modifier
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = com.valrino.feature.account.ui.mobile.A_2(editable, onTeamClick, onAddClick, teams, resultModifier, changed)
    }
}

/**
 * Unlike the grids, the caller's modifier is passed straight to D_2.b, and its slot is moved down
 * with (dirty shr 12) and 0xe: 16384 shr 12 is 4. The list content is rebuilt from both lists and
 * both callbacks whenever one of their four slots reads its true value. The modifier slot does not
 * take part in that check.
 */
fun TeamsList(
    followedTeams: ImmutableList,
    teams: ImmutableList,
    onTeamSelect: T7.k_2,
    onLoadMore: T7.a_2,
    modifier: q_2?,
    composer: n_2,
    changed: Int
) {
    val composerImpl = composer as s_2
    composerImpl.Z(332759968)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(followedTeams)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(teams)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onTeamSelect)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(onLoadMore)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 16384 else 8192)
    }
    if (composerImpl.O(dirty and 1, (dirty and 0x2493) != 9362)) {
        val contentInvalid = ((dirty and 0xe) == 4) or ((dirty and 0x1c00) == 2048) or
            ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
        var content = composerImpl.L()
        if (contentInvalid || content === androidx.compose.runtime.m_2.a) {
            val listContent = androidx.compose.animation.core.a_2(followedTeams, teams, onLoadMore, onTeamSelect, 8)
            composerImpl.i0(listContent)
            content = listContent
        }
        D_2.b(modifier, null, null, false, null, null, null, false, null, content as T7.k_2, composerImpl, (dirty shr 12) and 0xe, 510)
    } else {
        composerImpl.R()
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = A.O_2(followedTeams, teams, onTeamSelect, onLoadMore, modifier, changed, 7)
    }
}

/**
 * Draws a pill-shaped chip with a picture and one line of text. All four slots are computed from
 * the arguments every time, whatever changed holds.
 */
fun TeamChip(selected: Boolean, team: Team, onClick: T7.a_2, modifier: q_2?, composer: n_2, changed: Int) {
    val composerImpl = composer as s_2
    composerImpl.Z(-847447777)
    val dirty = changed or (if (composerImpl.h(selected)) 4 else 2) or (if (composerImpl.g(team)) 32 else 16) or
        (if (composerImpl.i(onClick)) 256 else 128) or (if (composerImpl.g(modifier)) 2048 else 1024)
    if (composerImpl.O(dirty and 1, (dirty and 0x493) != 1170)) {
        val selectedTextColor = (composerImpl.k(Z3.c_2.c) as Y3.a_2).h
        // The color triple is rebuilt only when the selected slot reads 4. Selected gives text in
        // theme h, border and background t_2.d. Unselected gives text t_2.d, border Y3.b_2.e and
        // background t_2.g. The triple's three values are read back through a(), b() and c() in
        // that order.
        val colorsInvalid = (dirty and 0xe) == 4
        var remembered = composerImpl.L()
        if (colorsInvalid || remembered === androidx.compose.runtime.m_2.a) {
            // Text, border and background colors for the chip
            remembered = when (selected) {
                true -> {
                    val textColor = androidx.compose.ui.graphics.t_2(selectedTextColor)
                    val white = androidx.compose.ui.graphics.t_2.d
                    val borderColor = androidx.compose.ui.graphics.t_2(white)
                    val backgroundColor = androidx.compose.ui.graphics.t_2(white)
                    G7.q_2(textColor, borderColor, backgroundColor)
                }
                false -> {
                    val white = androidx.compose.ui.graphics.t_2.d
                    val textColor = androidx.compose.ui.graphics.t_2(white)
                    val outline = Y3.b_2.e
                    val borderColor = androidx.compose.ui.graphics.t_2(outline)
                    val transparent = androidx.compose.ui.graphics.t_2.g
                    val backgroundColor = androidx.compose.ui.graphics.t_2(transparent)
                    G7.q_2(textColor, borderColor, backgroundColor)
                }
            }
            composerImpl.i0(remembered)
        }
        val chipColors = remembered as G7.q_2
        val textColor = (chipColors.a() as androidx.compose.ui.graphics.t_2).a
        val borderColor = (chipColors.b() as androidx.compose.ui.graphics.t_2).a
        val backgroundColor = (chipColors.c() as androidx.compose.ui.graphics.t_2).a
        val fullWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
        val cornerRadius = 50f
        // The width fill through d_2.c with 1.0 applies to the caller's modifier. The border of 1
        // and the background share a D.f_2 shape built from 50. y_2.k then attaches onClick around
        // the padding of 16 and 8.
        val chipModifier = y_2.f(
            y_2.h(fullWidth, 1f, borderColor, D.f_2.a(cornerRadius)),
            backgroundColor,
            D.f_2.a(cornerRadius)
        )
        val horizontalPadding = 16f
        val verticalPadding = 8f
        val rowModifier = y_2.k(
            null, false, onClick,
            androidx.compose.foundation.layout.a_2.m(chipModifier, horizontalPadding, verticalPadding),
            15
        )
        val rowPolicy = z0_2.a(A.k_2.a, androidx.compose.ui.c_2.j, composerImpl, 0)
        val keyHash = composerImpl.T_3
        val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.m()
        val materialized = androidx.compose.ui.a_2.c(composerImpl, rowModifier)
        val nodeFactory = m_2.b
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.l0()
        }
        androidx.compose.runtime.b_2.x(m_2.f, composerImpl, rowPolicy)
        androidx.compose.runtime.b_2.x(m_2.e, composerImpl, localMap)
        val setCompositeKey = m_2.g
        if (composerImpl.S || composerImpl.L() != compositeKey) {
            B_2.D(compositeKey, composerImpl, compositeKey, setCompositeKey)
        }
        androidx.compose.runtime.b_2.x(m_2.d, composerImpl, materialized)
        // The picture's size reuses horizontalPadding (16), and verticalPadding (8) is the third
        // value given to a_2.p. The name passes through L5.f_2.k, as selectedCount does in
        // FollowBottomBar, and is colored with the triple's text color.
        w_2.b(
            team.picture,
            androidx.compose.foundation.layout.d_2.j(
                androidx.compose.foundation.layout.a_2.p(androidx.compose.ui.n_2.a, 0.0f, 0.0f, verticalPadding, 0.0f, 11),
                horizontalPadding
            ),
            J5.a_2.C(2131230925, composerImpl, 0), null, androidx.compose.ui.layout.j.b, composerImpl, 432, 6, 64496
        )
        r3.b(
            L5.f_2.k(team.persianTagName), null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null,
            O_2.a((composerImpl.k(Z3.c_2.b) as Z3.a_2).l, textColor, 0L, null, null, 0L, 0L, null, null, 16777214),
            composerImpl, 0, 24576, 114686
        )
        composerImpl.q(true)
    } else {
        composerImpl.R()
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = com.valrino.designsystem.component.mobile.D_2(selected, team, onClick, modifier, changed)
    }
}

/**
 * Draws a team as a bordered box holding a centered column of picture, name and a selection icon.
 * The border uses theme g when team.selected is true and t_2.g otherwise, and each branch makes
 * one X call paired with one q(false). The icon switches between resources 2131231039 and
 * 2131231040 on the same flag. Here, unlike SelectedTeamItem, the caller's modifier is the base of
 * the chain.
 */
fun TeamItem(team: Team, onSelect: T7.a_2, modifier: q_2?, composer: n_2, changed: Int) {
    val composerImpl = composer as s_2
    composerImpl.Z(225596977)
    val dirty = changed or (if (composerImpl.g(team)) 4 else 2) or (if (composerImpl.i(onSelect)) 32 else 16) or
        (if (composerImpl.g(modifier)) 256 else 128)
    if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
        val borderColor: Long
        if (team.selected) {
            composerImpl.X(2050335165)
            borderColor = (composerImpl.k(Z3.c_2.c) as Y3.a_2).g
            composerImpl.q(false)
        } else {
            composerImpl.X(2050335932)
            composerImpl.q(false)
            borderColor = androidx.compose.ui.graphics.t_2.g
        }
        val outerPadding = androidx.compose.foundation.layout.a_2.l(modifier, 4f)
        val cornerRadius = 12f
        val boxModifier = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.layout.a_2.d(
                androidx.compose.foundation.selection.b_2.b(
                    y_2.f(
                        y_2.h(outerPadding, 1f, borderColor, D.f_2.a(cornerRadius)),
                        (composerImpl.k(Z3.c_2.c) as Y3.a_2).m,
                        D.f_2.a(cornerRadius)
                    ),
                    team.selected,
                    onSelect
                ),
                1.0f
            ),
            16f,
            cornerRadius
        )
        val boxPolicy = A.q_2.d(androidx.compose.ui.c_2.e, false)
        val keyHash = composerImpl.T_3
        val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.m()
        val materialized = androidx.compose.ui.a_2.c(composerImpl, boxModifier)
        val nodeFactory = m_2.b
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.l0()
        }
        val setMeasurePolicy = m_2.f
        androidx.compose.runtime.b_2.x(setMeasurePolicy, composerImpl, boxPolicy)
        val setLocalMap = m_2.e
        androidx.compose.runtime.b_2.x(setLocalMap, composerImpl, localMap)
        val setCompositeKey = m_2.g
        if (composerImpl.S || composerImpl.L() != compositeKey) {
            B_2.D(compositeKey, composerImpl, compositeKey, setCompositeKey)
        }
        val setModifier = m_2.d
        androidx.compose.runtime.b_2.x(setModifier, composerImpl, materialized)
        val alignment = androidx.compose.ui.c_2.n
        val contentPolicy = A.y_2.a(A.k_2.g(8f), alignment, composerImpl, 54)
        val contentKeyHash = composerImpl.T_3
        val contentCompositeKey = (contentKeyHash xor (contentKeyHash ushr 32)).toInt()
        val contentLocalMap = composerImpl.m()
        val emptyModifier = androidx.compose.ui.n_2.a
        val contentMaterialized = androidx.compose.ui.a_2.c(composerImpl, emptyModifier)
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.l0()
        }
        androidx.compose.runtime.b_2.x(setMeasurePolicy, composerImpl, contentPolicy)
        androidx.compose.runtime.b_2.x(setLocalMap, composerImpl, contentLocalMap)
        if (composerImpl.S || composerImpl.L() != contentCompositeKey) {
            B_2.D(contentCompositeKey, composerImpl, contentCompositeKey, setCompositeKey)
        }
        androidx.compose.runtime.b_2.x(setModifier, composerImpl, contentMaterialized)
        w_2.b(
            team.picture, androidx.compose.foundation.layout.d_2.j(emptyModifier, 24f),
            J5.a_2.C(2131231003, composerImpl, 0), null, androidx.compose.ui.layout.j.b, composerImpl, 432, 6, 64496
        )
        r3.b(
            team.persianTagName, null, androidx.compose.ui.graphics.t_2.d, 0L, null, 0L, s0.k_2(3), 0L, 0, false,
            0, 0, null, (composerImpl.k(Z3.c_2.b) as Z3.a_2).l, composerImpl, 384, 0, 130042
        )
        y_2.c(
            J5.a_2.C(if (team.selected) 2131231039 else 2131231040, composerImpl, 0), null,
            androidx.compose.foundation.layout.d_2.j(emptyModifier, 20f), null, null, 0.0f, null, composerImpl, 432, 120
        )
        composerImpl.q(true)
        composerImpl.q(true)
    } else {
        composerImpl.R()
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = C4.f_2(team, onSelect, modifier, changed, 17)
    }
}

/**
 * Takes changed first and modifier last, and pads the caller's modifier through n with 16. The
 * grid uses the same a_2(103) columns as FollowedTeamsGrid. Its content, e_2(teams, onSelect, 1),
 * is rebuilt when the teams slot reads 4 or the onSelect slot reads 32. The modifier slot counts
 * toward the skip check through 0x93 against 146 (2+16+128).
 */
fun SelectableTeamsGrid(changed: Int, teams: ImmutableList, onSelect: T7.k_2, composer: n_2, modifier: q_2?) {
    val composerImpl = composer as s_2
    composerImpl.Z(411394501)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(teams)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onSelect)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 256 else 128)
    }
    if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
        val columns = androidx.compose.foundation.lazy.grid.a_2(103)
        val gridModifier = androidx.compose.foundation.layout.a_2.n(modifier, 16f, 0.0f, 2)
        val contentInvalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
        var content = composerImpl.L()
        if (contentInvalid || content === androidx.compose.runtime.m_2.a) {
            content = com.valrino.feature.account.ui.mobile.e_2(teams, onSelect, 1)
            composerImpl.i0(content)
        }
        O0_2.c(columns, gridModifier, null, null, null, null, null, false, null, content as T7.k_2, composerImpl, 0, 1020)
    } else {
        composerImpl.R()
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = L_2(teams, onSelect, modifier, changed, 1)
    }
}
