/*
 * Gives three pieces of three-argument composable content one class. kind picks the branch, and
 * nine slots hold the values each branch casts back. The general constructor takes kind and every
 * slot, while the second constructor fixes kind 2 and places six strings, a follow state and two
 * callbacks. Kind 0 lays out an EventItem inside the padding followed by a bottom spacer. Kind 1
 * shows AccountScreen and, while dialogVisible is true, a ConfirmDialog. Kind 2 shows FollowSheet.
 * Kinds 0 and 2 can skip their content through O, kind 1 never does, and each branch returns
 * B_2.a.
 */
package com.norbevex.sport.ui.main

import A.N0_2
import A.s0_2
import G7.B_2
import account.AccountData
import androidx.compose.runtime.W_2
import androidx.compose.runtime.d0_2
import com.valrino.core.model.Event
import com.valrino.feature.account.ui.mobile.AccountDialogCallback
import com.valrino.feature.account.ui.mobile.AccountScreenKt
import com.valrino.feature.account.viewmodel.AccountViewModel
import com.valrino.feature.detail.model.FollowUiState
import common.Callback
import common.EventItemKt
import common.ItemCallback
import common.SettingCallback
import detail.FollowSheetKt
import dialog.ConfirmDialogKt
import kotlinx.collections.immutable.ImmutableList
import v2.C_2

/**
 * Composable content with three parameters: an event item inside scaffold padding (kind 0),
 * the account screen with its dialog (kind 1) or the follow bottom sheet (kind 2).
 */
class MainSheetLambda : T7.o_2 {
    /**
     * Selects the branch in a: 0 and 1 are matched directly, and any other value runs the follow
     * sheet branch.
     */
    @JvmField val kind: Int
    /**
     * second and third are the only typed slots, so kind 2 places its two callbacks there and
     * spreads its strings over first and fourth to eighth.
     */
    @JvmField val first: Any?
    @JvmField val second: T7.a_2
    @JvmField val third: G7.c_2
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField val seventh: Any?
    @JvmField val eighth: Any?
    @JvmField val ninth: Any?

    constructor(
        first: Any?,
        second: T7.a_2,
        third: G7.c_2,
        fourth: G7.c_2,
        fifth: G7.c_2,
        sixth: G7.c_2,
        seventh: Any?,
        eighth: Any?,
        ninth: Any?,
        kind: Int,
    ) {
        // Values are stored as given. Nothing checks them against the types the chosen kind casts
        // to, so a mismatch only appears as a ClassCastException inside a.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.eighth = eighth
        this.ninth = ninth
    }

