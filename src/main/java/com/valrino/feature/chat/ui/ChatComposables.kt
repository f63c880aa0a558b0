/*
 * Chat screen building blocks, written as functions that take an explicit composer and a `changed`
 * bitmask: a divider, a single reaction image or a row of reactions, chip buttons, a not-found
 * panel, a reason text, a follow button, an input toggle and a snackbar host that tracks the
 * keyboard. Each function casts the composer to `s_2` and calls `Z` with its own key. It then
 * folds `changed` and fresh `g`/`h`/`i` checks into a `dirty` mask, with two bits per parameter.
 * It either emits its content or calls `R`, depending on `O`. At the end it stores a lambda
 * rebuilt from its own arguments on the scope that `s()` returns. Colors come from `AppLocals`
 * values read through `k`. Several functions draw their inner content from the `lateinit` lambdas
 * declared below.
 */
package com.valrino.feature.chat.ui

import A.L0_2
import A.u0_2
import androidx.compose.material3.E2_2
import androidx.compose.material3.g0_2
import androidx.compose.material3.k0_2
import androidx.compose.material3.r3
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.d1
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.x0_2
import androidx.compose.ui.platform.X0_2
import com.norbevex.sport.ui.main.ScreenContentLambda
import com.valrino.core.model.chat.Reaction
import com.valrino.designsystem.component.mobile.ActionButton
import com.valrino.feature.account.ui.mobile.AccountActionDispatcher
import com.valrino.feature.account.ui.mobile.follow.FollowContentLambda
import java.util.WeakHashMap
import kotlinx.collections.immutable.ImmutableList
import palette.AppChatColors
import palette.AppPalette
import app.chat.state.UsernameState
import theme.AppLocals
import theme.AppThemeColors

/**
 * Read by `SelectableLabel` as its chip content. Reading it before it is assigned throws
 * `UninitializedPropertyAccessException`.
 */
lateinit var ChatLambda9: R.e_2

/**
 * Read by `CollapseButton`, so it must be assigned before that function first runs.
 */
lateinit var ChatLambda11: R.e_2

/**
 * Read by `ChatSnackbarHost` as the snackbar slot. It must be set before the host is shown.
 */
lateinit var ChatLambda13: R.e_2

/**
 * Read by `FollowButton` as the button content. It must be set before the button is shown.
 */
lateinit var ChatLambda16: R.e_2

lateinit var ChatComposableLambda: R.e_2

/**
 * Draws a divider with thickness 1 and the palette divider color. Bit 1 of `defaults` means no
 * modifier was given, and `n_2.a` is then used in its place.
 */
fun ChatDivider(
    changed: Int,
    defaults: Int,
    composer: androidx.compose.runtime.n_2,
    modifier: androidx.compose.ui.q_2?,
) {
    var mod = modifier
    val composerImpl = composer as androidx.compose.runtime.s_2
    composerImpl.Z(389746889)
    // Example: `defaults = 1` forces the modifier slot to 6 in `dirty`, so no `g(mod)` check is
    // made for it.
    val modifierDefault = defaults and 1
    val dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(mod)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // The low bit of `dirty` and the check that the modifier slot is not exactly 2 are passed to
    // `O`. When it returns false, nothing is drawn and `R` is called instead.
    if (composerImpl.O(dirty and 1, (dirty and 3) != 2)) {
        if (modifierDefault != 0) {
            mod = androidx.compose.ui.n_2.a
        }
        val thickness = 1f
        val color = AppPalette.divider
        // The modifier is wrapped with `d_2.d(mod, 24f)` before it is passed on, and the flag
        // value 432 is passed as a fixed argument. `mod!!` throws if the caller passed null
        // without setting the default bit.
        androidx.compose.material3.o_2.s(
            androidx.compose.foundation.layout.d_2.d(mod!!, 24f),
            thickness,
            color,
            composerImpl,
            432,
        )
    } else {
        composerImpl.R()
    }
    // When `s()` returns a scope, it stores a lambda holding the possibly defaulted `mod` together
    // with the original `changed` and `defaults`.
    val scope: x0_2? = composerImpl.s()
    if (scope != null) {
        scope.d = ChatContentLambda(mod, changed, defaults)
    }
}

