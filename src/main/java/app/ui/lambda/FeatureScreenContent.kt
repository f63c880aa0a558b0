/*
 * Packs many unrelated three-parameter callbacks into one Function3 class: each instance stores an
 * integer kind and one captured value arg, and invoke switches on kind, casting arg and p1 to p3
 * to whatever that branch needs. Many branches read p2 as a composer and p3 as a bit-flag int, and
 * those bits decide whether the branch runs its body or calls composer.R(). Ten branches pass an
 * ApiError through ErrorMapper.map alongside a refresh method bound to the captured view model.
 * The rest measure layouts, update a text selection or call straight into arg. Every cast is
 * unchecked, so a kind given the wrong arg fails only when invoked.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.lambda

import A.P_2
import A.u_2
import android.net.Uri
import androidx.compose.foundation.gestures.n0_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.text.J0_2
import androidx.compose.foundation.text.T_2
import androidx.compose.foundation.text.j0_2
import androidx.compose.material3.I3_2
import androidx.compose.material3.e2_2
import androidx.compose.material3.j2_2
import androidx.compose.material3.pulltorefresh.r_2
import androidx.compose.material3.r3
import androidx.compose.material3.s2_2
import androidx.compose.material3.v2_2
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2
import androidx.compose.ui.input.pointer.v_2
import androidx.compose.ui.layout.Z_2
import androidx.compose.ui.text.input.A_2
import androidx.work.impl.t_2
import app.error.ErrorMapper
import app.network.result.ApiError
import app.text.TextFormatter
import app.ui.style.ThemeLocals
import app.web.WebViewComposables
import coil.compose.w_2
import com.valrino.core.model.TagItem
import com.valrino.designsystem.component.mobile.MobileComponentsKt
import com.valrino.designsystem.model.TeamTabData
import com.valrino.domain.category.model.TagSlider
import com.valrino.domain.chat.model.Badge
import com.valrino.domain.chat.model.UserInfo
import com.valrino.feature.account.viewmodel.AccountFollowViewModel
import com.valrino.feature.account.viewmodel.AccountOverviewViewModel
import com.valrino.feature.account.viewmodel.AccountViewModel
import com.valrino.feature.category.model.TagUiItem
import com.valrino.feature.category.model.TagUiState
import com.valrino.feature.category.ui.mobile.tag.TagScreenKt
import com.valrino.feature.category.ui.mobile.tag.TagScreenLambdas
import com.valrino.feature.category.viewmodel.CategoryListViewModel
import com.valrino.feature.category.viewmodel.CategoryViewModel
import com.valrino.feature.category.viewmodel.LeagueTagViewModel
import com.valrino.feature.category.viewmodel.SportTagViewModel
import com.valrino.feature.category.viewmodel.TeamCategoryViewModel
import com.valrino.feature.category.viewmodel.TeamTagViewModel
import com.valrino.feature.chat.ui.ChatComposablesKt
import com.valrino.feature.player.model.PlayerError
import com.valrino.feature.player.ui.component.PlayerComposables
import com.valrino.feature.player.ui.tv.TvPlayerComponentsKt
import com.valrino.feature.player.viewmodel.PlayerViewModel
import com.valrino.feature.video.viewmodel.VideosViewModel
import com.valrino.feature.web.model.WebUiState
import com.valrino.feature.web.viewmodel.WebViewModel
import com.onesignal.O0_2
import j0.E_2
import j0.O_2

/**
 * Shared three-argument function backing many small lambdas; [kind] selects the body
 * and [arg] holds the captured value.
 */
class FeatureScreenContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke. Values 0 to 28 have their own branch, and any other value
     * falls to the final else, which treats arg as a TeamTagViewModel.
     */
    @JvmField
    val kind: Int

    /**
     * The single captured value, whose real type depends on kind. invoke casts it without
     * checking, so whoever constructs the object must pair the two, e.g. kind 0 with a
     * VideosViewModel.
     */
    @JvmField
    val arg: Any?

    constructor(mutex: R8.c_2, continuation: R8.b_2) {
        // Only the mutex is kept as arg. Kind 1 is the branch that later passes it to R8.c_2.h.set
        // and calls c(null) on it.
        kind = 1
        arg = mutex
    }

    /**
     * Fixes kind to 17, the branch that passes onClick to MobileComponentsKt.ActionButton without
     * testing any change bits.
     */
    constructor(onClick: () -> Unit) {
        kind = 17
        arg = onClick
    }

    /**
     * General form used for every other kind. Nothing checks that kind lies in 0..28 or that arg
     * has the type its branch casts to.
     */
    constructor(arg: Any?, kind: Int) {
        this.kind = kind
        this.arg = arg
    }

    /**
     * Returns Unit from most branches. The exceptions are kind 5, which returns a Boolean; kinds 4
     * and 6, which return whatever scope.x returns; and kind 26, which returns the result of
     * TagUiItem.Slider.Content.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = androidx.compose.ui.n_2.a
        // empty is compared by identity with the value composer.L() yields, in every branch that
        // builds a bound method reference.
        val empty = m_2.a
        return when (kind) {
            // Kind 0 passes the ErrorMapper.map message and a retry callback to O0_2.b; p3 is
            // ignored.
            0 -> {
                val vm = arg as VideosViewModel
                val error = p1 as ApiError
                val composer = p2 as s_2
                val msg = ErrorMapper.map(error, composer)
                val changed = composer.i(vm)
                var onRetry = composer.L()
                // A new vm::onRefresh reference is built and handed to composer.i0 only when
                // composer.i(vm) returned true or L() returned m_2.a. When i(vm) is false and L()
                // returned any other object, that object is reused as it is.
                if (changed || onRetry === empty) {
                    onRetry = vm::onRefresh
                    composer.i0(onRetry)
                }
                // The cast assumes whatever L() returned is a () -> Unit; any other type fails
                // here with ClassCastException.
                O0_2.b(msg, null, null, onRetry as () -> Unit, composer, 0, 6)
                Unit
            }

            // Kind 1 ignores all three parameters. It sets a field of the mutex to null through
            // R8.c_2.h and then calls c(null), in that order.
            1 -> {
                val mutex = arg as R8.c_2
                R8.c_2.h.set(mutex, null)
                mutex.c(null)
                Unit
            }

            // Kind 2 ignores its parameters and only calls e() on arg.
            2 -> {
                val semaphore = arg as R8.h_2
                semaphore.e()
                Unit
            }

            // Kind 3 ignores p1 and p3 and forwards the field c of the v_2 in p2 to observer.b.b.
            3 -> {
                val observer = arg as j0_2
                val change = p2 as v_2
                val position = change.c
                observer.b.b(position)
                Unit
            }

            // Kind 4 is a measure callback: p1 is the Z_2 scope, p2 the W_2 to measure and p3 the
            // t0.a_2 constraints.
            4 -> {
                val textLayout = arg as J0_2
                val scope = p1 as Z_2
                val measurable = p2 as androidx.compose.ui.layout.W_2
                val constraints = p3 as t0.a_2
                // size packs two 32-bit ints into one Long. The upper half feeds the first t_2.i
                // call, next to minWidth, and the lower half feeds the second. For size = (100L
                // shl 32) or 50L, those halves are 100 and 50.
                val size = textLayout.f
                val value = constraints.a
                val minWidth = t0.a_2.k(value)
                // Raise the minimum size to the stored size, within the incoming constraints.
                val placeable = measurable.u(
                    t0.a_2.b(
                        value,
                        t_2.i((size shr 32).toInt(), minWidth, t0.a_2.i(value)),
                        0,
                        t_2.i((size and 0xffffffffL).toInt(), t0.a_2.j(value), t0.a_2.h(value)),
                        0,
                        10
                    )
                )
                // Reports the placeable's a_3 and b with an empty alignment-line map;
                // A.l_2(placeable, 9) is the last argument to x.
                scope.x(placeable.a_3, placeable.b, emptyMap(), A.l_2(placeable, 9))
            }

            5 -> {
                // Kind 5 returns true only when a new value was sent to node.s.v; every other path
                // returns false.
                val node = arg as androidx.compose.foundation.text.input.internal.h_2
                var start = p1 as Int
                var end = p2 as Int
                val relativeToOriginal = p3 as Boolean
                var handled = false
                // When relativeToOriginal is false, both indices are first passed through
                // node.u.a; when it is true, they are used as given.
                if (!relativeToOriginal) {
                    start = node.u.a(start)
                }
                if (!relativeToOriginal) {
                    end = node.u.a(end)
                }
                // When node.t is false, nothing else runs and the result is false.
                if (node.t) {
                    val selection = node.r.b
                    // node.r.b packs the current start in its upper 32 bits and the end in its
                    // lower 32. With r.b = (3L shl 32) or 7L, a request for 3 to 7 matches,
                    // changes nothing and returns false.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Both indices must lie between 0 and the length of node.r.a.b inclusive.
                        // With length 10, the range 2 to 12 is rejected: node.v gets s(false) and
                        // p(None), and the result is false.
                        if (minOf(start, end) >= 0 && maxOf(start, end) <= node.r.a.b.length) {
                            // A non-empty range given in the non-relative form calls h(true) on
                            // node.v. A collapsed range, or any relative one, calls s(false) and
                            // p(None) instead.
                            if (!relativeToOriginal && start != end) {
                                node.v.h(true)
                            } else {
                                val manager = node.v
                                manager.s(false)
                                manager.p(T_2.None)
                            }
                            // The new A_2 keeps node.r.a and carries E_2.b(start, end) built from
                            // the possibly mapped indices.
                            node.s.v.invoke(A_2(node.r.a, E_2.b(start, end), null))
                            handled = true
                        } else {
                            val manager = node.v
                            manager.s(false)
                            manager.p(T_2.None)
                        }
                    }
                }
                handled
            }

            // Kind 6 measures p2 under p3's value unchanged and reports one alignment line keyed
            // by s2_2.e.
            6 -> {
                val sliderState = arg as v2_2
                val scope = p1 as Z_2
                val placeable = (p2 as androidx.compose.ui.layout.W_2).u((p3 as t0.a_2).a)
                // When t0.f_2.a(NaN, NaN) returns true, the offset comes from the placeable: half
                // of a_3 when sliderState.k is Vertical, otherwise half of b. So a_3 = 40 with
                // Vertical gives 20. Otherwise scope.Z(NaN) supplies the offset.
                val offset = if (t0.f_2.a(Float.NaN, Float.NaN)) {
                    if (sliderState.k == n0_2.Vertical) placeable.a_3 / 2 else placeable.b / 2
                } else {
                    scope.Z(Float.NaN)
                }
                scope.x(placeable.a_3, placeable.b, mapOf(Pair(s2_2.e, offset)), A.l_2(placeable, 11))
            }

            // Kind 7 draws an optional logo followed by displayName; p1 is unused.
            7 -> {
                val data = arg as TeamTabData
                val composer = p2 as s_2
                val changed = p3 as Int
                // Only bits 0x10 and 0x01 of changed count here. changed = 16 gives 16, so execute
                // is false; changed = 17 or 0 gives true. execute and bit 0 then go to composer.O,
                // whose result picks the body or composer.R().
                val execute = (changed and 0x11) != 16
                if (composer.O(changed and 1, execute)) {
                    // Each logo branch calls X with its own constant, and the single q(false)
                    // below follows either one, so every X here is matched by one q.
                    if (data.logo == null) {
                        composer.X(-327015706)
                    } else {
                        composer.X(-327015705)
                        // A present logo goes to w_2.c with a modifier built from d_2.j(modifier,
                        // 20) and D.f_2.a. A.f_2.d with d_2.n(modifier, 8) follows it.
                        w_2.c(
                            data.logo,
                            null,
                            androidx.compose.ui.draw.h_2.b(
                                androidx.compose.foundation.layout.d_2.j(modifier, 20),
                                D.f_2.a
                            ),
                            androidx.compose.ui.layout.j.b,
                            composer,
                            1572912,
                            4024
                        )
                        A.f_2.d(composer, androidx.compose.foundation.layout.d_2.n(modifier, 8))
                    }
                    composer.q(false)
                    val displayName = data.displayName
                    // The style copies the label entry of LocalTypography and replaces one slot
                    // with font.t_2.i, the same value kind 9 names fontWeight.
                    val style = O_2.a(
                        composer.k(ThemeLocals.LocalTypography).label,
                        0L, 0L, androidx.compose.ui.text.font.t_2.i, null, 0L, 0L, null, null, 16777211
                    )
                    r3.b(
                        displayName, null, 0L, 0L, null, 0L, s0.k_2(3), 0L, 0, false, 1, 0, null, style,
                        composer, 0, 24576, 113662
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            // In kind 8, p1 is the u_2 scope, and a composer.g check on it fills the change bits
            // before they are tested.
            8 -> {
                val state = arg as r_2
                val scope = p1 as u_2
                val composer = p2 as s_2
                var changed = p3 as Int
                // The bits under mask 6 are filled only when both are clear: with 4 if
                // composer.g(scope) is true, else with 2. changed = 0 with g false becomes 2, and
                // 2 and 0x13 is 2, not 18, so execute is true.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.g(scope)) 2 else 4
                }
                val execute = (changed and 0x13) != 18
                if (composer.O(changed and 1, execute)) {
                    val defaults = androidx.compose.material3.pulltorefresh.h_2.a
                    // refreshing is read from state.a.e() on every run and passed to defaults.a
                    // along with state and the LocalColors background.
                    val refreshing = state.a.e()
                    val color = composer.k(ThemeLocals.LocalColors).background
                    defaults.a(
                        state, refreshing, scope.a(modifier, androidx.compose.ui.c_2.b), 0L, color, 0.0f,
                        composer, 0, 40
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            // Kind 9 draws the tag title. p1 is only checked through composer.g and is not
            // otherwise used.
            9 -> {
                val item = arg as TagItem
                val composer = p2 as s_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.g(p1)) 2 else 4
                }
                val execute = (changed and 0x13) != 18
                if (composer.O(changed and 1, execute)) {
                    // The text given to TextFormatter.format is "# " followed by the title, so a
                    // title of "Football" becomes "# Football" before formatting.
                    val title = TextFormatter.format("# " + item.title)
                    val color = composer.k(ThemeLocals.LocalColors).primaryText
                    val fontWeight = androidx.compose.ui.text.font.t_2.i
                    val typographyLocal = ThemeLocals.LocalTypography
                    // The style mixes two typography entries: the font family comes from title and
                    // the size from body, with the weight set to font.t_2.i.
                    val fontFamily = composer.k(typographyLocal).title.a.f
                    val fontSize = composer.k(typographyLocal).body.a.b
                    val style = O_2(0L, fontSize, fontWeight, fontFamily, 0L, 0, 0L, null, 16777177)
                    val alignment = androidx.compose.ui.c_2.n
                    // The text is placed through HorizontalAlignElement with c_2.n, then given
                    // a_2.m with 16 and 8.
                    r3.b(
                        title,
                        androidx.compose.foundation.layout.a_2.m(HorizontalAlignElement(alignment), 16, 8),
                        color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131064
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            // Kind 10 follows the kind 0 flow but casts arg to AccountViewModel.
            10 -> {
                val vm = arg as AccountViewModel
                val error = p1 as ApiError
                val composer = p2 as s_2
                val msg = ErrorMapper.map(error, composer)
                val changed = composer.i(vm)
                var onRetry = composer.L()
                if (changed || onRetry === empty) {
                    onRetry = vm::onRefresh
                    composer.i0(onRetry)
                }
                O0_2.b(msg, null, null, onRetry as () -> Unit, composer, 0, 6)
                Unit
            }

            // Kind 11 differs from the other error branches only by binding onRefreshClicked
            // rather than onRefresh.
            11 -> {
                val vm = arg as AccountOverviewViewModel
                val error = p1 as ApiError
                val composer = p2 as s_2
                val msg = ErrorMapper.map(error, composer)
                val changed = composer.i(vm)
                var onRetry = composer.L()
                if (changed || onRetry === empty) {
                    onRetry = vm::onRefreshClicked
                    composer.i0(onRetry)
                }
                O0_2.b(msg, null, null, onRetry as () -> Unit, composer, 0, 6)
                Unit
            }

            // Kind 12 expects an AccountFollowViewModel and otherwise follows kind 0.
            12 -> {
                val vm = arg as AccountFollowViewModel
                val error = p1 as ApiError
                val composer = p2 as s_2
                val msg = ErrorMapper.map(error, composer)
                val changed = composer.i(vm)
                var onRetry = composer.L()
                if (changed || onRetry === empty) {
                    onRetry = vm::onRefresh
                    composer.i0(onRetry)
                }
                O0_2.b(msg, null, null, onRetry as () -> Unit, composer, 0, 6)
                Unit
            }

            // Kind 13 is the kind 0 flow for a CategoryListViewModel.
            13 -> {
                val vm = arg as CategoryListViewModel
                val error = p1 as ApiError
                val composer = p2 as s_2
                val msg = ErrorMapper.map(error, composer)
                val changed = composer.i(vm)
                var onRetry = composer.L()
                if (changed || onRetry === empty) {
                    onRetry = vm::onRefresh
                    composer.i0(onRetry)
                }
                O0_2.b(msg, null, null, onRetry as () -> Unit, composer, 0, 6)
                Unit
            }

            // Kind 14 passes onClick to ActionButton only when the change bits let the body run.
            // Kind 17 calls it unconditionally.
            14 -> {
                val onClick = arg as () -> Unit
                val composer = p2 as s_2
                val changed = p3 as Int
                val execute = (changed and 0x11) != 16
                if (composer.O(changed and 1, execute)) {
                    MobileComponentsKt.ActionButton(
                        null, null, null, onClick,
                        I3_2.b(androidx.compose.ui.graphics.t_2.g, composer), composer, 0, 7
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            // In kind 15, p1 is a Float progress, and it is checked through composer.d rather than
            // g.
            15 -> {
                val state = arg as TagUiState
                val progress = p1 as Float
                val composer = p2 as s_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.d(progress)) 2 else 4
                }
                val execute = (changed and 0x13) != 18
                if (composer.O(changed and 1, execute)) {
                    // The header receives progress, the icon URL and name from state.information,
                    // and a slot built by R.f_2.f from TagScreenLambdas(state, 1). Its flag is
                    // (changed and 0xe) or 0xc00, so changed = 4 gives 0xc04.
                    TagScreenKt.TagHeader(
                        progress,
                        state.information.iconUrl,
                        state.information.persianTagName,
                        R.f_2.f(1530646406, TagScreenLambdas(state, 1), composer),
                        null,
                        composer,
                        (changed and 0xe) or 0xc00
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            // Kind 16 is the kind 0 flow for a CategoryViewModel.
            16 -> {
                val vm = arg as CategoryViewModel
                val error = p1 as ApiError
                val composer = p2 as s_2
                val msg = ErrorMapper.map(error, composer)
                val changed = composer.i(vm)
                var onRetry = composer.L()
                if (changed || onRetry === empty) {
                    onRetry = vm::onRefresh
                    composer.i0(onRetry)
                }
                O0_2.b(msg, null, null, onRetry as () -> Unit, composer, 0, 6)
                Unit
            }

            // Kind 17 casts p2 to runtime.n_2 rather than s_2 and calls ActionButton without any
            // bit check.
            17 -> {
                val onClick = arg as () -> Unit
                val composer = p2 as androidx.compose.runtime.n_2
                MobileComponentsKt.ActionButton(
                    null, null, null, onClick,
                    I3_2.b(androidx.compose.ui.graphics.t_2.g, composer), composer, 0, 7
                )
                Unit
            }

            // Kind 18 is the kind 0 flow for a TeamCategoryViewModel.
            18 -> {
                val vm = arg as TeamCategoryViewModel
                val error = p1 as ApiError
                val composer = p2 as s_2
                val msg = ErrorMapper.map(error, composer)
                val changed = composer.i(vm)
                var onRetry = composer.L()
                if (changed || onRetry === empty) {
                    onRetry = vm::onRefresh
                    composer.i0(onRetry)
                }
                O0_2.b(msg, null, null, onRetry as () -> Unit, composer, 0, 6)
                Unit
            }

            // Kind 19 shows one of two avatar forms; p1 is unused.
            19 -> {
                val info = arg as UserInfo
                val composer = p2 as s_2
                val changed = p3 as Int
                val execute = (changed and 0x11) != 16
                if (composer.O(changed and 1, execute)) {
                    // A non-empty profileUrl goes to w_2.c at size 24; an empty one falls back to
                    // DefaultAvatar with the username. Each branch has its own X and q(false)
                    // pair.
                    if (info.profileUrl.length > 0) {
                        composer.X(-783893575)
                        w_2.c(
                            info.profileUrl,
                            null,
                            androidx.compose.ui.draw.h_2.b(
                                androidx.compose.foundation.layout.d_2.j(modifier, 24),
                                D.f_2.a
                            ),
                            androidx.compose.ui.layout.j.a,
                            composer,
                            1572912,
                            4024
                        )
                        composer.q(false)
                    } else {
                        composer.X(-783601183)
                        ChatComposablesKt.DefaultAvatar(info.username, null, composer, 0)
                        composer.q(false)
                    }
                } else {
                    composer.R()
                }
                Unit
            }

            // Kind 20 passes badge.url to w_2.c at size 16, with no X and q pair around it.
            20 -> {
                val badge = arg as Badge
                val composer = p2 as s_2
                val changed = p3 as Int
                val execute = (changed and 0x11) != 16
                if (composer.O(changed and 1, execute)) {
                    w_2.c(
                        badge.url,
                        null,
                        androidx.compose.ui.draw.h_2.b(
                            androidx.compose.foundation.layout.d_2.j(modifier, 16),
                            D.f_2.a
                        ),
                        androidx.compose.ui.layout.j.a,
                        composer,
                        1572912,
                        4024
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            // Kind 21 passes the PlayerError straight to PlayerErrorContent without ErrorMapper.
            // It forwards the p3 bits under 0xe as the last argument.
            21 -> {
                val vm = arg as PlayerViewModel
                val error = p1 as PlayerError
                val composer = p2 as s_2
                val changed = p3 as Int
                val vmChanged = composer.i(vm)
                var onRetry = composer.L()
                if (vmChanged || onRetry === empty) {
                    onRetry = vm::onRefresh
                    composer.i0(onRetry)
                }
                PlayerComposables.PlayerErrorContent(error, onRetry as () -> Unit, null, composer, changed and 0xe)
                Unit
            }

            // In kind 22, colorState is declared as c1_2 but cast from d0_2. Its value is read
            // twice as a graphics.t_2 for the first two colour arguments.
            22 -> {
                val colorState: c1_2 = arg as d0_2
                val sliderState = p1 as v2_2
                val composer = p2 as s_2
                var changed = p3 as Int
                // Bit 8 chooses the check: with it clear, composer.g(sliderState) is used; with it
                // set, composer.i(sliderState). So changed = 8 uses i and becomes 10 or 12.
                if ((changed and 6) == 0) {
                    val stateChanged =
                        if ((changed and 8) == 0) composer.g(sliderState) else composer.i(sliderState)
                    changed = changed or if (!stateChanged) 2 else 4
                }
                val execute = (changed and 0x13) != 18
                if (composer.O(changed and 1, execute)) {
                    j2_2.a_3.a(
                        sliderState,
                        androidx.compose.foundation.layout.d_2.d(modifier, 2),
                        false,
                        j2_2.d(
                            (colorState.value as androidx.compose.ui.graphics.t_2).a,
                            (colorState.value as androidx.compose.ui.graphics.t_2).a,
                            androidx.compose.ui.graphics.t_2.b(androidx.compose.ui.graphics.t_2.d, 0.25f),
                            composer
                        ),
                        null,
                        null,
                        0,
                        1,
                        composer,
                        0x6d86038 or (changed and 0xe),
                        36
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            // Kind 23 forwards colors and the slider state from p1 to TvSliderTrack.
            23 -> {
                val colors = arg as e2_2
                val sliderState = p1 as v2_2
                val composer = p2 as s_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    val stateChanged =
                        if ((changed and 8) == 0) composer.g(sliderState) else composer.i(sliderState)
                    changed = changed or if (!stateChanged) 2 else 4
                }
                val execute = (changed and 0x13) != 18
                if (composer.O(changed and 1, execute)) {
                    // The flag shifts changed up by three bits: changed = 4 gives (32 and 0x70) or
                    // 0x40 = 0x60, and changed = 2 gives 0x50.
                    TvPlayerComponentsKt.TvSliderTrack(
                        colors, sliderState, null, composer, ((changed shl 3) and 0x70) or 0x40
                    )
                } else {
                    composer.R()
                }
                Unit
            }

            // In kind 24, p1 is the WebUiState whose url is passed on, and the change bits come
            // from composer.g(state).
            24 -> {
                val vm = arg as WebViewModel
                val state = p1 as WebUiState
                val composer = p2 as s_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.g(state)) 2 else 4
                }
                val execute = (changed and 0x13) != 18
                if (composer.O(changed and 1, execute)) {
                    val url = state.url
                    val vmChanged = composer.i(vm)
                    var onOverrideUrl = composer.L()
                    // vm::shouldOverrideUrl is rebuilt under the same rule as the retry callbacks
                    // and then cast to (Uri) -> String?.
                    if (vmChanged || onOverrideUrl === empty) {
                        onOverrideUrl = vm::shouldOverrideUrl
                        composer.i0(onOverrideUrl)
                    }
                    WebViewComposables.WebViewContent(url, onOverrideUrl as (Uri) -> String?, null, composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }

            // Kind 25 forwards the Throwable in p1 to arg's invoke; p2 and p3 are ignored.
            25 -> {
                val onCancellation = arg as P_2
                val cause = p1 as Throwable
                onCancellation.invoke(cause)
                Unit
            }

            // Kind 26 returns whatever Content returns, with arg as the receiver and all three
            // parameters cast and forwarded.
            26 -> TagUiItem.Slider.Content(
                arg as TagUiItem.Slider,
                p1 as TagSlider,
                p2 as androidx.compose.runtime.n_2,
                p3 as Int
            )

            // Kind 27 is the kind 0 flow for a SportTagViewModel.
            27 -> {
                val vm = arg as SportTagViewModel
                val error = p1 as ApiError
                val composer = p2 as s_2
                val msg = ErrorMapper.map(error, composer)
                val changed = composer.i(vm)
                var onRetry = composer.L()
                if (changed || onRetry === empty) {
                    onRetry = vm::onRefresh
                    composer.i0(onRetry)
                }
                O0_2.b(msg, null, null, onRetry as () -> Unit, composer, 0, 6)
                Unit
            }

            // Kind 28 is the kind 0 flow for a LeagueTagViewModel.
            28 -> {
                val vm = arg as LeagueTagViewModel
                val error = p1 as ApiError
                val composer = p2 as s_2
                val msg = ErrorMapper.map(error, composer)
                val changed = composer.i(vm)
                var onRetry = composer.L()
                if (changed || onRetry === empty) {
                    onRetry = vm::onRefresh
                    composer.i0(onRetry)
                }
                O0_2.b(msg, null, null, onRetry as () -> Unit, composer, 0, 6)
                Unit
            }

            else -> {
                // Every kind not listed above reaches this branch, negative values included, so
                // any such kind must carry a TeamTagViewModel.
                val vm = arg as TeamTagViewModel
                val error = p1 as ApiError
                val composer = p2 as s_2
                val msg = ErrorMapper.map(error, composer)
                val changed = composer.i(vm)
                var onRetry = composer.L()
                if (changed || onRetry === empty) {
                    onRetry = vm::onRefresh
                    composer.i0(onRetry)
                }
                O0_2.b(msg, null, null, onRetry as () -> Unit, composer, 0, 6)
                Unit
            }
        }
    }
}
