/*
 * Builds the chat screen's UI pieces with Jetpack Compose. These are a row of two team chips, a
 * logo-and-label row, an icon-and-text row with a trailing button, an empty-state text, the
 * banner-plus-input area, and a username text field. Every function follows the same sequence. It
 * casts the composer to s_2 and packs per-parameter change bits into an Int. It builds its content
 * only when composerImpl.O accepts those bits, and calls R() otherwise. Finally, if s() returns a
 * scope, it stores a lambda built from its arguments in scope.d. Some of the shared lambda
 * singletons below are passed into these functions as fixed content.
 */
package com.valrino.feature.chat.ui

import A.B0_2
import A.z0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.m3_2
import androidx.compose.material3.o1_2
import androidx.compose.material3.r3
import androidx.compose.material3.t1_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.x0_2
import com.valrino.core.model.chat.ChatTeam
import com.valrino.core.model.chat.MatchDetails
import com.valrino.designsystem.component.mobile.MobileContentLambda
import lambdas.ChatCallLambda
import lambdas.ChatContentLambda
import palette.AppColors
import palette.ColorTokens
import app.chat.state.ChatUiState
import app.chat.state.UsernameState
import theme.AppTypography
import theme.ThemeLocals

// Composable lambda singletons shared by the chat screens.
@JvmField
val `lambda-1`: R.e_2 = R.e_2(-672565348, ChatContentLambda(13), false)

@JvmField
val `lambda-2`: R.e_2 = R.e_2(1217952461, ChatContentLambda(14), false)

@JvmField
val `lambda-3`: R.e_2 = R.e_2(-534418066, ChatContentLambda(15), false)

/**
 * `lambda-4` is used by MessageInput as its indicator argument, and only while
 * usernameState.showIndicator is true.
 */
@JvmField
val `lambda-4`: R.e_2 = R.e_2(-1779267203, MobileContentLambda(7), false)

/**
 * `lambda-5` is passed to t1_2.a in MessageInput on every call.
 */
@JvmField
val `lambda-5`: R.e_2 = R.e_2(799271801, MobileContentLambda(8), false)

@JvmField
val `lambda-6`: R.e_2 = R.e_2(-1959394919, MobileContentLambda(9), false)

@JvmField
val `lambda-7`: R.e_2 = R.e_2(1454874159, ChatContentLambda(16), false)

@JvmField
val `lambda-8`: R.e_2 = R.e_2(-1346974429, MobileContentLambda(11), false)

/**
 * `lambda-9` is the content argument of the o_2.g call that ends IconTextButton's row.
 */
@JvmField
val `lambda-9`: R.e_2 = R.e_2(-481612337, MobileContentLambda(12), false)

@JvmField
val `lambda-10`: R.e_2 = R.e_2(-2111506523, ChatContentLambda(17), false)

/**
 * Lays out the two teams of a MatchDetails side by side, one LogoTextChip each, splitting the row
 * width evenly. A click lambda for each team is kept in the composer and rebuilt only when
 * onSelect or that team changes; it carries index 0 or 1 along with the team.
 */
