/*
 * Supplies item content for four lazy lists and for a prediction submit button, choosing the
 * branch by caseIndex; handler, items and extra are cast differently in each branch. In the list
 * branches the arguments are the LazyItemScope, the item index, the composer and an Int of flags.
 * Each list branch folds the results of composer.g and composer.e into a changed mask, then either
 * renders the item at that index or calls composer.R. Click lambdas are read with composer.L and,
 * when a key check reports a change or L returns m_2.a, rebuilt and passed to composer.i0.
 */
package com.valrino.designsystem.component.mobile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2
import color.Palette
import com.valrino.core.model.ScheduleItem
import com.valrino.core.model.chat.ChatEmote
import com.valrino.domain.category.model.Category
import com.valrino.domain.match.model.MatchPrediction
import com.valrino.domain.match.model.SubmitButtonState
import com.valrino.domain.user.model.Team
import com.valrino.feature.account.ui.mobile.follow.FollowTeamItems
import com.valrino.feature.chat.ui.CategoryClickAction
import com.valrino.feature.chat.ui.EmoteItems
import com.valrino.feature.player.ui.mobile.controls.ScheduleDateClickAction
import match.PredictionController
import prediction.PredictionButtons
import prediction.SubmitPredictionAction

/**
 * Composable content for several lazy lists and for the prediction submit button;
 * [caseIndex] selects which one this instance renders.
 */