/**
 * Shows one reaction's image, 32 units in size and clipped to shape `f_2.a`. Tapping it calls
 * `onClick` through an `AccountActionDispatcher` that also holds the reaction.
 */
fun ReactionItem(
    reaction: Reaction,
    onClick: T7.k_2,
    modifier: androidx.compose.ui.q_2?,
    composer: androidx.compose.runtime.n_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.s_2
    composerImpl.Z(834577560)
    val dirtyInitial: Int
    if ((changed and 6) == 0) {
        dirtyInitial = changed or (if (composerImpl.g(reaction)) 4 else 2)
    } else {
        dirtyInitial = changed
    }
    // The modifier slot is forced to `0x180`, so the `modifier` argument is never checked with
    // `g`.
    val dirty = (if ((changed and 0x30) == 0) dirtyInitial or (if (composerImpl.i(onClick)) 32 else 16) else dirtyInitial) or 0x180
    val reactionChangedFlag = 1
    val mod: androidx.compose.ui.q_2?
    if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
        val image = reaction.image
        val shape: D.e_2 = D.f_2.a
        val companion = androidx.compose.ui.n_2.a
        val imageModifier = androidx.compose.foundation.layout.d_2.j(
            androidx.compose.ui.draw.h_2.b(companion, shape),
            32f,
        )
        // `invalid` is nonzero when the onClick slot holds 32 or the reaction slot holds 4.
        // `reactionChangedFlag` is always 1.
        val invalid = (if ((dirty and 0x70) == 32) 1 else 0) or (if ((dirty and 0xe) != 4) 0 else reactionChangedFlag)
        // The click handler is kept through `L`/`i0`. A new `AccountActionDispatcher` is built
        // only when `invalid` is set or the stored value is the `m_2.a` marker.
        var onImageClick: Any? = composerImpl.L()
        if (invalid != 0 || onImageClick === androidx.compose.runtime.m_2.a) {
            onImageClick = AccountActionDispatcher(7, onClick, reaction)
            composerImpl.i0(onImageClick)
        }
        // The stored handler is cast to `T7.a_2` and passed to `y_2.k` to make the image modifier
        // clickable. The painter from resource 2131230992 is passed alongside the image.
        coil.compose.w_2.b(
            image,
            androidx.compose.foundation.y_2.k(null, false, onImageClick as T7.a_2, imageModifier, 15),
            J5.a_2.C(2131230992, composerImpl, 0),
            null,
            androidx.compose.ui.layout.j.a,
            composerImpl,
            48,
            6,
            64496,
        )
        // The scope lambda gets `companion`, not the caller's `modifier`, whenever content was
        // drawn.
        mod = companion
    } else {
        composerImpl.R()
        mod = modifier
    }
    val scope: x0_2? = composerImpl.s()
    if (scope != null) {
        scope.d = A.w_2(reaction, onClick, mod, changed, 20)
    }
}

/**
 * Shows a single `ReactionItem` when the list has exactly one entry. Any other size, including
 * zero, goes to `TermChipRow` on a chat-surface background.
 */