fun TeamsRow(
    details: MatchDetails,
    onSelect: T7.k_2,
    modifier: androidx.compose.ui.q_2,
    composer: androidx.compose.runtime.n_2,
    changedFlags: Int
) {
    val composerImpl = composer as androidx.compose.runtime.s_2
    composerImpl.Z(1593027822)
    // Each parameter owns a three-bit slot: details at bits 1-3 and onSelect at bits 4-6. 0x180
    // forces the modifier slot to 128|256. Example: changedFlags 0 with g(details) false and
    // i(onSelect) true gives 2|32|384 = 418.
    val changed: Int = changedFlags or (if (composerImpl.g(details)) 4 else 2) or
        (if (composerImpl.i(onSelect)) 32 else 16) or 0x180
    val restartModifier: androidx.compose.ui.q_2
    // 0x93 keeps bit 0 plus the low bit of each slot; 146 is 2+16+128. The condition fails only
    // when bit 0 is clear and every slot got its lower value. With 418 the masked value is 2+128 =
    // 130, so the body runs. With 2|16|384 it equals 146, so R() runs instead.
    if (composerImpl.O(changed and 1, (changed and 0x93) != 146)) {
        // MatchDetails destructures into exactly two teams; the first becomes the left chip and
        // the second the right.
        val team: ChatTeam = details.component1()
        val team1: ChatTeam = details.component2()
        val measurePolicy: B0_2 = z0_2.a(A.k_2.g(8), androidx.compose.ui.c_2.j, composerImpl, 6)
        // Compound key hash of the current group
        val keyHash = composerImpl.T_3
        // Folds the 64-bit T_3 into an Int by XOR-ing its high and low 32-bit halves.
        val compoundHash = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap: r0_2 = composerImpl.m()
        val defaultModifier = androidx.compose.ui.n_2.a
        val materializeModifier: androidx.compose.ui.q_2 = androidx.compose.ui.a_2.c(composerImpl, defaultModifier)
        val nodeFactory: androidx.compose.ui.node.l_2 = androidx.compose.ui.node.m_2.b
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.l0()
        }
        androidx.compose.runtime.b_2.x(androidx.compose.ui.node.m_2.f, composerImpl, measurePolicy)
        androidx.compose.runtime.b_2.x(androidx.compose.ui.node.m_2.e, composerImpl, localMap)
        val setCompoundHash: androidx.compose.ui.node.k_2 = androidx.compose.ui.node.m_2.g
        // D runs only when S is set or L() returns a value other than compoundHash. Otherwise the
        // stored hash is left as it is.
        if (composerImpl.S || composerImpl.L() != compoundHash) {
            A.B_2.D(compoundHash, composerImpl, compoundHash, setCompoundHash)
        }
        androidx.compose.runtime.b_2.x(androidx.compose.ui.node.m_2.d, composerImpl, materializeModifier)
        val name: String = team.getName()
        val logo: String = team.getLogo()
        val selected: Boolean = team.getSelected()
        // selectChanged is 32 exactly when i(onSelect) returned true; 16 or a caller-supplied
        // value means otherwise.
        val selectChanged = changed and 0x70
        val invalid = (selectChanged == 32) or composerImpl.g(team)
        var remembered: Any? = composerImpl.L()
        val emptyMarker: W_2 = androidx.compose.runtime.m_2.a
        // A new TeamClickLambda is created and passed to i0 when onSelect changed, the team
        // changed, or L() returned the empty marker. Otherwise the lambda from L() is reused, so
        // both chips keep stable click handlers between calls.
        if (invalid || remembered === emptyMarker) {
            remembered = TeamClickLambda(onSelect, team, 0)
            composerImpl.i0(remembered)
        }
        val onTeamClick = remembered as T7.a_2
        // The weight is the constant 0.5f, so this check always passes and the message is never
        // raised.
        if (!(0.5f > 0.0)) {
            B.a_2.a("invalid weight; must be greater than zero")
        }
        // LayoutWeightElement(0.5f, true) gives each chip half of the row's remaining width with
        // fill enabled. The clamp to Float.MAX_VALUE cannot trigger for 0.5f.
        val element = LayoutWeightElement(if (0.5f > Float.MAX_VALUE) Float.MAX_VALUE else 0.5f, true)
        val weight = 0.5f
        LogoTextChip(name, logo, selected, onTeamClick, element, composerImpl, 0)
        val name1: String = team1.getName()
        val logo1: String = team1.getLogo()
        val selected1: Boolean = team1.getSelected()
        // Reuses selectChanged from the first chip but tests team1 separately, so changing one
        // team rebuilds only that team's lambda.
        val invalid1 = (selectChanged == 32) or composerImpl.g(team1)
        var remembered1: Any? = composerImpl.L()
        if (invalid1 || remembered1 === emptyMarker) {
            remembered1 = TeamClickLambda(onSelect, team1, 1)
            composerImpl.i0(remembered1)
        }
        val onTeamClick1 = remembered1 as T7.a_2
        if (!(0.5f > 0.0)) {
            B.a_2.a("invalid weight; must be greater than zero")
        }
        LogoTextChip(
            name1, logo1, selected1, onTeamClick1,
            LayoutWeightElement(if (0.5f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), composerImpl, 0
        )
        composerImpl.q(true)
        // After the body has run, the restart lambda receives n_2.a rather than the modifier
        // argument. On the else branch it receives the caller's modifier.
        restartModifier = defaultModifier
    } else {
        composerImpl.R()
        restartModifier = modifier
    }
    // Re-invoked by the runtime when this scope recomposes.
    val scope: x0_2? = composerImpl.s()
    if (scope != null) {
        scope.d = ChatCallLambda(details, onSelect, restartModifier, changedFlags, 21)
    }
}

