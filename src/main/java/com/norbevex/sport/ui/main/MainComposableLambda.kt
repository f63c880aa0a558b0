/*
 * Draws the main screen's UI slots from one ComposeLambda class, with caseId choosing which one:
 * the top bar, the navigation bar items, the follow screen's loading, error and success content, a
 * follow screen layout, the tag tabs and header, the chat username sheet, and an outlined text
 * field. Each case casts its four captures and its p1 to fixed types, so captures must be passed
 * in the order that case expects or the cast throws. Most cases fold a g, d or i check on p1 into
 * the p3 bits and test them with shouldRun.O, calling only shouldRun.R when that test fails.
 * Callbacks are built, handed to shouldRun.i0, and otherwise taken from shouldRun.L. Case 2
 * creates a new instance with caseId 3 for its success content and passes its own padding as the
 * first capture.
 */
package com.norbevex.sport.ui.main

import app.navgraph.FollowDestinationAction
import app.navgraph.NavigationAction
import actions.TagNavigation
import androidx.compose.material3.O1_2
import androidx.compose.material3.Y0_2
import androidx.compose.material3.j1_2
import androidx.compose.material3.m3_2
import androidx.compose.material3.o1_2
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.d0_2
import androidx.compose.ui.text.input.A_2
import androidx.compose.ui.text.input.I
import base.Done
import collections.ItemList
import com.norbevex.common.compose.extension.StateViewsKt
import com.norbevex.common.model.State
import com.valrino.designsystem.component.mobile.StringLambda
import com.valrino.feature.account.ui.mobile.PaddingContent
import com.valrino.feature.account.ui.mobile.follow.FollowActionReference
import com.valrino.feature.account.ui.mobile.follow.FollowScreenKt
import com.valrino.feature.account.viewmodel.AccountFollowViewModel
import com.valrino.feature.category.model.TagTab
import com.valrino.feature.category.model.TagUiState
import com.valrino.feature.category.ui.mobile.tag.TagComposables
import com.valrino.feature.category.ui.mobile.tag.TagHeaderContent
import com.valrino.feature.chat.ui.ChatComposablesKt
import com.valrino.feature.chat.viewmodel.ChatViewModel
import app.category.CategoryComponents
import composable.ComposeLambdaFactory
import app.dispatch2.DispatchLambda
import functions.Action
import functions.ComposeLambda
import functions.Consumer
import functions.ContentSlot
import layout.BarScope
import app.compose.lambda.CaseCallbackAdapter
import layout.FixedPadding
import layout.Padding
import layout.SheetScope
import layout.SlotLambda
import nav.AppNavController
import navbar.NavBarItem
import reflection.BoundFunction
import app.ui.lambda.ScreenContentLambda
import teams.FollowedTeamsState
import app.chat.state.UsernameState

/**
 * The four captures are untyped because their meaning depends on caseId: captured1 is a nav
 * controller in case 0, an ItemList in case 1 and a Padding in case 3.
 */