fun ReactionList(
    changed: Int,
    reactions: ImmutableList,
    onReactionCollapse: T7.a_2,
    onClick: T7.k_2,
    composer: androidx.compose.runtime.n_2,
    modifier: androidx.compose.ui.q_2?,
) {
    val composerImpl = composer as androidx.compose.runtime.s_2
    composerImpl.Z(-398448010)
    val dirtyInitial: Int
    if ((changed and 6) == 0) {
        dirtyInitial = (if (composerImpl.i(onReactionCollapse)) 4 else 2) or changed
    } else {
        dirtyInitial = changed
    }
    // The reactions slot is always checked with `g` and set to 256 or 128. The modifier slot is
    // forced to `0xc00`.
    val dirty = (if ((changed and 0x30) == 0) dirtyInitial or (if (composerImpl.i(onClick)) 32 else 16) else dirtyInitial) or
        (if (composerImpl.g(reactions)) 256 else 128) or 0xc00
    val mod: androidx.compose.ui.q_2?
    if (composerImpl.O(dirty and 1, (dirty and 0x493) != 1170)) {
        val size = reactions.size
        val companion = androidx.compose.ui.n_2.a
        if (size == 1) {
            composerImpl.X(1125152028)
            // The single element comes from `H7.r_2.z0(reactions)` and is cast to `Reaction`. Only
            // the onClick slot bits (`dirty and 0x70`) are forwarded.
            ReactionItem(
                H7.r_2.z0(reactions) as Reaction,
                onClick,
                null,
                composerImpl,
                dirty and 0x70,
            )
            composerImpl.q(false)
        } else {
            composerImpl.X(1125274881)
            // The slots are remapped for `TermChipRow`. Example: an onClick slot of 32 becomes (32
            // shr 3) and 0xe = 4, an onReactionCollapse slot of 4 becomes (4 shl 3) and 0x70 = 32,
            // and the reactions slot stays at 0x380.
            TermChipRow(
                ((dirty shr 3) and 0xe) or ((dirty shl 3) and 0x70) or (dirty and 0x380),
                reactions,
                onReactionCollapse,
                onClick,
                composerImpl,
                androidx.compose.foundation.layout.d_2.e(
                    androidx.compose.foundation.y_2.f(
                        companion,
                        (composerImpl.k(AppLocals.chatColors) as AppChatColors).surface,
                        androidx.compose.ui.graphics.z_2.a,
                    ),
                    58f,
                    100f,
                ),
            )
            composerImpl.q(false)
        }
        mod = companion
    } else {
        composerImpl.R()
        mod = modifier
    }
    val scope: x0_2? = composerImpl.s()
    if (scope != null) {
        scope.d = ChatRetryLambda(onReactionCollapse, onClick, reactions, mod, changed)
    }
}

/**
 * A chip button drawn with `ChatLambda11` as content. Here the modifier is required and is passed
 * straight through.
 */
fun CollapseButton(
    changed: Int,
    onClick: T7.a_2,
    composer: androidx.compose.runtime.n_2,
    modifier: androidx.compose.ui.q_2,
) {
    val composerImpl = composer as androidx.compose.runtime.s_2
    composerImpl.Z(-2135278847)
    // Both slots are always checked here, because `changed` is never tested before `g(modifier)`
    // and `i(onClick)`.
    val dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed or (if (composerImpl.i(onClick)) 32 else 16)
    if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
        androidx.compose.material3.o_2.g(
            onClick,
            modifier,
            false,
            null,
            null,
            ChatLambda11,
            composerImpl,
            ((dirty shr 3) and 0xe) or 0x180000 or ((dirty shl 3) and 0x70),
            60,
        )
    } else {
        composerImpl.R()
    }
    val scope: x0_2? = composerImpl.s()
    if (scope != null) {
        scope.d = ScreenContentLambda(modifier, onClick, changed, 5)
    }
}

/**
 * A chip that uses `enabled` and chip colors built from the chat primary and secondary colors,
 * with `ChatLambda9` as content. The given `modifier` is not applied, and `companion` is used
 * instead.
 */
fun SelectableLabel(
    changed: Int,
    onClick: T7.a_2,
    composer: androidx.compose.runtime.n_2,
    modifier: androidx.compose.ui.q_2?,
    enabled: Boolean,
) {
    val composerImpl = composer as androidx.compose.runtime.s_2
    composerImpl.Z(1607774583)
    val dirty = (if (composerImpl.h(enabled)) 4 else 2) or changed or (if (composerImpl.i(onClick)) 32 else 16) or 0x180
    val mod: androidx.compose.ui.q_2?
    if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
        val colorsLocal: d1 = AppLocals.chatColors
        val chipColors: g0_2 = androidx.compose.material3.o_2.v(
            (composerImpl.k(colorsLocal) as AppChatColors).primary,
            (composerImpl.k(colorsLocal) as AppChatColors).secondary,
            composerImpl,
            5,
        )
        val companion = androidx.compose.ui.n_2.a
        androidx.compose.material3.o_2.g(
            onClick,
            companion,
            enabled,
            chipColors,
            null,
            ChatLambda9,
            composerImpl,
            ((dirty shr 3) and 0xe) or 0x180030 or ((dirty shl 6) and 0x380),
            48,
        )
        mod = companion
    } else {
        composerImpl.R()
        mod = modifier
    }
    val scope: x0_2? = composerImpl.s()
    if (scope != null) {
        scope.d = ChatValueLambda(enabled, onClick, mod, changed, 0)
    }
}

