/*
 * Defines one two-argument function object whose behaviour is picked by caseIndex. A constructor
 * stores three captured values, and some constructors also fix the index. invoke casts those
 * captures, and p1 and p2, to the types its branch expects. It then forwards them to a screen
 * function, a drag or scroll handler, or a tab-row measurement. Cases 1 and 2 keep state across
 * calls in the Ref objects they capture. Each caller must pair an index with captures of matching
 * types, because a mismatch only fails later, when invoke casts.
 */
package app.ui.lambda

import androidx.compose.animation.o0_2
import androidx.compose.foundation.gestures.I
import androidx.compose.foundation.gestures.R0_2
import androidx.compose.foundation.gestures.U0_2
import androidx.compose.foundation.gestures.z_2
import androidx.compose.foundation.text.b0_2
import androidx.compose.foundation.text.selection.k0_2
import androidx.compose.material3.V2_2
import androidx.compose.material3.W2_2
import androidx.compose.material3.k3_2
import androidx.compose.material3.l3_2
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.s_2
import androidx.compose.ui.input.pointer.v_2
import androidx.compose.ui.layout.E0_2
import androidx.compose.ui.q_2
import androidx.work.impl.t_2
import app.account.profile.AccountItem
import app.account.profile.EditProfileScreen
import app.category.CategoryListScreen
import app.category.CategoryScreen
import app.chat.state.ChatUiState
import app.items.SimpleItem
import app.navgraph.NavActionLambda
import app.navgraph.NavTagLambda
import app.screens.CustomDrawer
import app.screens.MatchRowItem
import com.norbevex.sport.ui.main.MainScreen
import com.norbevex.sport.ui.main.MainUiState
import com.valrino.core.model.MatchItem
import com.valrino.core.model.MatchRow
import com.valrino.core.model.TagItem
import com.valrino.core.model.chat.MatchDetails
import com.valrino.designsystem.component.mobile.AccountFooter
import com.valrino.designsystem.component.mobile.AccountMethod
import com.valrino.designsystem.component.mobile.MatchCard
import com.valrino.designsystem.component.mobile.MatchItemClickAction
import com.valrino.designsystem.component.mobile.TagCard
import com.valrino.domain.category.model.TagBanner
import com.valrino.domain.user.model.Team
import com.valrino.feature.account.ui.mobile.AccountMenuItem
import com.valrino.feature.account.ui.mobile.AccountNavigation
import com.valrino.feature.account.ui.mobile.AccountScreen
import com.valrino.feature.account.ui.mobile.ReviewScreen
import com.valrino.feature.account.ui.mobile.SettingsScreen
import com.valrino.feature.account.ui.mobile.follow.AccountSection
import com.valrino.feature.account.viewmodel.AccountViewModel
import com.valrino.feature.account.viewmodel.EditProfileViewModel
import com.valrino.feature.account.viewmodel.ReferralViewModel
import com.valrino.feature.account.viewmodel.SettingsViewModel
import com.valrino.feature.category.model.TagTab
import com.valrino.feature.category.ui.mobile.tag.BrowserContent
import com.valrino.feature.category.ui.mobile.tag.TagTitle
import com.valrino.feature.category.ui.mobile.tag.ThumbContent
import com.valrino.feature.category.viewmodel.CategoryListViewModel
import com.valrino.feature.category.viewmodel.CategoryViewModel
import com.valrino.feature.chat.ui.MatchDetail
import com.valrino.feature.player.ui.mobile.controls.ControlsAction
import com.valrino.feature.video.viewmodel.VideosViewModel

import kotlin.jvm.internal.Ref

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.u_2

import v2.C_2

/**
 * Several two-argument lambdas merged into one class; [caseIndex] selects the body
 * and [captureB], [captureC], [captureD] hold the captured values.
 */
class ComposeLambda : Function2<Any?, Any?, Any?> {

    /**
     * Read once at the top of invoke. Values 0 to 28 each have their own branch. Every other
     * value, including negatives and anything above 29, runs the final else branch that is
     * labelled 29.
     */
    @JvmField
    val caseIndex: Int