    override fun a(o: Any?, o1: Any?, o2: Any?): Any? {
        return when (kind) {
            0 -> {
                val event = first as Event
                val thirdCallback = third as T7.k_2
                val fourthCallback = fourth as T7.k_2
                val fifthCallback = fifth as T7.k_2
                val sixthCallback = sixth as T7.k_2
                val seventhCallback = seventh as T7.k_2
                val navController = eighth as C_2
                val rootNavController = ninth as C_2
                val padding = o as s0_2
                val composer = o1 as androidx.compose.runtime.n_2
                var changed = o2 as Int
                // When bits 1 and 2 of changed are both clear, g(padding) decides them: a true
                // result adds 4 and a false result adds 2. For example, 16 becomes 20 or 18.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as androidx.compose.runtime.s_2).g(padding)) 4 else 2
                }
                // 0x13 keeps bits 0, 1 and 4, and only 18 makes this false: 18 skips to R, while
                // 20 masks to 16 and composes.
                val shouldCompose = (changed and 0x13) != 18
                val composerImpl = composer as androidx.compose.runtime.s_2
                if (composerImpl.O(changed and 1, shouldCompose)) {
                    // a_2.a joins the padding modifier from k with N0_2(padding, 1), so both parts
                    // use the same padding value.
                    val modifier: androidx.compose.ui.q_2 = androidx.compose.ui.a_2.a(
                        androidx.compose.foundation.layout.a_2.k(androidx.compose.ui.n_2.a, padding),
                        N0_2(padding, 1),
                    )
                    EventItemKt.EventItem(
                        event, second, thirdCallback, fourthCallback, fifthCallback, sixthCallback,
                        seventhCallback, navController, rootNavController, modifier, composerImpl, 0,
                    )
                    // BottomSpacer is called after EventItem, in the same branch, with 0 as its
                    // first argument.
                    MainScreenKt.BottomSpacer(0, composerImpl)
                } else {
                    composerImpl.R()
                }
                B_2.a
            }
            1 -> {
                val firstCallback = first as Callback
                val secondCallback = second as Callback
                val thirdCallback = third as Callback
                val itemCallback = fourth as ItemCallback
                val fifthCallback = fifth as Callback
                val settingCallback = sixth as SettingCallback
                val modifier = seventh as androidx.compose.ui.q_2
                val viewModel = eighth as AccountViewModel
                val dialogVisible = ninth as d0_2
                val data = o as AccountData
                val composer = o1 as androidx.compose.runtime.n_2
                val changed = o2 as Int
                val items: ImmutableList = data.items
                // Kind 1 has no skip check. It always reads L and calls AccountScreen, whatever
                // changed holds.
                val composerImpl = composer as androidx.compose.runtime.s_2
                var dialogToggle = composerImpl.L()
                val empty: W_2 = androidx.compose.runtime.m_2.a
                // Only the sentinel check guards this toggle, so it is built once from
                // dialogVisible and then reused.
                if (dialogToggle == empty) {
                    dialogToggle = androidx.compose.foundation.lazy.m_2(dialogVisible, 13)
                    composerImpl.i0(dialogToggle)
                }
                // (changed and 0xe) or 0x30 keeps bits 1 to 3 of the incoming flags and sets bits
                // 4 and 5. For example, changed 6 becomes 0x36 and changed 1 becomes 0x30.
                AccountScreenKt.AccountScreen(
                    data, dialogToggle as T7.a_2, items, firstCallback, secondCallback, thirdCallback,
                    itemCallback, fifthCallback, settingCallback, modifier, composerImpl,
                    (changed and 0xe) or 0x30, 0,
                )
                // dialogVisible is read after AccountScreen is called, and the confirm and dismiss
                // values are read or stored only while it is true.
                if (dialogVisible.value as Boolean) {
                    composerImpl.X(-1186070120)
                    val viewModelChanged = composerImpl.i(viewModel)
                    var onConfirm = composerImpl.L()
                    // The confirm callback captures both viewModel and dialogVisible and is
                    // rebuilt when i reports viewModel as changed. The dismiss action below
                    // depends only on dialogVisible and is built once.
                    if (viewModelChanged || onConfirm == empty) {
                        onConfirm = AccountDialogCallback(1, viewModel, dialogVisible)
                        composerImpl.i0(onConfirm)
                    }
                    val confirmAction = onConfirm as T7.a_2
                    var dismissAction = composerImpl.L()
                    if (dismissAction == empty) {
                        dismissAction = androidx.compose.foundation.lazy.m_2(dialogVisible, 14)
                        composerImpl.i0(dismissAction)
                    }
                    ConfirmDialogKt.ConfirmDialog(confirmAction, dismissAction as T7.a_2, null, composerImpl, 48)
                } else {
                    // Each branch calls X with its own number before the shared q(false), so every
                    // pass makes exactly one X call and one q call whichever way the condition
                    // goes.
                    composerImpl.X(-1191422890)
                }
                composerImpl.q(false)
                B_2.a
            }
            else -> {
                // The kind-2 constructor stored the strings in first and fourth to eighth. Reading
                // them back from those slots restores their constructor order for FollowSheet.
                val firstText = first as String
                val secondText = fourth as String
                val thirdText = fifth as String
                val fourthText = sixth as String
                val fifthText = seventh as String
                val sixthText = eighth as String
                val followUiState = ninth as FollowUiState
                val onFollowAction = third as T7.k_2
                // o is never read in this branch. Only the composer and changed are used.
                val composer = o1 as androidx.compose.runtime.n_2
                val changed = o2 as Int
                // False only when bit 4 is set and bit 0 is clear: 16 gives false, while 0 and 17
                // give true.
                val shouldCompose = (changed and 0x11) != 16
                val composerImpl = composer as androidx.compose.runtime.s_2
                if (composerImpl.O(changed and 1, shouldCompose)) {
                    // FollowSheet receives 0, the dismiss callback, the follow action, the
                    // composer, null and the follow state before the six strings in constructor
                    // order.
                    FollowSheetKt.FollowSheet(
                        0, second, onFollowAction, composerImpl, null, followUiState,
                        firstText, secondText, thirdText, fourthText, fifthText, sixthText,
                    )
                } else {
                    composerImpl.R()
                }
                B_2.a
            }
        }
    }

    constructor(
        firstText: String,
        secondText: String,
        thirdText: String,
        fourthText: String,
        fifthText: String,
        sixthText: String,
        followUiState: FollowUiState,
        onFollowAction: T7.k_2,
        onDismiss: T7.a_2,
    ) {
        // Fixes kind 2 and routes onDismiss into second and onFollowAction into third, the typed
        // slots that the branch reads as callbacks.
        kind = 2
        first = firstText
        fourth = secondText
        fifth = thirdText
        sixth = fourthText
        seventh = fifthText
        eighth = sixthText
        ninth = followUiState
        third = onFollowAction
        second = onDismiss
    }
}