/**
 * A full-width panel, padded by 16, that stacks an icon, a title, a message built from
 * `formatArg`, and a `TextActionButton` wired to `onRefresh`. The same 16 is used as spacing
 * between the children.
 */
fun NotFoundState(
    changed: Int,
    onRefresh: T7.a_2,
    composer: androidx.compose.runtime.n_2,
    modifier: androidx.compose.ui.q_2?,
    formatArg: String,
) {
    val composerImpl = composer as androidx.compose.runtime.s_2
    composerImpl.Z(857267589)
    val dirtyInitial: Int
    if ((changed and 6) == 0) {
        dirtyInitial = changed or (if (composerImpl.g(formatArg)) 4 else 2)
    } else {
        dirtyInitial = changed
    }
    val dirty = (if ((changed and 0x30) == 0) dirtyInitial or (if (composerImpl.i(onRefresh)) 32 else 16) else dirtyInitial) or 0x180
    val mod: androidx.compose.ui.q_2?
    if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
        val companion = androidx.compose.ui.n_2.a
        val fillModifier = androidx.compose.foundation.layout.d_2.c(companion, 1.0f)
        val spacing = 16f
        val paddedModifier = androidx.compose.foundation.layout.a_2.l(fillModifier, spacing)
        val alignment: androidx.compose.ui.f_2 = androidx.compose.ui.c_2.n
        // The flag 54 is passed along with the measure policy. The policy is built from the
        // alignment `c_2.n` and the 16 spacing.
        val measurePolicy: A.A_2 = A.y_2.a(A.k_2.g(spacing), alignment, composerImpl, 54)
        val compoundKey = composerImpl.T_3
        // Folds the 64-bit key to an Int. Example: 0x1_0000_0002 xor 0x1 gives 0x1_0000_0003, and
        // `toInt()` gives 3.
        val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
        val localMap: r0_2 = composerImpl.m()
        val materialized = androidx.compose.ui.a_2.c(composerImpl, paddedModifier)
        // Emits the layout node, then applies its measure policy, locals, key hash and modifier.
        val constructor: androidx.compose.ui.node.l_2 = androidx.compose.ui.node.m_2.b
        composerImpl.b0()
        // When `S` is set, the node is created with `constructor`; otherwise `l0` is called.
        if (composerImpl.S) {
            composerImpl.l(constructor)
        } else {
            composerImpl.l0()
        }
        androidx.compose.runtime.b_2.x(androidx.compose.ui.node.m_2.f, composerImpl, measurePolicy)
        androidx.compose.runtime.b_2.x(androidx.compose.ui.node.m_2.e, composerImpl, localMap)
        val setKeyHash: androidx.compose.ui.node.k_2 = androidx.compose.ui.node.m_2.g
        // The key hash is applied again only when `S` is set or the stored value from `L()`
        // differs from it.
        if (composerImpl.S || composerImpl.L() != keyHash) {
            A.B_2.D(keyHash, composerImpl, keyHash, setKeyHash)
        }
        androidx.compose.runtime.b_2.x(androidx.compose.ui.node.m_2.d, composerImpl, materialized)
        val painter: androidx.compose.ui.graphics.painter.c_2 = J5.a_2.C(2131231045, composerImpl, 0)
        val colorsLocal: d1 = AppLocals.chatColors
        k0_2.a(painter, null, null, (composerImpl.k(colorsLocal) as AppChatColors).primary, composerImpl, 48, 4)
        val title = L5.f_2.L(2131886671, composerImpl)
        val typographyLocal: d1 = AppLocals.themeColors
        val titleStyle: j0.O_2 = j0.O_2.a(
            (composerImpl.k(typographyLocal) as AppThemeColors).title,
            (composerImpl.k(colorsLocal) as AppChatColors).onBackground,
            0L,
            null,
            null,
            0L,
            0L,
            null,
            null,
            16777214,
        )
        r3.b(
            title, null, 0L, 0L, androidx.compose.ui.text.font.t_2.i, 0L, null, 0L, 0, false, 0, 0, null, titleStyle,
            composerImpl, 1572864, 0, 131006,
        )
        // `formatArg` is the only format argument given to string resource 2131886670.
        val message = L5.f_2.M(2131886670, arrayOf<Any?>(formatArg), composerImpl)
        val messageStyle: j0.O_2 = j0.O_2.a(
            (composerImpl.k(typographyLocal) as AppThemeColors).body,
            AppPalette.textSecondary,
            0L,
            null,
            null,
            0L,
            0L,
            null,
            null,
            16777214,
        )
        r3.b(
            message, null, 0L, 0L, null, 0L, s0.k_2(3), 0L, 0, false, 0, 0, null, messageStyle,
            composerImpl, 0, 0, 130046,
        )
        // The onRefresh slot is shifted from 0x30 down into bits 0x6 for the button's `changed`.
        TextActionButton((dirty shr 3) and 0xe, onRefresh, composerImpl, null)
        // Called with true after the node's children, which pairs with the `b0` call made before
        // the node was emitted.
        composerImpl.q(true)
        mod = companion
    } else {
        composerImpl.R()
        mod = modifier
    }
    val scope: x0_2? = composerImpl.s()
    if (scope != null) {
        scope.d = ChatTitleLambda(formatArg, onRefresh, mod, changed, 0)
    }
}

