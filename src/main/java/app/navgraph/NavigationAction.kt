/*
 * Performs one of many zero-argument actions, chosen by index, against the receiver held by the
 * kotlin.jvm.internal.j base. Indices 0 to 11 act on a v2.n_2: most call v2.n_2.d with a Screen,
 * several go back through NavigationUtils.navigateBack, and 11 passes a NavigationOptionsLambda
 * with Screen.Account to b. The higher indices drive view models, restart an activity, update
 * focus states, run a sequence of calls on a D_2 or invoke another function. Each branch casts the
 * receiver without checking it, so the index and receiver type must agree.
 */
package app.navgraph

import android.os.Build
import android.view.View

import androidx.compose.foundation.Y_2
import androidx.compose.ui.focus.y_2
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.N0_2
import androidx.lifecycle.Z_2
import androidx.room.D_2
import androidx.work.I

import com.norbevex.sport.ui.main.MobileActivity
import com.valrino.feature.account.viewmodel.AccountListAction
import com.valrino.feature.account.viewmodel.AccountListViewModel
import com.valrino.feature.account.viewmodel.AccountProfileViewModel
import com.valrino.feature.account.viewmodel.AccountViewModel
import com.valrino.feature.account.viewmodel.AccountViewModelAction
import com.valrino.feature.account.viewmodel.SettingsViewModel
import com.valrino.feature.account.viewmodel.SettingsViewModelAction
import com.valrino.feature.video.viewmodel.VideoViewModel
import com.valrino.navigation.screen.Screen

import events.MessageEvent

import kotlinx.coroutines.w_2

/**
 * index is fixed for each reference and selects the branch in invoke. The other constructor
 * arguments go to the base class unchanged.
 */