    /**
     * All three captures are typed Any?, so a wrong type is not caught when the object is built.
     * It only fails with ClassCastException when invoke reaches the cast in the chosen branch.
     */
    @JvmField
    val captureC: Any?

    @JvmField
    val captureD: Any?

    @JvmField
    val captureB: Any?

    constructor(caseIndex: Int, captureB: Function1<*, *>, captureC: Any?, captureD: Any?) {
        // General form where the caller picks the index. captureB must be a Function1 here, which
        // fits branches that cast it that way, such as 0, 9 to 12, 18, 20 to 23, 25, 28 and the
        // else branch.
        this.caseIndex = caseIndex
        this.captureC = captureC
        this.captureD = captureD
        this.captureB = captureB
    }

    /**
     * Fixes index 28, whose branch casts captureD to CategoryViewModel and captureC to Function2,
     * so these parameter types line up with that branch's casts.
     */
    constructor(captureB: Function1<*, *>, captureC: Function2<*, *, *>, captureD: CategoryViewModel, changed: Int) {
        caseIndex = 28
        this.captureB = captureB
        this.captureC = captureC
        this.captureD = captureD
    }

    /**
     * Fixes index 29, which reaches the else branch; that branch casts captureD to
     * CategoryListViewModel.
     */
    constructor(captureB: Function1<*, *>, captureC: Function2<*, *, *>, captureD: CategoryListViewModel, changed: Int) {
        caseIndex = 29
        this.captureB = captureB
        this.captureC = captureC
        this.captureD = captureD
    }

    /**
     * Fixes index 3, whose branch casts captureC to q_2, captureB to k0_2 and captureD to R.e_2,
     * matching this parameter list.
     */
    constructor(captureC: q_2, captureB: k0_2, captureD: R.e_2, changed: Int) {
        caseIndex = 3
        this.captureC = captureC
        this.captureB = captureB
        this.captureD = captureD
    }

    /**
     * Fixes index 9. In that branch captureD's value decides whether anything is emitted, and
     * captureC's callToActionText becomes the label.
     */
    constructor(captureC: MatchItem, captureB: Function1<*, *>, captureD: c1_2<*>) {
        caseIndex = 9
        this.captureC = captureC
        this.captureB = captureB
        this.captureD = captureD
    }

    /**
     * Fixes index 11, which forwards these three values to TagCard in the order d, c, b.
     */
    constructor(captureD: TagItem, captureC: q_2, captureB: Function1<*, *>, changed: Int) {
        caseIndex = 11
        this.captureD = captureD
        this.captureC = captureC
        this.captureB = captureB
    }

    /**
     * The caller supplies the index. With captureD as Function0 and captureC as q_2 this fits
     * branches such as 15 and 17.
     */
    constructor(captureB: Any?, captureD: Function0<*>, captureC: q_2, changed: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captureB = captureB
        this.captureD = captureD
        this.captureC = captureC
    }

    /**
     * The caller supplies the index. With captureB as Function1 and captureC as q_2 this fits
     * branches such as 10, 21, 23 and 25, which take captureD as the item to show.
     */
    constructor(captureD: Any?, captureB: Function1<*, *>, captureC: q_2, changed: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captureD = captureD
        this.captureB = captureB
        this.captureC = captureC
    }

    /**
     * Untyped form: only the index passed here and the later casts decide whether the captures are
     * usable.
     */
    constructor(captureB: Any?, captureC: Any?, captureD: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captureB = captureB
        this.captureC = captureC
        this.captureD = captureD
    }