/**
 * Shows an optional logo image followed by a text label in a full-width row with spacing 8. The
 * image is emitted only for a non-empty logo string, and the label uses the theme's labelStyle
 * coloured textPrimary.
 */
fun LogoAndLabel(
    logo: String,
    label: String,
    modifier: androidx.compose.ui.q_2,
    composer: androidx.compose.runtime.n_2,
    changedFlags: Int
) {
    val composerImpl = composer as androidx.compose.runtime.s_2
    composerImpl.Z(-226349138)
    // A slot is computed here only when the caller left it zero (changedFlags and 6 == 0). Bits
    // already supplied by the caller are kept unchanged.
    val changed0: Int = if ((changedFlags and 6) == 0) {
        changedFlags or (if (composerImpl.g(logo)) 4 else 2)
    } else {
        changedFlags
    }
    // Same rule for label's slot at 0x30; the third slot is forced to 0x180. The result is then
    // tested against 0x93/146 exactly as in TeamsRow.
    val changed: Int = (if ((changedFlags and 0x30) == 0) changed0 or (if (composerImpl.g(label)) 32 else 16) else changed0) or 0x180
    val restartModifier: androidx.compose.ui.q_2
    if (composerImpl.O(changed and 1, (changed and 0x93) != 146)) {
        val defaultModifier = androidx.compose.ui.n_2.a
        val rowModifier: androidx.compose.ui.q_2 = androidx.compose.foundation.layout.d_2.c(defaultModifier, 1.0f)
        val measurePolicy: B0_2 = z0_2.a(A.k_2.g(8), androidx.compose.ui.c_2.k, composerImpl, 54)
        val keyHash = composerImpl.T_3
        val compoundHash = ((keyHash ushr 32) xor keyHash).toInt()
        val localMap: r0_2 = composerImpl.m()
        val materializeModifier: androidx.compose.ui.q_2 = androidx.compose.ui.a_2.c(composerImpl, rowModifier)
        val nodeFactory: androidx.compose.ui.node.l_2 = androidx.compose.ui.node.m_2.b
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.l0()
        }
        androidx.compose.runtime.b_2.x(androidx.compose.ui.node.m_2.f, composerImpl, measurePolicy)
        androidx.compose.runtime.b_2.x(androidx.compose.ui.node.m_2.e, composerImpl, localMap)
        val setCompoundHash: androidx.compose.ui.node.k_2 = androidx.compose.ui.node.m_2.g
        if (composerImpl.S || composerImpl.L() != compoundHash) {
            A.B_2.D(compoundHash, composerImpl, compoundHash, setCompoundHash)
        }
        androidx.compose.runtime.b_2.x(androidx.compose.ui.node.m_2.d, composerImpl, materializeModifier)
        // The two branches pass different keys to X, and the single q(false) after the if closes
        // whichever was opened. An empty logo therefore emits no image yet still opens and closes
        // a group.
        if (logo.length > 0) {
            composerImpl.X(-1266524239)
            // (changed and 0xe) forwards logo's own slot bits, because logo is also the first
            // argument here. The size argument is 20, and the resource id goes through J5.a_2.C.
            coil.compose.w_2.b(
                logo,
                androidx.compose.foundation.layout.d_2.j(defaultModifier, 20),
                null,
                J5.a_2.C(2131231048, composerImpl, 0),
                null,
                composerImpl,
                (changed and 0xe) or 0x1b0,
                0,
                65512
            )
        } else {
            composerImpl.X(-1269693896)
        }
        composerImpl.q(false)
        val textStyle: j0.O_2 = j0.O_2.a(
            (composerImpl.k(ThemeLocals.LocalTypography) as AppTypography).labelStyle,
            (composerImpl.k(ThemeLocals.LocalColors) as AppColors).textPrimary,
            0L, null, null, 0L, 0L, null, null, 16777214
        )
        // Label sits in slot 1 (bits 4-6) of this function but is the first argument of r3.b.
        // Shifting right by 3 moves the slot down: 32 becomes 4 and 16 becomes 2.
        r3.b(
            label,
            null,
            0L,
            0L,
            androidx.compose.ui.text.font.t_2.i,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            composerImpl,
            ((changed shr 3) and 0xe) or 0x180000,
            0,
            131006
        )
        composerImpl.q(true)
        restartModifier = defaultModifier
    } else {
        composerImpl.R()
        restartModifier = modifier
    }
    val scope: x0_2? = composerImpl.s()
    if (scope != null) {
        scope.d = LabelRestartLambda(logo, label, restartModifier, changedFlags, 0)
    }
}