/**
 * Shows `state.reason` in the theme label style. The color is the palette error color when
 * `state.isError` is true, and the primary text color otherwise.
 */
fun ReactionText(
    state: UsernameState,
    composer: androidx.compose.runtime.n_2,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.s_2
    composerImpl.Z(1744740582)
    val dirty = (if (composerImpl.g(state)) 4 else 2) or changed
    if (composerImpl.O(dirty and 1, (dirty and 3) != 2)) {
        r3.b(
            state.reason, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            j0.O_2.a(
                (composerImpl.k(AppLocals.themeColors) as AppThemeColors).label,
                if (state.isError) AppPalette.error else AppPalette.textPrimary,
                0L,
                null,
                null,
                0L,
                0L,
                null,
                null,
                16777214,
            ),
            composerImpl, 0, 0, 131070,
        )
    } else {
        composerImpl.R()
    }
    val scope: x0_2? = composerImpl.s()
    if (scope != null) {
        scope.d = ChatStateLambda(state, changed)
    }
}

/**
 * A button colored from the chat primary color, using `ChatLambda16` as content. The modifier slot
 * is forced to 0x30 and `companion` is passed in place of the caller's modifier.
 */
fun FollowButton(
    changed: Int,
    onClick: T7.a_2,
    composer: androidx.compose.runtime.n_2,
    modifier: androidx.compose.ui.q_2?,
) {
    var mod = modifier
    val composerImpl = composer as androidx.compose.runtime.s_2
    composerImpl.Z(-812032068)
    val dirty = (if ((changed and 6) == 0) (if (composerImpl.i(onClick)) 4 else 2) or changed else changed) or 0x30
    if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
        val defaultPadding: u0_2 = androidx.compose.material3.u_2.a
        val buttonColors: androidx.compose.material3.t_2 = androidx.compose.material3.u_2.c(
            0L,
            (composerImpl.k(AppLocals.chatColors) as AppChatColors).primary,
            composerImpl,
            13,
        )
        val companion = androidx.compose.ui.n_2.a
        ActionButton(
            onClick,
            companion,
            false,
            0.0f,
            buttonColors,
            null,
            ChatLambda16,
            composerImpl,
            (dirty and 0xe) or 0x180030,
            44,
        )
        mod = companion
    } else {
        composerImpl.R()
    }
    val scope: x0_2? = composerImpl.s()
    if (scope != null) {
        scope.d = FollowContentLambda(onClick, mod, changed, 3)
    }
}

/**
 * An icon chip whose icon depends on `active`, `alternate` and keyboard visibility.
 */