class ListItemContent(
    @JvmField val caseIndex: Int,
    @JvmField val handler: Function<*>,
    @JvmField val items: Any?,
    @JvmField val extra: Any?,
) : (Any?, Any?, Any?, Any?) -> Any {
    /**
     * Every branch returns Unit. In the list branches p2 indexes into items, so it must lie within
     * the list or indexing throws IndexOutOfBoundsException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any =
        when (caseIndex) {
            0 ->
                run {
                    val scope = p1 as LazyItemScope
                    val index = (p2 as Number).toInt()
                    val composer = p3 as s_2
                    val flags = (p4 as Number).toInt()
                    // The low bits (mask 6) are filled from composer.g(scope) only when the caller
                    // left them zero: a true result adds 4 and false adds 2, so flags 0 with a
                    // true result gives 4.
                    var changed = if ((flags and 6) == 0) (if (composer.g(scope)) 4 else 2) or flags else flags
                    // Likewise the 0x30 bits come from composer.e(index), adding 32 or 16 when the
                    // caller supplied neither.
                    if ((flags and 0x30) == 0) {
                        changed = changed or (if (composer.e(index)) 32 else 16)
                    }
                    // The second argument to O is false only when the masked bits equal 146 (0x80,
                    // 0x10 and 0x02 set); for example changed 2 or 16 gives 18, so the item is
                    // rendered, while changed 146 leads to composer.R.
                    if (composer.O(changed and 1, (changed and 0x93) != 146)) {
                        val item = (items as List<*>)[index] as ScheduleItem
                        // Each X call with its branch-specific key is paired with q(false) before
                        // the branch ends.
                        composer.X(1401737236)
                        // The date is shown as selected when extra, read as a nullable String,
                        // equals this item's date.
                        MobileComponents.ScheduleDateItem(
                            item.date,
                            item.title,
                            (extra as String?) == item.date,
                            handler as ScheduleDateClickAction,
                            composer,
                            0,
                        )
                        composer.q(false)
                    } else {
                        composer.R()
                    }
                    Unit
                }
            1 ->
                run {
                    val scope = p1 as LazyItemScope
                    val index = (p2 as Number).toInt()
                    val composer = p3 as s_2
                    val flags = (p4 as Number).toInt()
                    val onTeamClick = handler as (Team) -> Unit
                    var changed = if ((flags and 6) == 0) (if (composer.g(scope)) 4 else 2) or flags else flags
                    if ((flags and 0x30) == 0) {
                        changed = changed or (if (composer.e(index)) 32 else 16)
                    }
                    if (composer.O(changed and 1, (changed and 0x93) != 146)) {
                        val team = (items as List<*>)[index] as Team
                        composer.X(-600219881)
                        val modifier = androidx.compose.foundation.u_2.q(scope)
                        // Selection compares ids, so a different Team instance with the same id in
                        // extra still counts as selected.
                        val isSelected = team.id == (extra as Team).id
                        // Using or rather than || makes both composer.g checks run every time, for
                        // the handler and for the team.
                        val keysChanged = composer.g(onTeamClick) or composer.g(team)
                        var onClick = composer.L()
                        if (keysChanged || onClick === m_2.a) {
                            // The lambda captures this team, so it is rebuilt when the team
                            // changes; otherwise a click would report the earlier team.
                            onClick = { onTeamClick(team) }
                            composer.i0(onClick)
                        }
                        FollowTeamItems.TeamItem(isSelected, team, onClick as () -> Unit, modifier, composer, 0)
                        composer.q(false)
                    } else {
                        composer.R()
                    }
                    Unit
                }
            2 ->
                run {
                    val scope = p1 as LazyItemScope
                    val index = (p2 as Number).toInt()
                    val composer = p3 as s_2
                    val flags = (p4 as Number).toInt()
                    val onEmoteClick = handler as (ChatEmote) -> Unit
                    var changed = if ((flags and 6) == 0) (if (composer.g(scope)) 4 else 2) or flags else flags
                    if ((flags and 0x30) == 0) {
                        changed = changed or (if (composer.e(index)) 32 else 16)
                    }
                    if (composer.O(changed and 1, (changed and 0x93) != 146)) {
                        val emote = (items as List<*>)[index] as ChatEmote
                        composer.X(1358216116)
                        val name = emote.name
                        // An emote counts as selected when extra equals its type, not its name.
                        val isSelected = (extra as String?) == emote.type
                        val keysChanged = composer.g(onEmoteClick) or composer.g(emote)
                        var onClick = composer.L()
                        if (keysChanged || onClick === m_2.a) {
                            onClick = { onEmoteClick(emote) }
                            composer.i0(onClick)
                        }
                        EmoteItems.EmoteItem(0, onClick as () -> Unit, composer, null, name, isSelected)
                        composer.q(false)
                    } else {
                        composer.R()
                    }
                    Unit
                }
            3 ->
                run {
                    val scope = p1 as LazyItemScope
                    val index = (p2 as Number).toInt()
                    val composer = p3 as s_2
                    val flags = (p4 as Number).toInt()
                    // Here handler is a two-argument function and extra a one-argument click
                    // callback; CategoryClickAction captures both together with the category.
                    val categoryAction = handler as Function2<*, *, *>
                    val onCategoryClick = extra as Function1<*, *>
                    var changed = if ((flags and 6) == 0) (if (composer.g(scope)) 4 else 2) or flags else flags
                    if ((flags and 0x30) == 0) {
                        changed = changed or (if (composer.e(index)) 32 else 16)
                    }
                    if (composer.O(changed and 1, (changed and 0x93) != 146)) {
                        val category = (items as List<*>)[index] as Category
                        composer.X(-1960442250)
                        val name = category.name
                        val picture = category.picture
                        // All three captured values are keys, so a change to any of them builds a
                        // new CategoryClickAction.
                        val keysChanged = composer.g(category) or composer.g(onCategoryClick) or composer.g(categoryAction)
                        var onClick = composer.L()
                        if (keysChanged || onClick === m_2.a) {
                            onClick = CategoryClickAction(category, onCategoryClick, categoryAction)
                            composer.i0(onClick)
                        }
                        // Each category row makes two calls: t_2.a receives the name, picture and
                        // click action, and o_2.f then receives Palette.divider, so every row, the
                        // last included, is followed by that call.
                        androidx.work.impl.t_2.a(name, null, null, picture, null, 0, onClick as () -> Unit, composer, 0, 54)
                        androidx.compose.material3.o_2.f(
                            androidx.compose.foundation.layout.a_2.n(
                                androidx.compose.ui.n_2.a,
                                16f,
                                0f,
                                2,
                            ),
                            0f,
                            Palette.divider,
                            composer,
                            390,
                            2,
                        )
                        composer.q(false)
                    } else {
                        composer.R()
                    }
                    Unit
                }
            else ->
                run {
                    // In this branch p1 and p2 are the home and away score strings, and items is a
                    // single MatchPrediction rather than a list.
                    val controller = extra as PredictionController
                    val homeTeamScore = p1 as String
                    val awayTeamScore = p2 as String
                    val composer = p3 as s_2
                    val flags = (p4 as Number).toInt()
                    val prediction = items as MatchPrediction
                    // The flag bits come from composer.g on the two score strings instead of a
                    // scope and index, with the same 4/2 and 32/16 values.
                    var changed = if ((flags and 6) == 0) (if (composer.g(homeTeamScore)) 4 else 2) or flags else flags
                    if ((flags and 0x30) == 0) {
                        changed = changed or (if (composer.g(awayTeamScore)) 32 else 16)
                    }
                    if (composer.O(changed and 1, (changed and 0x93) != 146)) {
                        val submitButtonState: SubmitButtonState = prediction.submitButtonState
                        val onSubmit = handler as Function4<*, *, *, *, *>
                        // Besides the prediction, controller and submit handler, the key includes
                        // the score bits: (changed and 0xe) == 4 holds when the home score check
                        // set 4, and (changed and 0x70) == 32 when the away check set 32, so a new
                        // score rebuilds the action with the current strings.
                        val keysChanged =
                            composer.g(prediction) or composer.g(controller) or composer.g(onSubmit) or
                                ((changed and 0xe) == 4) or ((changed and 0x70) == 32)
                        var onClick = composer.L()
                        if (keysChanged || onClick === m_2.a) {
                            val action = SubmitPredictionAction(prediction, controller, onSubmit, homeTeamScore, awayTeamScore)
                            composer.i0(action)
                            onClick = action
                        }
                        // The button state comes from the prediction; the click runs either the
                        // value read from L or the action just built.
                        PredictionButtons.SubmitButton(submitButtonState, null, onClick as () -> Unit, composer, 0)
                    } else {
                        composer.R()
                    }
                    Unit
                }
        }
}