class NavigationAction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val index: Int) : kotlin.jvm.internal.j(arity, flags, owner, receiver, name, signature), T7.a_2<Any?> {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                val receiver = receiver as v2.n_2
                v2.n_2.d(receiver, Screen.Crab)
            }
            // Indices 1 to 3 share this behaviour with 9 and 10 below: going back on the receiver.
            1, 2, 3 -> {
                NavigationUtils.navigateBack(receiver as v2.n_2)
            }
            4 -> {
                val receiver = receiver as v2.n_2
                v2.n_2.d(receiver, Screen.FollowAdd)
            }
            5 -> {
                val receiver = receiver as v2.n_2
                v2.n_2.d(receiver, Screen.AccountEdit)
            }
            6 -> {
                val receiver = receiver as v2.n_2
                v2.n_2.d(receiver, Screen.Setting)
            }
            7 -> {
                val receiver = receiver as v2.n_2
                v2.n_2.d(receiver, Screen.Referral)
            }
            // This opens the same destination as index 4.
            8 -> {
                val receiver = receiver as v2.n_2
                v2.n_2.d(receiver, Screen.FollowAdd)
            }
            9, 10 -> {
                NavigationUtils.navigateBack(receiver as v2.n_2)
            }
            11 -> {
                val receiver = receiver as v2.n_2
                // Unlike the other navigations, this one calls the instance method b with a
                // NavigationOptionsLambda built on the same receiver with tag 1.
                receiver.b(NavigationOptionsLambda(receiver, 1), Screen.Account)
            }
            // Indices 12 and 13 both call retry on the VideoViewModel receiver.
            12, 13 -> {
                (receiver as VideoViewModel).retry()
            }
            14 -> {
                // This returns early, so G7.B_2.a is not returned for this index. Indices 15 and
                // 17 also return their own values.
                return androidx.compose.foundation.u_2.L((receiver as Y_2).v)
            }
            15 -> {
                return (receiver as androidx.compose.foundation.text.contextmenu.provider.f_2).H()
            }
            16 -> {
                val focusManager = receiver as androidx.compose.ui.focus.g
                val focusPropertiesModifierLoader = focusManager.c
                val focusTargetModifierBoundsUpdater = focusManager.d
                val focusPropertiesModifier = focusManager.a
                val currentFocusNode = focusPropertiesModifier.h
                // When there is no current node, every qualifying entry of the set from
                // focusManager.d is set to Inactive and the ancestor walk is skipped.
                if (currentFocusNode == null) {
                    // Scans the occupied slots of the set's metadata words and deactivates every stored node
                    val keys = focusTargetModifierBoundsUpdater.a
                    val values = focusTargetModifierBoundsUpdater.b
                    // length is the index of the last metadata word to visit. With fewer than two
                    // words it is negative, so no word is scanned.
                    val length = keys.size - 2
                    if (length >= 0) {
                        var i = 0
                        while (true) {
                            var key = keys[i]
                            if ((key.inv() shl 7 and key and -9187201950435737472L) != -9187201950435737472L) {
                                // (i - length).inv() ushr 31 is 0 while i < length and 1 when i ==
                                // length, so bitCount is 8 for every word but the last, which gets
                                // 7. For example, with length 2, words 0 and 1 give 8, and word 2
                                // gives 7 and ends the loop.
                                val bitCount = 8 - ((i - length).inv() ushr 31)
                                for (j in 0 until bitCount) {
                                    // Each byte of the word belongs to one slot. A low byte below
                                    // 128 selects the slot, and shifting right by 8 moves to the
                                    // next slot.
                                    if ((key and 255L) < 128L) {
                                        // Slot j of word i maps to values index i*8+j; for
                                        // example, word 2, slot 3 reads values[19].
                                        val focusPropertiesModifierNode = values[(i shl 3) + j] as androidx.compose.ui.focus.f_2
                                        focusPropertiesModifierNode.R(y_2.Inactive)
                                    }
                                    key = key shr 8
                                }
                                if (bitCount != 8) {
                                    break
                                }
                            }
                            if (i == length) {
                                break
                            }
                            i++
                        }
                    }
                } else if (currentFocusNode.n) {
                    if (focusPropertiesModifierLoader.a(currentFocusNode)) {
                        currentFocusNode.D0()
                    }
                    val next = currentFocusNode.C0()
                    if (!currentFocusNode.a_3.n) {
                        d0.a_2.b("visitAncestors called on an unattached node")
                    }
                    var ancestor: androidx.compose.ui.p_2? = currentFocusNode.a_3
                    var node: LayoutNode? = androidx.compose.ui.node.i_2.x(currentFocusNode)
                    var activeParentCount = 0
                    // The loop climbs layout nodes through u(). For each one it follows the chain
                    // through e, starting at the current node's a_3 and afterwards at E.f of each
                    // parent.
                    while (node != null) {
                        // A layout node's whole chain is skipped when the d value of its E.g has
                        // neither bit of 5120, which is 1024 plus 4096.
                        if (((node.E.g as androidx.compose.ui.p_2).d and 5120) != 0) {
                            while (ancestor != null) {
                                val kindSet = ancestor.c
                                if ((kindSet and 5120) != 0) {
                                    if ((kindSet and 1024) != 0) {
                                        // The count runs across the whole walk, so only the first
                                        // counted ancestor that qualifies receives next, and every
                                        // later one becomes ActiveParent.
                                        activeParentCount++
                                    }
                                    // Only f_2 ancestors for which a on the set returns true are
                                    // updated, and each one is then passed to l on that same set.
                                    if (ancestor is androidx.compose.ui.focus.f_2 && focusTargetModifierBoundsUpdater.a(ancestor)) {
                                        if (activeParentCount <= 1) {
                                            ancestor.R(next)
                                        } else {
                                            ancestor.R(y_2.ActiveParent)
                                        }
                                        focusTargetModifierBoundsUpdater.l(ancestor)
                                    }
                                }
                                ancestor = ancestor.e
                            }
                        }
                        node = node.u()
                        ancestor = node?.E?.f as N0_2?
                    }
                    // This is the same scan as in the null branch, but it runs after the walk and
                    // covers whatever entries the set still holds at that point.
                    val keys = focusTargetModifierBoundsUpdater.a
                    val values = focusTargetModifierBoundsUpdater.b
                    val length = keys.size - 2
                    if (length >= 0) {
                        var i = 0
                        while (true) {
                            var key = keys[i]
                            if ((key.inv() shl 7 and key and -9187201950435737472L) != -9187201950435737472L) {
                                val bitCount = 8 - ((i - length).inv() ushr 31)
                                for (j in 0 until bitCount) {
                                    if ((key and 255L) < 128L) {
                                        val focusPropertiesModifierNode = values[(i shl 3) + j] as androidx.compose.ui.focus.f_2
                                        focusPropertiesModifierNode.R(y_2.Inactive)
                                    }
                                    key = key shr 8
                                }
                                if (bitCount != 8) {
                                    break
                                }
                            }
                            if (i == length) {
                                break
                            }
                            i++
                        }
                    }
                }
                val currentFocusNode2 = focusPropertiesModifier.h
                // c() runs when, after the updates, there is no current node or the c node reports
                // Inactive.
                if (currentFocusNode2 == null || focusPropertiesModifier.c.C0() == y_2.Inactive) {
                    focusPropertiesModifier.c()
                }
                // Both e() calls and clearing the e flag happen on every path through index 16.
                focusPropertiesModifierLoader.e()
                focusTargetModifierBoundsUpdater.e()
                focusManager.e = false
            }
            17 -> {
                val view = receiver as View
                val sdkVersion = Build.VERSION.SDK_INT
                // I0.b_2.g runs only on API 30 or higher. The g0.a_2 session is built only on API
                // 29 or higher when H0.a_2.b returns non-null; otherwise null is returned.
                if (sdkVersion >= 30) {
                    I0.b_2.g(view)
                }
                var session: g0.a_2? = null
                if (sdkVersion >= 29) {
                    val b = H0.a_2.b(view)
                    if (b != null) {
                        session = g0.a_2(b, view)
                    }
                }
                return session
            }
            18 -> {
                val instance = receiver as D_2
                // These three steps run in a fixed order: w_2.h on instance.a, then j(), then
                // closing instance.e.f last.
                w_2.h(instance.a, null)
                instance.j()
                instance.e.f.close()
            }
            19, 20, 21, 22, 23 -> {
                (receiver as T7.a_2<*>).invoke()
            }
            24 -> {
                val receiver = receiver as MobileActivity
                // The intent is read before finish(), so the activity restarts with the same
                // intent it was launched with.
                val intent = receiver.intent
                receiver.finish()
                receiver.startActivity(intent)
            }
            25 -> {
                (receiver as AccountProfileViewModel).refresh()
            }
            26 -> {
                val instance = receiver as AccountListViewModel
                // Indices 26 and 27 and the fallback branch share one shape: an action object
                // bound to the view model is passed to w_2.y, with Z_2.g of the instance and the
                // flag 3.
                w_2.y(Z_2.g(instance), null, null, AccountListAction(instance, null), 3)
            }
            27 -> {
                val instance = receiver as AccountViewModel
                w_2.y(Z_2.g(instance), null, null, AccountViewModelAction(instance, null), 3)
            }
            28 -> {
                val instance = receiver as AccountViewModel
                // A MessageEvent is built from I.y with the view model and a fixed resource
                // number, then passed to m on the events holder.
                instance.events.m(MessageEvent(I.y(instance, 2131886546)))
            }
            else -> {
                // Any index not listed, including 29 and above or a negative one, lands here and
                // needs a SettingsViewModel receiver.
                val instance = receiver as SettingsViewModel
                w_2.y(Z_2.g(instance), null, null, SettingsViewModelAction(instance, null), 3)
            }
        }
        return G7.B_2.a
    }
}