fun ReactionToggle(
    changed: Int,
    onClick: T7.a_2,
    composer: androidx.compose.runtime.n_2,
    modifier: androidx.compose.ui.q_2?,
    active: Boolean,
    alternate: Boolean,
    enabled: Boolean,
) {
    var mod = modifier
    val composerImpl = composer as androidx.compose.runtime.s_2
    composerImpl.Z(-879306294)
    // Five slots are packed into `dirty`: onClick, active, alternate, enabled, and a forced 0x6000
    // for the modifier. The comparison value 9362 is 2+16+128+1024+8192.
    val dirty = (if (composerImpl.i(onClick)) 4 else 2) or changed or (if (composerImpl.h(active)) 32 else 16) or
        (if (composerImpl.h(alternate)) 256 else 128) or (if (composerImpl.h(enabled)) 2048 else 1024) or 0x6000
    if (composerImpl.O(dirty and 1, (dirty and 0x2493) != 9362)) {
        val imeVisible = rememberImeVisible(composerImpl)
        // The second icon is shown while active, or while the keyboard is up unless alternate is set.
        val iconResId = if (!active && (alternate || !(imeVisible.value as Boolean))) 2131231009 else 2131230992
        // The icon lambda is created through `R.f_2.f` with a fixed key. It is passed as the chip
        // content.
        val icon: R.e_2 = R.f_2.f(-807066260, ChatIconLambda(iconResId, 0, 0.toByte()), composerImpl)
        val companion = androidx.compose.ui.n_2.a
        androidx.compose.material3.o_2.g(
            onClick,
            companion,
            enabled,
            null,
            null,
            icon,
            composerImpl,
            (dirty and 0xe) or 0x180030 or ((dirty shr 3) and 0x380),
            56,
        )
        mod = companion
    } else {
        composerImpl.R()
    }
    val scope: x0_2? = composerImpl.s()
    if (scope != null) {
        scope.d = ChatToggleLambda(changed, onClick, mod, active, alternate, enabled)
    }
}

// State that is true while the IME insets report a positive value.
fun rememberImeVisible(composer: androidx.compose.runtime.n_2): d0_2 {
    val insetsCache: WeakHashMap<*, *> = L0_2.v
    val imeInsets: A.b_2 = A.e_2.f(composer).c
    val densityLocal: d1 = X0_2.h
    val composerImpl = composer as androidx.compose.runtime.s_2
    val density = composerImpl.k(densityLocal) as t0.c_2
    // Only the sign of `d` is tested, so 0 gives false and any positive value gives true.
    return androidx.compose.runtime.b_2.w(imeInsets.e().d > 0, composerImpl)
}

/**
 * Hosts snackbars for `hostState`, offset by the current IME insets, and draws each one through
 * `ChatLambda13`.
 */
fun ChatSnackbarHost(
    hostState: E2_2,
    modifier: androidx.compose.ui.q_2?,
    composer: androidx.compose.runtime.n_2,
    changed: Int,
) {
    var mod = modifier
    val composerImpl = composer as androidx.compose.runtime.s_2
    composerImpl.Z(283284937)
    val dirty = (if (composerImpl.g(hostState)) 4 else 2) or changed or 0x30
    if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
        val insetsCache: WeakHashMap<*, *> = L0_2.v
        val imeInsets: A.b_2 = A.e_2.f(composerImpl).c
        // The insets are combined with the density read from `X0_2.h`, so the offset follows the
        // current density.
        val insets = A.d0_2(imeInsets, composerImpl.k(X0_2.h) as t0.c_2)
        val companion = androidx.compose.ui.n_2.a
        mod = companion
        androidx.compose.material3.o_2.n(
            hostState,
            androidx.compose.foundation.layout.a_2.k(companion, insets),
            ChatLambda13,
            composerImpl,
            (dirty and 0xe) or 0x180,
        )
    } else {
        composerImpl.R()
    }
    val scope: x0_2? = composerImpl.s()
    if (scope != null) {
        // The scope lambda receives `companion` when content was drawn, and the caller's modifier
        // when `R` was taken.
        scope.d = A.v_2(hostState, changed, 22, mod)
    }
}