/**
 * Row with spacing 8 containing a fixed icon at size 20, a title that takes all remaining width,
 * and an o_2.g call carrying onClick and `lambda-9`. Unlike the others, this function passes its
 * modifier straight through to both the row and the restart lambda.
 */
fun IconTextButton(
    changedFlags: Int,
    onClick: T7.a_2,
    composer: androidx.compose.runtime.n_2,
    modifier: androidx.compose.ui.q_2,
    title: String
) {
    val composerImpl = composer as androidx.compose.runtime.s_2
    composerImpl.Z(-747483503)
    var changed: Int = if ((changedFlags and 6) == 0) {
        (if (composerImpl.g(title)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        changed = changed or (if (composerImpl.i(onClick)) 32 else 16)
    }
    if ((changedFlags and 0x180) == 0) {
        // The second slot checks the constant resource id that also feeds the icon painter, rather
        // than a parameter.
        changed = changed or (if (composerImpl.e(2131230997)) 256 else 128)
    }
    if ((changedFlags and 0xc00) == 0) {
        changed = changed or (if (composerImpl.g(modifier)) 2048 else 1024)
    }
    // 0x493 is bit 0 plus the low bit of four slots (2, 16, 128, 1024); 1170 is those slot bits
    // without bit 0. The body is skipped only when all four slots hold their lower value and bit 0
    // is clear.
    if (composerImpl.O(changed and 1, (changed and 0x493) != 1170)) {
        val measurePolicy: B0_2 = z0_2.a(A.k_2.g(8), androidx.compose.ui.c_2.k, composerImpl, 54)
        val keyHash = composerImpl.T_3
        val compoundHash = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap: r0_2 = composerImpl.m()
        val materializeModifier: androidx.compose.ui.q_2 = androidx.compose.ui.a_2.c(composerImpl, modifier)
        val nodeFactory: androidx.compose.ui.node.l_2 = androidx.compose.ui.node.m_2.b
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.l0()
        }
        androidx.compose.runtime.b_2.x(androidx.compose.ui.node.m_2.f, composerImpl, measurePolicy)
        androidx.compose.runtime.b_2.x(androidx.compose.ui.node.m_2.e, composerImpl, localMap)
        val setCompoundHash: androidx.compose.ui.node.k_2 = androidx.compose.ui.node.m_2.g
        if (composerImpl.S || composerImpl.L() != compoundHash) {
            A.B_2.D(compoundHash, composerImpl, compoundHash, setCompoundHash)
        }
        androidx.compose.runtime.b_2.x(androidx.compose.ui.node.m_2.d, composerImpl, materializeModifier)
        val iconModifier: androidx.compose.ui.q_2 = androidx.compose.foundation.layout.d_2.j(androidx.compose.ui.n_2.a, 20)
        // (changed shr 6) and 0xe moves the resource-id slot (bits 7-9) into the first slot of C,
        // so 256 becomes 4.
        androidx.compose.foundation.y_2.c(
            J5.a_2.C(2131230997, composerImpl, (changed shr 6) and 0xe),
            null,
            iconModifier,
            null,
            null,
            0.0f,
            null,
            composerImpl,
            432,
            120
        )
        val textStyle: j0.O_2 = j0.O_2.a(
            (composerImpl.k(ThemeLocals.LocalTypography) as AppTypography).labelStyle,
            0L, 0L, androidx.compose.ui.text.font.t_2.h, null, 0L, 0L, null, null, 16777211
        )
        if (!(1.0f > 0.0)) {
            B.a_2.a("invalid weight; must be greater than zero")
        }
        // Weight 1.0f with fill makes the title absorb all width left over by the icon and the
        // trailing element.
        r3.b(
            title,
            LayoutWeightElement(1.0f, true),
            (composerImpl.k(ThemeLocals.LocalColors) as AppColors).textPrimary,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            composerImpl,
            changed and 0xe,
            0,
            131064
        )
        // onClick's slot (bits 4-6) is shifted down by 3 to become the first slot of o_2.g.
        androidx.compose.material3.o_2.g(
            onClick, null, false, null, null, `lambda-9`, composerImpl,
            ((changed shr 3) and 0xe) or 0x180000, 62
        )
        composerImpl.q(true)
    } else {
        composerImpl.R()
    }
    val scope: x0_2? = composerImpl.s()
    if (scope != null) {
        // The restart lambda gets the modifier as received, on both branches.
        scope.d = ButtonRestartLambda(title, onClick, modifier, changedFlags, 1)
    }
}

/**
 * Shows one string resource in bodyStyle, sized 16 and coloured textSecondary.
 */
fun EmptyStateText(modifier: androidx.compose.ui.q_2, composer: androidx.compose.runtime.n_2, changedFlags: Int) {
    val composerImpl = composer as androidx.compose.runtime.s_2
    composerImpl.Z(-1628812954)
    // OR-ing 6 fills slot 0 so no check is made for it. (changed and 3) then equals 2 unless bit 0
    // is set. Example: changedFlags 0 gives 6, masked 2, so R() runs. changedFlags 1 gives 7,
    // masked 3, so the text is built.
    val changed = changedFlags or 6
    val restartModifier: androidx.compose.ui.q_2
    if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
        val text: String = L5.f_2.L(2131886293, composerImpl)
        val bodyStyle: j0.O_2 = (composerImpl.k(ThemeLocals.LocalTypography) as AppTypography).bodyStyle
        val fontSize: Long = n1.h_2.f(16)
        val textStyle: j0.O_2 = j0.O_2.a(
            bodyStyle,
            (composerImpl.k(ThemeLocals.LocalColors) as AppColors).textSecondary,
            0L, null, null, 0L, fontSize, null, null, 16646142
        )
        val defaultModifier = androidx.compose.ui.n_2.a
        // Set before r3.b so the restart lambda gets n_2.a whenever the body ran.
        restartModifier = defaultModifier
        r3.b(
            text,
            defaultModifier,
            0L,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            composerImpl,
            48,
            0,
            131068
        )
    } else {
        composerImpl.R()
        restartModifier = modifier
    }
    val scope: x0_2? = composerImpl.s()
    if (scope != null) {
        scope.d = A.o_2(restartModifier, changedFlags, 6)
    }
}