    constructor(captureB: Any?, captureC: Any?, captureD: Any?, changed: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captureB = captureB
        this.captureC = captureC
        this.captureD = captureD
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only case 4 returns a value other than Unit. p2 is read only by cases 1 and 4, and by
        // the cases that treat it as an Int of change flags.
        when (caseIndex) {
            // p1 is cast to the composer type and passed on with the three captures and the Int
            // from b_2.A(1). Cases 3, 5, 6, 10 to 17, 21, 23 and 25 to 29 repeat this shape, each
            // with its own argument order and constant.
            0 -> {
                val b = captureB as Function1<Any?, Unit>
                val c = captureC as q_2
                val d = captureD as VideosViewModel
                val composer = p1 as androidx.compose.runtime.n_2
                VideoScreen(b, c, d, composer, androidx.compose.runtime.b_2.A(1))
                return Unit
            }
            // Drag step: b carries both the running x value and the optional u callback, and c
            // holds the position seen on the previous call.
            1 -> {
                val b = captureB as I
                val c = captureC as Ref.LongRef
                val d = captureD as b0.e_2
                val change = p1 as v_2
                val dragDelta = p2 as U.b_2
                // The position is recomputed from b on every call instead of being cached, so it
                // follows any change to b between events.
                val position = androidx.compose.ui.node.i_2.w(b).t(0L)
                // Only when the position differs from the stored one is the difference from e
                // folded into b.x through f. An unchanged position leaves b.x as it was.
                if (!U.b_2.b(position, c.element)) {
                    val shift = U.b_2.e(position, c.element)
                    b.x = U.b_2.f(b.x, shift)
                }
                // Stored after the comparison so the next call compares against this event's
                // position. On the very first call the comparison uses whatever value the Ref held
                // when it was created.
                c.element = position
                // Runs after the b.x adjustment, so d and change are handled with the updated x
                // value.
                n3.a_2.c(d, change, b.x)
                val sendScroll = b.u
                // When b.u is null the drag delta is dropped, but c and b.x have already been
                // updated above.
                if (sendScroll != null) {
                    sendScroll.m(androidx.compose.foundation.gestures.p_2(dragDelta.a))
                }
                return Unit
            }
            // b accumulates how much has been applied so far, and p1 is treated as a running
            // total, so each call applies only the part not yet consumed.
            2 -> {
                val b = captureB as Ref.FloatRef
                val c = captureC as U0_2
                val d = captureD as R0_2
                val floatValue = p1 as Float
                // Worked trace: b = 0 and p1 = 10 give a raw difference of 10. If the call below
                // consumes 6, b becomes 6. A next p1 of 15 then yields 9, so the unconsumed 4 is
                // tried again.
                val delta = c.h(c.d(floatValue - b.element))
                val scrollState = d.a
                val consumed = c.d(c.g(scrollState.c(scrollState.k, delta, 1)))
                // Only the consumed amount is added, not delta, which keeps the remainder in play
                // for later calls.
                b.element += consumed
                return Unit
            }
            3 -> {
                val c = captureC as q_2
                val b = captureB as k0_2
                val d = captureD as R.e_2
                val composer = p1 as androidx.compose.runtime.n_2
                b0_2.g(c, b, d, composer, androidx.compose.runtime.b_2.A(385))
                return Unit
            }
            4 -> {
                // Tab row measurement: equal-width tabs, all as tall as the tallest one
                val b = captureB as R.e_2
                val c = captureC as R.e_2
                val d = captureD as Function3<Any?, Any?, Any?, Unit>
                val scope = p1 as E0_2
                val tabConstraints = p2 as t0.a_2
                // The full available width comes from the constraints, and every tab's share is
                // cut from it.
                val width = t0.a_2.i(tabConstraints.a)
                val measurables = scope.m(b, l3_2.Tabs)

                val tabCount = measurables.size
                val tabWidth = Ref.IntRef()
                if (tabCount > 0) {
                    // Integer division: a width of 362 with 4 tabs gives 90 each and leaves 2
                    // unassigned. With no tabs tabWidth stays 0 and the lists below are empty.
                    tabWidth.element = width / tabCount
                }

                // Tracks the tallest tab at the shared width, for example heights 48, 56 and 48
                // give 56. With no tabs it stays 0.
                var maxTabHeight = 0
                measurables.forEach { measurable ->
                    maxTabHeight = maxOf(measurable.b(tabWidth.element), maxTabHeight)
                }

                // The same value is passed for both width bounds and for both height bounds, so
                // every tab is placed at exactly tabWidth by maxTabHeight.
                val placeables = measurables.map { measurable ->
                    measurable.u(t0.a_2.a(tabWidth.element, tabWidth.element, maxTabHeight, maxTabHeight))
                }

                // One indicator per tab: its offset is G(tabWidth) times the index, so tab 2 of 90
                // starts at G(90) * 2. Its span is G(tabWidth).
                val indicators = (0 until tabCount).map { index ->
                    val indicatorWidth = scope.G(minOf(measurables[index].s(maxTabHeight), tabWidth.element)) - V2_2.b * 2
                    // The content width, minus twice V2_2.b, is raised to at least 24 by
                    // coerceAtLeast, so narrow or empty tabs still get that minimum.
                    val indicatorWidthDp = t0.f_2(indicatorWidth).coerceAtLeast(t0.f_2(24f))
                    W2_2(
                        scope.G(tabWidth.element) * index,
                        scope.G(tabWidth.element),
                        indicatorWidthDp.a
                    )
                }

                // The row is exactly as tall as the tallest tab, so an empty row reports height 0.
                val tabRowHeight = maxTabHeight
                // The placement object receives every measured value plus c and d, so placing
                // happens later with the same tabWidth Ref and indicator list.
                val placement = k3_2(placeables, scope, c, tabWidth, tabConstraints, tabRowHeight, d, indicators, width)
                // The measure result built by scope.x is returned, which makes this the one branch
                // that does not return Unit.
                return scope.x(width, tabRowHeight, emptyMap(), placement)
            }
            // Forwards two lifecycle-package objects and a callback to t_2.b with the constant
            // from b_2.A(7).
            5 -> {
                val b = captureB as androidx.lifecycle.o_2
                val c = captureC as androidx.lifecycle.x_2
                val d = captureD as Function0<Unit>
                val composer = p1 as androidx.compose.runtime.n_2
                t_2.b(b, c, d, composer, androidx.compose.runtime.b_2.A(7))
                return Unit
            }
            // Passes its captures to CustomDrawer in b, c, d order with the constant from
            // b_2.A(385).
            6 -> {
                val b = captureB as v2.i_2
                val c = captureC as S.d_2
                val d = captureD as R.e_2
                val composer = p1 as androidx.compose.runtime.n_2
                CustomDrawer(b, c, d, composer, androidx.compose.runtime.b_2.A(385))
                return Unit
            }
            // p1 arrives as a Float. It is bundled with c and d into a new
            // androidx.navigation.compose.w_2, which is handed to kotlinx.coroutines.w_2.y
            // together with b.
            7 -> {
                val b = captureB as u_2
                val c = captureC as androidx.compose.animation.core.k0_2
                val d = captureD as v2.i_2
                val floatValue = p1 as Float
                kotlinx.coroutines.w_2.y(b, null, null,
                    androidx.navigation.compose.w_2(floatValue, c, d, null), 3)
                return Unit
            }
            // Here p2 is the Int flag word, and the body runs only when O accepts force and
            // parametersChanged. Otherwise R is called and nothing is emitted.
            8 -> {
                val b = captureB as C_2
                val c = captureC as c1_2<*>
                val d: c1_2<*> = captureD as d0_2<*>
                val composer = p1 as androidx.compose.runtime.n_2
                val changed = p2 as Int
                // Worked values: changed = 2 gives parametersChanged false and force 0; changed =
                // 3 gives true and 1; changed = 0 gives true and 0.
                val parametersChanged = (changed and 3) != 2
                val force = changed and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(force, parametersChanged)) {
                    // Both state values are cast on read, so c must hold a MainUiState and d a
                    // String, or the call throws ClassCastException.
                    val tabs = (c.value as MainUiState).tabs
                    val title = d.value as String
                    // The value read through L is reused unless i(b) reports true or it is the
                    // m_2.a marker. Only then is a new NavTagLambda built around b and written
                    // back with i0.
                    val invalid = composerImpl.i(b)
                    var lambda = composerImpl.L()
                    if (invalid || lambda === androidx.compose.runtime.m_2.a) {
                        lambda = NavTagLambda(b, 1)
                        composerImpl.i0(lambda)
                    }
                    MainScreen(0, tabs, lambda as Function1<Any?, Unit>, composerImpl, null, title)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            // Nothing is drawn when d's value is false, but the branch still goes through X and
            // q(false).
            9 -> {
                val c = captureC as MatchItem
                val b = captureB as Function1<Any?, Unit>
                val d = captureD as c1_2<*>
                val composer = p1 as androidx.compose.runtime.n_2
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val force = changed and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(force, parametersChanged)) {
                    if (d.value as Boolean) {
                        // Each branch calls X with its own constant, and q(false) after the if
                        // follows whichever one ran.
                        composerImpl.X(986921031)
                        val callToActionText = c.callToActionText
                        // Boolean or is not short-circuit, so both g(b) and i(c) are always called
                        // before the cached onClick is checked.
                        val invalid = composerImpl.g(b) or composerImpl.i(c)
                        var onClick = composerImpl.L()
                        if (invalid || onClick === androidx.compose.runtime.m_2.a) {
                            onClick = MatchItemClickAction(b, c, 1)
                            composerImpl.i0(onClick)
                        }
                        AccountMethod(callToActionText, onClick as Function0<Unit>, composerImpl, 0)
                    } else {
                        composerImpl.X(526507105)
                    }
                    composerImpl.q(false)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            // Forwards to MatchCard with the item first, then the Function1 and the q_2 value.
            10 -> {
                val d = captureD as MatchItem
                val b = captureB as Function1<Any?, Unit>
                val c = captureC as q_2
                val composer = p1 as androidx.compose.runtime.n_2
                MatchCard(d, b, c, composer, androidx.compose.runtime.b_2.A(1))
                return Unit
            }
            11 -> {
                val d = captureD as TagItem
                val c = captureC as q_2
                val b = captureB as Function1<Any?, Unit>
                val composer = p1 as androidx.compose.runtime.n_2
                TagCard(d, c, b, composer, androidx.compose.runtime.b_2.A(1))
                return Unit
            }
            // Unlike the other forwarding branches, ReviewScreen receives the b_2.A(1) constant
            // first and the composer before c.
            12 -> {
                val d = captureD as ImmutableList<*>
                val b = captureB as Function1<Any?, Unit>
                val c = captureC as q_2
                val composer = p1 as androidx.compose.runtime.n_2
                ReviewScreen(androidx.compose.runtime.b_2.A(1), d, b, composer, c)
                return Unit
            }
            // Forwards a Function0, a Function2 and an AccountViewModel to AccountMenuItem.
            13 -> {
                val b = captureB as Function0<Unit>
                val c = captureC as Function2<Any?, Any?, Unit>
                val d = captureD as AccountViewModel
                val composer = p1 as androidx.compose.runtime.n_2
                AccountMenuItem(b, c, d, composer, androidx.compose.runtime.b_2.A(1))
                return Unit
            }
            14 -> {
                val b = captureB as NavActionLambda
                val c = captureC as q_2
                val d = captureD as ReferralViewModel
                val composer = p1 as androidx.compose.runtime.n_2
                AccountScreen(b, c, d, composer, androidx.compose.runtime.b_2.A(1))
                return Unit
            }
            // Both Function0 captures are passed before c, with the constant from b_2.A(7) rather
            // than A(1).
            15 -> {
                val b = captureB as Function0<Unit>
                val d = captureD as Function0<Unit>
                val c = captureC as q_2
                val composer = p1 as androidx.compose.runtime.n_2
                AccountNavigation(b, d, c, composer, androidx.compose.runtime.b_2.A(7))
                return Unit
            }
            16 -> {
                val b = captureB as NavActionLambda
                val c = captureC as q_2
                val d = captureD as SettingsViewModel
                val composer = p1 as androidx.compose.runtime.n_2
                SettingsScreen(b, c, d, composer, androidx.compose.runtime.b_2.A(1))
                return Unit
            }
            // Forwards a Team, a Function0 and q_2 to AccountSection.
            17 -> {
                val b = captureB as Team
                val d = captureD as Function0<Unit>
                val c = captureC as q_2
                val composer = p1 as androidx.compose.runtime.n_2
                AccountSection(b, d, c, composer, androidx.compose.runtime.b_2.A(1))
                return Unit
            }
            // Guarded by the same O and R flag check as case 8.
            18 -> {
                val c = captureC as TagBanner
                val d = captureD as String?
                val b = captureB as Function1<Any?, Unit>
                val composer = p1 as androidx.compose.runtime.n_2
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val force = changed and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(force, parametersChanged)) {
                    val padded = androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.n_2.a, 24f)
                    // A null d becomes an empty string, so ThumbContent always gets a non-null
                    // text. Its inner content is z_2(9, c, b) wrapped by f_2.f under the key
                    // 562920623.
                    ThumbContent(c.image, d ?: "", c.bullets,
                        R.f_2.f(562920623, z_2(9, c, b), composerImpl), padded, composerImpl, 27648)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            // Emits a layout node inline around the title and content, following the O and R flag
            // check.
            19 -> {
                val b = captureB as String
                val c = captureC as String
                val d = captureD as R.e_2
                val composer = p1 as androidx.compose.runtime.n_2
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val force = changed and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(force, parametersChanged)) {
                    // Column layout node emitted inline around the title and the content
                    val modifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.ui.n_2.a, 0.0f, 16f, 0.0f,
                        0.0f, 13)
                    val measurePolicy = A.y_2.a(A.k_2.c, androidx.compose.ui.c_2.m, composerImpl, 0)
                    val compoundKey = composerImpl.T_3
                    // The high half of the key is xored into the low half before truncation to
                    // Int, so bits above 32 still affect the hash.
                    val compositeKeyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.c(composerImpl, modifier)
                    val nodeFactory = androidx.compose.ui.node.m_2.b
                    composerImpl.b0()
                    // When S is true nodeFactory is passed to l; otherwise l0 is called instead.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    androidx.compose.runtime.b_2.x(androidx.compose.ui.node.m_2.f, composerImpl, measurePolicy)
                    androidx.compose.runtime.b_2.x(androidx.compose.ui.node.m_2.e, composerImpl, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.m_2.g
                    // The hash is written only when S is true or the stored value differs, so an
                    // unchanged hash on a later pass is not set again.
                    if (composerImpl.S || composerImpl.L() != compositeKeyHash) {
                        A.B_2.D(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.b_2.x(androidx.compose.ui.node.m_2.d, composerImpl, materialized)
                    // The title is emitted before the captured content d, and the C call passes
                    // true after d, so the node holds the title first.
                    TagTitle(b, c, null, composerImpl, 0)
                    A.B_2.C(0, d, composerImpl, true)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            // Passes the list, the selected TagTab and the callback to BrowserContent with a 24f
            // value in the padding call.
            20 -> {
                val c = captureC as ImmutableList<*>
                val d = captureD as TagTab
                val b = captureB as Function1<Any?, Unit>
                val composer = p1 as androidx.compose.runtime.n_2
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val force = changed and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(force, parametersChanged)) {
                    BrowserContent(
                        c,
                        d,
                        b,
                        androidx.compose.foundation.layout.a_2.p(androidx.compose.ui.n_2.a, 0.0f, 24f, 0.0f,
                            0.0f, 13), composerImpl, 3072
                    )
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            // Forwards MatchDetails, the Function1 and q_2 to MatchDetail.
            21 -> {
                val d = captureD as MatchDetails
                val b = captureB as Function1<Any?, Unit>
                val c = captureC as q_2
                val composer = p1 as androidx.compose.runtime.n_2
                MatchDetail(d, b, c, composer, androidx.compose.runtime.b_2.A(1))
                return Unit
            }
            // Animated container whose visibility is recomputed from c on every pass through this
            // branch.
            22 -> {
                val c = captureC as ChatUiState
                val d = captureD as Function0<Unit>
                val b = captureB as Function1<Any?, Unit>
                val composer = p1 as androidx.compose.runtime.n_2
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val force = changed and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(force, parametersChanged)) {
                    // Visible only while the chat items list is non-empty; an empty list hides the
                    // content.
                    val visible = c.items.isNotEmpty()
                    val enter = o0_2.d(null, 3).a(o0_2.a())
                    val exit = o0_2.e(null, 3).a(o0_2.g())
                    // The inner content is a ComposeContentLambda with index 5 holding b, c and d,
                    // wrapped by f_2.f under the key 211307477.
                    val content = R.f_2.f(211307477, ComposeContentLambda(5, b, c, d), composerImpl)
                    androidx.compose.animation.J.b(A.D_2.a, visible, null, enter, exit, null, content, composerImpl,
                        1600512, 18)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            // Forwards a MatchRow, the Function1 and q_2 to MatchRowItem.
            23 -> {
                val d = captureD as MatchRow
                val b = captureB as Function1<Any?, Unit>
                val c = captureC as q_2
                val composer = p1 as androidx.compose.runtime.n_2
                MatchRowItem(d, b, c, composer, androidx.compose.runtime.b_2.A(1))
                return Unit
            }
            // Label text is read through L5.f_2.L inside the flag check, so it is read only on
            // passes that O accepts.
            24 -> {
                val b = captureB as String
                val c = captureC as ControlsAction
                val d = captureD as ImmutableList<*>
                val composer = p1 as androidx.compose.runtime.n_2
                val changed = p2 as Int
                val parametersChanged = (changed and 3) != 2
                val force = changed and 1
                val composerImpl = composer as s_2
                if (composerImpl.O(force, parametersChanged)) {
                    val label = L5.f_2.L(2131886586, composerImpl)
                    val vertical = 8f
                    val horizontal = 16f
                    // The padding values go in the order horizontal, vertical, horizontal,
                    // vertical, which is 16, 8, 16, 8.
                    AccountFooter(b, label, c, d, null, A.u0_2(horizontal, vertical, horizontal, vertical),
                        composerImpl, 0)
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            // Forwards a String, the Function1 and q_2 to SimpleItem.
            25 -> {
                val d = captureD as String
                val b = captureB as Function1<Any?, Unit>
                val c = captureC as q_2
                val composer = p1 as androidx.compose.runtime.n_2
                SimpleItem(d, b, c, composer, androidx.compose.runtime.b_2.A(1))
                return Unit
            }
            // Passes two strings and a Function0 to AccountItem with the constant from
            // b_2.A(3079).
            26 -> {
                val b = captureB as String
                val c = captureC as String
                val d = captureD as Function0<Unit>
                val composer = p1 as androidx.compose.runtime.n_2
                AccountItem(b, c, d, composer, androidx.compose.runtime.b_2.A(3079))
                return Unit
            }
            // Forwards the Function0, q_2 and EditProfileViewModel to EditProfileScreen.
            27 -> {
                val b = captureB as Function0<Unit>
                val c = captureC as q_2
                val d = captureD as EditProfileViewModel
                val composer = p1 as androidx.compose.runtime.n_2
                EditProfileScreen(b, c, d, composer, androidx.compose.runtime.b_2.A(1))
                return Unit
            }
            // Matches the constructor that fixes index 28: the Function1, Function2 and
            // CategoryViewModel go to CategoryListScreen.
            28 -> {
                val b = captureB as Function1<Any?, Unit>
                val c = captureC as Function2<Any?, Any?, Unit>
                val d = captureD as CategoryViewModel
                val composer = p1 as androidx.compose.runtime.n_2
                CategoryListScreen(b, c, d, composer, androidx.compose.runtime.b_2.A(1))
                return Unit
            }
            else -> { // 29
                // Runs for index 29 and for any index outside 0 to 28. Captures built for another
                // branch fail at these casts.
                val b = captureB as Function1<Any?, Unit>
                val c = captureC as Function2<Any?, Any?, Unit>
                val d = captureD as CategoryListViewModel
                val composer = p1 as androidx.compose.runtime.n_2
                CategoryScreen(b, c, d, composer, androidx.compose.runtime.b_2.A(1))
                return Unit
            }
        }
    }

}