class MainComposableLambda(
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val captured4: Any?,
    @JvmField val caseId: Int
) : ComposeLambda {

    /**
     * p1 is the case's own parameter, p2 is cast to s_2 and passed to every call as shouldRun, and
     * p3 carries the change bits; every branch returns Done.INSTANCE.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // caseId values 0 to 8 each have a branch; any other value, negative ones included, falls
        // to else and must carry A_2, m_2, m3_2 and String captures.
        when (caseId) {
            // The three d0_2 holders are read at call time, so topBar gets their current string
            // and two Boolean values.
            0 -> {
                val lambda = captured1 as AppNavController
                val lambda2 = captured2 as d0_2
                val lambda3 = captured3 as d0_2
                val lambda4 = captured4 as d0_2
                val it = p1 as BarScope
                val shouldRun = p2 as androidx.compose.runtime.s_2
                val changedValue = p3 as Int
                // No check is made on p1 here, only on p3: for changedValue 0x10, masking with
                // 0x11 gives 0x10 and the second argument is false; for 0x11 or 0 it is true.
                if (shouldRun.O(changedValue and 0x00000001, (changedValue and 0x00000011) != 0x00000010)) {
                    MainComponents.topBar(
                        lambda2.value as String,
                        lambda3.value as Boolean,
                        lambda4.value as Boolean,
                        lambda,
                        shouldRun,
                        0
                    )
                } else {
                    // When O returns false, only R is called and topBar is not invoked.
                    shouldRun.R()
                }
                return Done.INSTANCE
            }
            1 -> {
                // The list must iterate as NavBarItem, since the loop below casts it to
                // Iterable<NavBarItem>.
                val lambda = captured1 as ItemList
                val lambda2 = captured2 as String
                val lambda3 = captured3 as Consumer
                val lambda4 = captured4 as Y0_2
                val it = p1 as BarScope
                val shouldRun = p2 as androidx.compose.runtime.s_2
                val changedValue = p3 as Int
                // When neither bit of 0x6 is set, g(it) decides whether 4 or 2 is ORed in; for
                // changedValue 0 and g true the result is 4.
                val value = if ((changedValue and 0x00000006) == 0) {
                    val append = shouldRun.g(it)
                    changedValue or (if (append) 4 else 2)
                } else {
                    changedValue
                }
                // For value 4, masking with 0x13 gives 0, which differs from 0x12, so the second
                // argument is true; only exactly 0x12 in those bits makes it false.
                if (shouldRun.O(value and 0x00000001, (value and 0x00000013) != 0x00000012)) {
                    val itRef = it
                    for (item in lambda as Iterable<NavBarItem>) {
                        // An item is marked selected when its route().toString() equals the
                        // captured route string; if two items share a route, both are selected.
                        val selected = lambda2 == item.route().toString()
                        // This uses the non-short-circuit or, so g runs on both lambda3 and item
                        // on every pass, even when the first call already returned true.
                        val changedOnClick = shouldRun.g(lambda3) or shouldRun.g(item)
                        val reusable = shouldRun.L()
                        // A new DispatchLambda 27 is made when either g call returned true or L
                        // returned the m_2.a marker; otherwise the object from L is used, and it
                        // is later cast to Action.
                        val onClick = if (changedOnClick || reusable === androidx.compose.runtime.m_2.a) {
                            val adapter = DispatchLambda(
                                27,
                                lambda3,
                                item
                            )
                            // The new adapter goes to i0 before it is used as onClick.
                            shouldRun.i0(adapter)
                            adapter
                        } else {
                            reusable
                        }
                        // The flags keep value's 0xe bits and add 0x180c00, so value 4 gives
                        // 0x180c04. One slot is SlotLambda 17 with the item and the current route,
                        // and the other is NavItemContent for the item.
                        j1_2.b(
                            itRef,
                            selected,
                            onClick as Action,
                            ComposeLambdaFactory.create(
                                1945419570,
                                SlotLambda(17, item, lambda2),
                                shouldRun
                            ),
                            null,
                            false,
                            ComposeLambdaFactory.create(
                                -1057748043,
                                NavItemContent(item),
                                shouldRun
                            ),
                            false,
                            lambda4,
                            shouldRun,
                            value and 0x0000000e or 0x00180c00
                        )
                    }
                } else {
                    // Only R is called, and the loop over the items does not run.
                    shouldRun.R()
                }
                return Done.INSTANCE
            }
            2 -> {
                // The value of this c1_2 must be a State, because it is cast as one below.
                val lambda = captured1 as c1_2
                val lambda2 = captured2 as AccountFollowViewModel
                val lambda3 = captured3 as Action
                val lambda4 = captured4 as Action
                val it = p1 as Padding
                val shouldRun = p2 as androidx.compose.runtime.s_2
                val changedValue = p3 as Int
                // The same fold as in case 1, with the padding as the value passed to g.
                val value = if ((changedValue and 0x00000006) == 0) {
                    val append = shouldRun.g(it)
                    changedValue or (if (append) 4 else 2)
                } else {
                    changedValue
                }
                if (shouldRun.O(value and 0x00000001, (value and 0x00000013) != 0x00000012)) {
                    // The state is read once, and the same object goes to all three helpers below,
                    // so the loading, error and success content all see one value.
                    val state = lambda.value as State
                    // The loading content wraps the padding in PaddingContent 3, with 0x30 as its
                    // flags.
                    StateViewsKt.whenLoading(
                        state,
                        ComposeLambdaFactory.create(
                            1996106740,
                            PaddingContent(it, 3),
                            shouldRun
                        ),
                        shouldRun,
                        0x00000030
                    )
                    // The error content gets the padding and the view model through z_2 with the
                    // number 8.
                    StateViewsKt.whenError(
                        state,
                        ComposeLambdaFactory.create(
                            -1216289548,
                            androidx.compose.foundation.gestures.z_2(8, it, lambda2),
                            shouldRun
                        ),
                        shouldRun
                    )
                    // Success content reuses this class with caseId 3 and the padding as
                    // captured1; case 3 casts its p1 to FollowedTeamsState, so whenSuccess must
                    // pass one.
                    StateViewsKt.whenSuccess(
                        state,
                        ComposeLambdaFactory.create(
                            -529505650,
                            MainComposableLambda(it, lambda2, lambda3, lambda4, 3),
                            shouldRun
                        ),
                        shouldRun
                    )
                } else {
                    shouldRun.R()
                }
                return Done.INSTANCE
            }
            3 -> {
                // Here captured1 is the padding that case 2 passed in.
                val lambda = captured1 as Padding
                val lambda2 = captured2 as AccountFollowViewModel
                val lambda3 = captured3 as Action
                val lambda4 = captured4 as Action
                val it = p1 as FollowedTeamsState
                val shouldRun = p2 as androidx.compose.runtime.s_2
                val changedValue = p3 as Int
                val value = if ((changedValue and 0x00000006) == 0) {
                    val append = shouldRun.g(it)
                    changedValue or (if (append) 4 else 2)
                } else {
                    changedValue
                }
                if (shouldRun.O(value and 0x00000001, (value and 0x00000013) != 0x00000012)) {
                    // The modifier is built by a_2.k from n_2.a and that padding, then passed to
                    // followContent.
                    val modifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.ui.n_2.a, lambda)
                    // Each of the three callbacks runs its own i, L and i0 sequence in turn; i on
                    // the view model decides whether a new reference is built.
                    val liftedFunction = shouldRun.i(lambda2)
                    val reusableSport = shouldRun.L()
                    val sportClickCallback = if (liftedFunction || reusableSport === androidx.compose.runtime.m_2.a) {
                        // This binds AccountFollowViewModel.onSportClick by name and JVM
                        // signature; the signature takes one Team.
                        val lifted = FollowDestinationAction(
                            1,
                            lambda2,
                            AccountFollowViewModel::class.java,
                            "onSportClick",
                            "onSportClick(Lcom/valrino/domain/user/model/Team;)V",
                            0,
                            15
                        )
                        shouldRun.i0(lifted)
                        lifted
                    } else {
                        reusableSport
                    } as BoundFunction
                    // The same pattern as above, for onLeagueClick.
                    val liftedLeague = shouldRun.i(lambda2)
                    val reusableLeague = shouldRun.L()
                    val leagueClickCallback = if (liftedLeague || reusableLeague === androidx.compose.runtime.m_2.a) {
                        val lifted = FollowDestinationAction(
                            1,
                            lambda2,
                            AccountFollowViewModel::class.java,
                            "onLeagueClick",
                            "onLeagueClick(Lcom/valrino/domain/user/model/Team;)V",
                            0,
                            16
                        )
                        shouldRun.i0(lifted)
                        lifted
                    } else {
                        reusableLeague
                    } as BoundFunction
                    // The same pattern again, for onSelectedTeam.
                    val liftedSelected = shouldRun.i(lambda2)
                    val reusableSelected = shouldRun.L()
                    val selectedCallback = if (liftedSelected || reusableSelected === androidx.compose.runtime.m_2.a) {
                        val lifted = FollowDestinationAction(
                            1,
                            lambda2,
                            AccountFollowViewModel::class.java,
                            "onSelectedTeam",
                            "onSelectedTeam(Lcom/valrino/domain/user/model/Team;)V",
                            0,
                            17
                        )
                        shouldRun.i0(lifted)
                        lifted
                    } else {
                        reusableSelected
                    } as BoundFunction
                    // followContent gets the teams state, the captured Actions in the second and
                    // sixth places, the three bound references cast to Consumer, and value's 0xe
                    // bits.
                    FollowScreenKt.followContent(
                        it,
                        lambda3,
                        sportClickCallback as Consumer,
                        leagueClickCallback as Consumer,
                        selectedCallback as Consumer,
                        lambda4,
                        modifier,
                        shouldRun,
                        value and 0x0000000e,
                        0
                    )
                } else {
                    shouldRun.R()
                }
                return Done.INSTANCE
            }
            4 -> {
                // The q_2 capture is passed through as the first argument of O1_2.a.
                val lambda = captured1 as androidx.compose.ui.q_2
                val lambda2 = captured2 as Action
                val lambda3 = captured3 as AccountFollowViewModel
                val lambda4 = captured4 as NavigationAction
                val it = p1 as FollowedTeamsState
                val shouldRun = p2 as androidx.compose.runtime.s_2
                val changedValue = p3 as Int
                val value = if ((changedValue and 0x00000006) == 0) {
                    val append = shouldRun.g(it)
                    changedValue or (if (append) 4 else 2)
                } else {
                    changedValue
                }
                if (shouldRun.O(value and 0x00000001, (value and 0x00000013) != 0x00000012)) {
                    // Only the first, second and content arguments are set; the rest are null or
                    // zero, and 0x1fc is passed last. The second argument pairs the state with
                    // lambda2 through SlotLambda 20, and the content slot holds the view model,
                    // state and navigation action in ScreenContentLambda 2.
                    O1_2.a(
                        lambda,
                        ComposeLambdaFactory.create(
                            487076785,
                            SlotLambda(20, it, lambda2),
                            shouldRun
                        ),
                        null,
                        null,
                        null,
                        0,
                        0L,
                        0L,
                        null,
                        ComposeLambdaFactory.create(
                            -748904122,
                            ScreenContentLambda(lambda3, it, lambda4, 2),
                            shouldRun
                        ),
                        shouldRun,
                        0x30000030,
                        0x1fc
                    )
                } else {
                    shouldRun.R()
                }
                return Done.INSTANCE
            }
            5 -> {
                val lambda = captured1 as TagUiState
                val lambda2 = captured2 as TagTab
                val lambda3 = captured3 as TagNavigation
                val captured = captured4 as Consumer
                // Here p1 is a Float, so the check below uses d instead of g.
                val progress = p1 as Float
                val shouldRun = p2 as androidx.compose.runtime.s_2
                val changedValue = p3 as Int
                val value = if ((changedValue and 0x00000006) == 0) {
                    val append = shouldRun.d(progress)
                    changedValue or (if (append) 4 else 2)
                } else {
                    changedValue
                }
                if (shouldRun.O(value and 0x00000001, (value and 0x00000013) != 0x00000012)) {
                    // Tabs count as collapsed when progress is at most 0.1: 0.05 gives true and
                    // 0.5 gives false.
                    val collapsed = progress <= 0.1
                    val tabs = lambda.tabItems
                    val changedOnTabClick = shouldRun.g(captured)
                    val reusableOnTabClick = shouldRun.L()
                    // A new adapter is made when g on the consumer returned true or L returned the
                    // m_2.a marker.
                    val onTabClick = if (changedOnTabClick || reusableOnTabClick === androidx.compose.runtime.m_2.a) {
                        // Case 5 wraps the consumer as CaseCallbackAdapter 5.
                        val adapter = CaseCallbackAdapter(captured, 5)
                        shouldRun.i0(adapter)
                        adapter
                    } else {
                        reusableOnTabClick
                    }
                    // tagTabs gets the selected tab, the collapsed flag, the tag navigation, the
                    // click adapter and the state's tabItems, with 0 as its flags.
                    TagComposables.tagTabs(
                        lambda2,
                        collapsed,
                        lambda3,
                        onTabClick as Consumer,
                        tabs,
                        null,
                        shouldRun,
                        0
                    )
                } else {
                    shouldRun.R()
                }
                return Done.INSTANCE
            }
            // Identical to case 5 except that the tab click adapter is built with case 8.
            6 -> {
                val lambda = captured1 as TagUiState
                val lambda2 = captured2 as TagTab
                val lambda3 = captured3 as TagNavigation
                val captured = captured4 as Consumer
                val progress = p1 as Float
                val shouldRun = p2 as androidx.compose.runtime.s_2
                val changedValue = p3 as Int
                val value = if ((changedValue and 0x00000006) == 0) {
                    val append = shouldRun.d(progress)
                    changedValue or (if (append) 4 else 2)
                } else {
                    changedValue
                }
                if (shouldRun.O(value and 0x00000001, (value and 0x00000013) != 0x00000012)) {
                    val collapsed = progress <= 0.1
                    val tabs = lambda.tabItems
                    val changedOnTabClick = shouldRun.g(captured)
                    val reusableOnTabClick = shouldRun.L()
                    val onTabClick = if (changedOnTabClick || reusableOnTabClick === androidx.compose.runtime.m_2.a) {
                        // Case 8 of CaseCallbackAdapter, where case 5 above uses 5.
                        val adapter = CaseCallbackAdapter(captured, 8)
                        shouldRun.i0(adapter)
                        adapter
                    } else {
                        reusableOnTabClick
                    }
                    TagComposables.tagTabs(
                        lambda2,
                        collapsed,
                        lambda3,
                        onTabClick as Consumer,
                        tabs,
                        null,
                        shouldRun,
                        0
                    )
                } else {
                    shouldRun.R()
                }
                return Done.INSTANCE
            }
            7 -> {
                val lambda = captured1 as TagUiState
                val lambda2 = captured2 as Action
                val lambda3 = captured3 as TagTab
                val lambda4 = captured4 as Consumer
                // The p1 anchor is a Float, is checked with d, and is passed as the header's first
                // argument.
                val anchor = p1 as Float
                val shouldRun = p2 as androidx.compose.runtime.s_2
                val changedValue = p3 as Int
                val value = if ((changedValue and 0x00000006) == 0) {
                    val append = shouldRun.d(anchor)
                    changedValue or (if (append) 4 else 2)
                } else {
                    changedValue
                }
                if (shouldRun.O(value and 0x00000001, (value and 0x00000013) != 0x00000012)) {
                    // The header reads the logo, persianTagName, followed flag and extra from the
                    // state, and takes lambda2 as an action. Its content slot is TagHeaderContent
                    // 1 with the state, tab and consumer. The flags are value's 0xe bits ORed with
                    // 0x180000, so value 4 gives 0x180004.
                    TagComposables.tagHeader(
                        anchor,
                        lambda.information.logoUrl,
                        lambda.information.persianTagName,
                        lambda.followed,
                        lambda.information.extra,
                        lambda2,
                        ComposeLambdaFactory.create(
                            -1613803916,
                            TagHeaderContent(
                                lambda,
                                lambda3,
                                lambda4,
                                1
                            ),
                            shouldRun
                        ),
                        null,
                        shouldRun,
                        value and 0x0000000e or 0x00180000
                    )
                } else {
                    shouldRun.R()
                }
                return Done.INSTANCE
            }
            8 -> {
                val lambda = captured1 as Action
                val lambda2 = captured2 as ChatViewModel
                val lambda3 = captured3 as Action
                val lambda4 = captured4 as c1_2
                val it = p1 as SheetScope
                val shouldRun = p2 as androidx.compose.runtime.s_2
                val changedValue = p3 as Int
                // The same bit-only test as in case 0, since p1 is not checked.
                if (shouldRun.O(changedValue and 0x00000001, (changedValue and 0x00000011) != 0x00000010)) {
                    // isSaved is read fresh from lambda4. Each branch opens with X and its own
                    // key, and closes with q(false).
                    if ((lambda4.value as UsernameState).isSaved) {
                        shouldRun.X(-1562535040)
                        // A saved name is shown from field.a.b of the current UsernameState,
                        // together with the lambda action.
                        ChatComposablesKt.savedUsername(
                            0,
                            lambda,
                            shouldRun,
                            null,
                            (lambda4.value as UsernameState).field.a.b
                        )
                        shouldRun.q(false)
                    } else {
                        shouldRun.X(-1562385682)
                        val usernameState = lambda4.value as UsernameState
                        // The view model is checked with i before each of the two bound references
                        // below.
                        val changedOnValueChange = shouldRun.i(lambda2)
                        val reusableOnValueChange = shouldRun.L()
                        val onValueChange = if (changedOnValueChange || reusableOnValueChange === androidx.compose.runtime.m_2.a) {
                            // This binds ChatViewModel.onValueChange by name and by a signature
                            // that takes one TextFieldValue.
                            val lifted = FollowDestinationAction(
                                1,
                                lambda2,
                                ChatViewModel::class.java,
                                "onValueChange",
                                "onValueChange(Landroidx/compose/ui/text/input/TextFieldValue;)V",
                                0,
                                27
                            )
                            shouldRun.i0(lifted)
                            lifted
                        } else {
                            reusableOnValueChange
                        } as BoundFunction
                        val changedOnChangeClick = shouldRun.i(lambda2)
                        val reusableOnChangeClick = shouldRun.L()
                        val onChangeClick = if (changedOnChangeClick || reusableOnChangeClick === androidx.compose.runtime.m_2.a) {
                            // onChangeClick takes no arguments, per its ()V signature, and is
                            // built as a FollowActionReference instead of a
                            // FollowDestinationAction.
                            val ref = FollowActionReference(
                                0,
                                lambda2,
                                ChatViewModel::class.java,
                                "onChangeClick",
                                "onChangeClick()V",
                                0,
                                9
                            )
                            shouldRun.i0(ref)
                            ref
                        } else {
                            reusableOnChangeClick
                        }
                        // usernameInput gets the state, onChangeClick cast through BoundFunction
                        // to Action, lambda3 in third place and onValueChange as a Consumer.
                        ChatComposablesKt.usernameInput(
                            usernameState,
                            (onChangeClick as BoundFunction) as Action,
                            lambda3,
                            onValueChange as Consumer,
                            null,
                            shouldRun,
                            0
                        )
                        shouldRun.q(false)
                    }
                } else {
                    shouldRun.R()
                }
                return Done.INSTANCE
            }
            else -> {
                // The else branch expects A_2, m_2, m3_2 and String captures; p1 is a ContentSlot,
                // checked with i.
                val lambda = captured1 as A_2
                val lambda2 = captured2 as androidx.compose.foundation.interaction.m_2
                val lambda3 = captured3 as m3_2
                val lambda4 = captured4 as String
                val captured = p1 as ContentSlot
                val shouldRun = p2 as androidx.compose.runtime.s_2
                val changedValue = p3 as Int
                val value = if ((changedValue and 0x00000006) == 0) {
                    val append = shouldRun.i(captured)
                    changedValue or (if (append) 4 else 2)
                } else {
                    changedValue
                }
                if (shouldRun.O(value and 0x00000001, (value and 0x00000013) != 0x00000012)) {
                    val outlinedField = o1_2.a
                    // The field's text is read from lambda.a.b.
                    val value2 = lambda.a.b
                    val top = 0
                    // The field's padding is 0f on all four sides.
                    val zeroPadding = FixedPadding(top.toFloat(), top.toFloat(), top.toFloat(), top.toFloat())
                    // The decoration slot is StringLambda 5 over the captured string.
                    val decoration = ComposeLambdaFactory.create(
                        -421810427,
                        StringLambda(lambda4, 5),
                        shouldRun
                    )
                    val leadingIcon = CategoryComponents.leadingIcon
                    // The trailing slot pairs the m_2 capture with the m3_2 capture through
                    // SlotLambda 25.
                    val trailingIcon = ComposeLambdaFactory.create(
                        -806873638,
                        SlotLambda(25, lambda2, lambda3),
                        shouldRun
                    )
                    // value shl 3 and 0x70 moves value's 0xe bits into the 0x70 group: value 4
                    // gives 0x20 and flags 0x36036da0, and value 2 gives 0x10 and flags
                    // 0x36036d90.
                    outlinedField.c(
                        value2,
                        captured,
                        true,
                        true,
                        I.a,
                        lambda2,
                        false,
                        decoration,
                        leadingIcon,
                        null,
                        null,
                        lambda3,
                        zeroPadding,
                        trailingIcon,
                        shouldRun,
                        value shl 3 and 0x00000070 or 0x36036d80,
                        0x00db0000,
                        15552
                    )
                } else {
                    // Only R is called, and no field is drawn.
                    shouldRun.R()
                }
                return Done.INSTANCE
            }
        }
    }
}