/**
 * Composes the banner area, a separator call and the chat input field inside columnScope. The
 * banner's visibility follows whether state.banner is non-null, and its content is built from
 * state and onDismiss. The input receives a background of inputBackground plus a lambda over
 * onSend, state and onReply as its content. Eleven tracked values need two flag Ints: ten slots
 * fill changedFlags and onRemove uses changedFlags1.
 */
fun AnimatedMessagesGrid(
    state: ChatUiState,
    onSend: T7.k_2,
    onReply: T7.a_2,
    nav: A3.h_2,
    onDismiss: T7.a_2,
    focus: androidx.compose.ui.focus.u_2,
    enabled: Boolean,
    onEdit: T7.k_2,
    onPick: T7.a_2,
    onRemove: T7.k_2,
    composer: androidx.compose.runtime.n_2,
    changedFlags: Int,
    changedFlags1: Int
) {
    val composerImpl = composer as androidx.compose.runtime.s_2
    composerImpl.Z(-1083110252)
    val columnScope = A.D_2.a
    val changedBit = 4
    // columnScope is the fixed A.D_2.a, yet it still occupies slot 0, so every parameter's slot is
    // shifted by one.
    var changed: Int = if ((changedFlags and 6) == 0) {
        (if (composerImpl.g(columnScope)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
        changed = changed or (if (composerImpl.g(state)) 32 else 16)
    }
    if ((changedFlags and 0x180) == 0) {
        changed = changed or (if (composerImpl.i(onSend)) 256 else 128)
    }
    if ((changedFlags and 0xc00) == 0) {
        changed = changed or (if (composerImpl.i(onReply)) 2048 else 1024)
    }
    if ((changedFlags and 0x6000) == 0) {
        changed = changed or (if (composerImpl.i(nav)) 16384 else 8192)
    }
    if ((0x30000 and changedFlags) == 0) {
        changed = changed or (if (composerImpl.i(onDismiss)) 131072 else 65536)
    }
    if ((changedFlags and 0x180000) == 0) {
        changed = changed or (if (composerImpl.g(focus)) 1048576 else 524288)
    }
    if ((0xc00000 and changedFlags) == 0) {
        // enabled is the only Boolean parameter and is checked with h instead of g or i.
        changed = changed or (if (composerImpl.h(enabled)) 8388608 else 4194304)
    }
    if ((0x6000000 and changedFlags) == 0) {
        changed = changed or (if (composerImpl.i(onEdit)) 67108864 else 33554432)
    }
    val changedAll: Int = if ((0x30000000 and changedFlags) == 0) {
        changed or (if (composerImpl.i(onPick)) 536870912 else 268435456)
    } else {
        changed
    }
    // Slot 0 of the second flag Int belongs to onRemove; changedBit supplies the 4 for its
    // "changed" case.
    val changed1: Int = if ((changedFlags1 and 6) == 0) {
        changedFlags1 or (if (!composerImpl.i(onRemove)) 2 else changedBit)
    } else {
        changedFlags1
    }
    val alwaysHidden = false
    // 0x12492493 is bit 0 plus the low bit of all ten slots, and 306783378 is the same without bit
    // 0. The body runs if bit 0 is set, if any first-Int slot differs from its low value, or if
    // onRemove's slot is not 2.
    if (composerImpl.O(changedAll and 1, (changedAll and 0x12492493) != 306783378 || (changed1 and 3) != 2)) {
        // alwaysHidden is false, so the visible flag equals state.banner != null.
        androidx.compose.animation.J.b(
            columnScope,
            if (state.banner != null) true else alwaysHidden,
            null,
            null,
            null,
            null,
            R.f_2.f(-52434244, androidx.compose.foundation.gestures.z_2(14, state, onDismiss), composerImpl),
            composerImpl,
            (changedAll and 0xe) or 0x180000,
            30
        )
        val defaultModifier = androidx.compose.ui.n_2.a
        androidx.compose.material3.o_2.f(
            androidx.compose.foundation.layout.d_2.c(defaultModifier, 1.0f), 0.0f, 0L, composerImpl, 6, 6
        )
        val inputModifier: androidx.compose.ui.q_2 = androidx.compose.foundation.layout.d_2.d(
            androidx.compose.foundation.y_2.f(
                defaultModifier,
                (composerImpl.k(ThemeLocals.LocalColors) as AppColors).inputBackground,
                androidx.compose.ui.graphics.z_2.a
            ),
            58
        )
        // Holds onSend, state and onReply and is passed to ChatInputField as its content argument.
        val inputContent: R.e_2 = R.f_2.f(-1682071811, ChatCallLambda(22, onSend, state, onReply), composerImpl)
        val shifted9 = changedAll shr 9
        val shifted12 = changedAll shr 12
        // Each caller slot is moved to its position in ChatInputField's own order. For example,
        // enabled's bits 22-24 shifted right by 15 land on 7-9 (slot 2), and focus's bits 19-21
        // shifted right by 9 land on 10-12 (slot 3). onRemove's bits 1-3 shifted left by 24 land
        // on 25-27 (slot 8).
        ChatInputField(
            state, nav, enabled, focus, onEdit, onPick, inputContent, inputModifier, onRemove, composerImpl,
            ((changedAll shr 3) and 0xe) or 0x180000 or (shifted9 and 0x70) or ((changedAll shr 15) and 0x380) or
                (shifted9 and 0x1c00) or (0xe000 and shifted12) or (shifted12 and 0x70000) or
                ((changed1 shl 24) and 0xe000000)
        )
    } else {
        composerImpl.R()
    }
    val scope: x0_2? = composerImpl.s()
    if (scope != null) {
        // Both raw flag Ints are stored unchanged, not the merged values.
        scope.d = androidx.compose.foundation.lazy.grid.e_2(
            state, onSend, onReply, nav, onDismiss, focus, enabled, onEdit, onPick, onRemove, changedFlags, changedFlags1
        )
    }
}

/**
 * Single-line text field bound to usernameState.textFieldValue, calling onSubmit with the new
 * value. It fills the width with a corner shape of 8 and uses ColorTokens input colours and a
 * 16-size body style. An indicator is added only when showIndicator is set, and a trailing element
 * is built from the state.
 */
fun MessageInput(
    usernameState: UsernameState,
    onSubmit: T7.k_2,
    modifier: androidx.compose.ui.q_2,
    composer: androidx.compose.runtime.n_2,
    changedFlags: Int
) {
    val composerImpl = composer as androidx.compose.runtime.s_2
    composerImpl.Z(1692492800)
    val changed0: Int = if ((changedFlags and 6) == 0) {
        changedFlags or (if (composerImpl.g(usernameState)) 4 else 2)
    } else {
        changedFlags
    }
    val changed: Int = (if ((changedFlags and 0x30) == 0) changed0 or (if (composerImpl.i(onSubmit)) 32 else 16) else changed0) or 0x180
    val restartModifier: androidx.compose.ui.q_2
    if (composerImpl.O(changed and 1, (changed and 0x93) != 146)) {
        val value: androidx.compose.ui.text.input.A_2 = usernameState.textFieldValue
        val shape: D.e_2 = D.f_2.a(8)
        val defaultModifier = androidx.compose.ui.n_2.a
        val fillModifier: androidx.compose.ui.q_2 = androidx.compose.foundation.layout.d_2.c(defaultModifier, 1.0f)
        val accent: Long = ColorTokens.inputAccent
        val muted: Long = ColorTokens.inputMuted
        val surface: Long = ColorTokens.inputSurface
        // surface is passed twice and muted twice; the last argument is a fixed mask for o1_2.d.
        val textFieldColors: m3_2 = o1_2.d(surface, surface, 0L, accent, muted, muted, 0L, composerImpl, 2147477199)
        val bodyStyle: j0.O_2 = (composerImpl.k(ThemeLocals.LocalTypography) as AppTypography).bodyStyle
        val fontSize: Long = n1.h_2.f(16)
        val textStyle: j0.O_2 = j0.O_2.a(
            bodyStyle,
            (composerImpl.k(ThemeLocals.LocalColors) as AppColors).inputText,
            0L, null, null, 0L, fontSize, null, null, 16646142
        )
        // Passing null rather than an empty lambda leaves the indicator out entirely.
        val indicator: R.e_2? = if (usernameState.showIndicator) `lambda-4` else null
        val trailing: R.e_2 = R.f_2.f(848718567, InputTrailingLambda(usernameState), composerImpl)
        // onSubmit is the second argument both here and in t1_2.a, so (changed and 0x70) forwards
        // its slot without shifting.
        t1_2.a(
            value, onSubmit, fillModifier, false, textStyle, `lambda-5`, indicator, trailing, false, null, null, null,
            true, 0, 0, shape, textFieldColors, composerImpl, (changed and 0x70) or 0xc00000, 1961560
        )
        restartModifier = defaultModifier
    } else {
        composerImpl.R()
        restartModifier = modifier
    }
    val scope: x0_2? = composerImpl.s()
    if (scope != null) {
        scope.d = A.w_2(usernameState, onSubmit, restartModifier, changedFlags, 16)
    }
}
