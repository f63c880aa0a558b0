/*
 * Renders one of several composables, or handles one input change, depending on an integer type.
 * It uses five values stored at creation and the two call arguments. In the composable cases,
 * param1 is the Composer, and the stored values are cast to the parameter types that composable
 * expects. The mapping from slot to parameter is not in order: arg3 is often passed before arg2,
 * and arg5 before arg4. Case 6 is not a composable. There, param1 is the new text and param2 is a
 * TeamType, and the stored values are states and UI controllers.
 */
package com.valrino.feature.account.ui.mobile.follow

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.valrino.core.model.response.ViewType
import com.valrino.feature.account.viewmodel.AccountFollowViewModel
import com.valrino.feature.category.ui.mobile.tag.ClubLogoItem
import com.valrino.feature.category.ui.mobile.tag.TagCard
import com.valrino.feature.chat.ui.ChatScreen
import com.valrino.feature.chat.ui.EmoteGrid
import com.valrino.feature.detail.model.DetailUiState
import com.valrino.feature.detail.model.PredictionParam
import com.valrino.feature.detail.viewmodel.PredictionViewModel
import com.valrino.feature.home.viewmodel.HomeViewModel
import home.FollowList
import kotlinx.collections.immutable.ImmutableList
import prediction.FollowButton
import app.match.ui.TeamType

/**
 * The suppression covers the unchecked casts to function and generic types. A wrong value in any
 * slot fails only when that case is invoked.
 */
@Suppress("UNCHECKED_CAST")
class FollowLambda(private val type: Int, private val arg1: Any?, private val arg2: Any?, private val arg3: Any?, private val arg4: Any?, private val arg5: Any?) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(param1: Any?, param2: Any?) {
        when (type) {
            // Here arg3 fills the second parameter and arg2 the third, so the storage order
            // differs from the call order.
            0 -> FollowAddScreen(
                arg1 as Boolean?,
                arg3 as () -> Unit,
                arg2 as () -> Unit,
                arg4 as Modifier,
                arg5 as AccountFollowViewModel,
                param1 as Composer,
                updateChangedFlags(1)
            )

            1 -> FollowScreen(
                arg1 as Boolean?,
                arg3 as () -> Unit,
                arg2 as A3.h_2,
                arg4 as Modifier,
                arg5 as AccountFollowViewModel,
                param1 as Composer,
                updateChangedFlags(1)
            )

            // TagCard takes arg5 before arg4 and is given its own changed mask, unlike the other
            // composable cases.
            2 -> TagCard(
                arg1 as String,
                arg3 as String,
                arg2 as ImmutableList,
                arg5 as R.e_2,
                arg4 as Modifier,
                param1 as Composer,
                updateChangedFlags(27649)
            )

            3 -> ClubLogoItem(
                arg1 as String,
                arg2 as String,
                arg5 as String,
                arg3 as () -> Unit,
                arg4 as Modifier,
                param1 as Composer,
                updateChangedFlags(1)
            )

            4 -> EmoteGrid(
                arg1 as ViewType,
                arg3 as ViewType,
                arg2 as ImmutableList,
                arg5 as (Any?) -> Unit,
                arg4 as Modifier,
                param1 as Composer,
                updateChangedFlags(1)
            )

            5 -> {
                val uiState = arg1 as DetailUiState
                val composer = param1 as Composer
                val changed = param2 as Int
                // Checks the low two bits of changed. When they equal 2 and the composer allows
                // skipping, the group is skipped. For example, changed = 2 skips, while changed =
                // 0 runs ChatScreen.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ChatScreen(
                        uiState.chatConfig!!,
                        uiState.chatLoginRequired,
                        arg2 as A3.h_2,
                        arg3 as () -> Unit,
                        arg4 as (Any?) -> Unit,
                        arg5 as androidx.compose.material3.E2_2,
                        null,
                        null,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                val newValue = param1 as String
                val teamType = param2 as TeamType
                // Only empty or single-character values are applied. For example, "ab" is dropped
                // with no state change.
                if (newValue.length <= 1) {
                    // The team type decides whether the club state (arg2) or the national state
                    // (arg4) receives the value.
                    when (teamType) {
                        TeamType.CLUB -> {
                            (arg2 as MutableState<String>).value = newValue
                        }

                        TeamType.NATIONAL -> {
                            (arg4 as MutableState<String>).value = newValue
                        }
                    }
                    // Only a non-empty value hides the keyboard, calls on arg3 and clears the arg5
                    // state. An empty string only updates the chosen state.
                    if (newValue.length > 0) {
                        val controller = arg1 as SoftwareKeyboardController?
                        controller?.hide()
                        androidx.compose.foundation.u_2.t(arg3 as androidx.compose.ui.focus.i_2)
                        (arg5 as MutableState<Any?>).value = null
                    }
                }
            }

            // FollowButton takes its arguments in stored order. Any type not matched above renders
            // FollowList.
            7 -> FollowButton(
                arg1 as A3.h_2,
                arg2 as PredictionParam,
                arg3 as () -> Unit,
                arg4 as Modifier,
                arg5 as PredictionViewModel,
                param1 as Composer,
                updateChangedFlags(1)
            )

            else -> FollowList(
                arg1 as (Any?) -> Unit,
                arg3 as (Any?) -> Unit,
                arg2 as A3.q_2,
                arg4 as (Any?) -> Unit,
                arg5 as HomeViewModel,
                param1 as Composer,
                updateChangedFlags(1)
            )
        }
    }
}
