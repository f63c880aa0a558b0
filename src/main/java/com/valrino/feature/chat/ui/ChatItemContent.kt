/*
 * Supplies the body of one list or grid item as a four-argument function object. p1 is the item
 * scope, p2 the index into items, p3 the composer and p4 an int of flags. contentKind picks one of
 * three bodies, and each body casts the shared fields state, callback and extra to its own types.
 * Every body first fills missing flag bits and then either builds its item from items[index] or
 * calls composer.R. Click actions are rebuilt only when a composer.g check on their inputs is true
 * or composer.L yields the m_2.a marker.
 */
package com.valrino.feature.chat.ui

import androidx.compose.material3.r3
import androidx.compose.runtime.d0_2

import chatactions.MessageStateAction
import app.chat.state.ChatUiState
import composelambdas.PredictionContentLambda
import designtheme.AppTheme
import designtheme.LocalAppTheme
import kotlinx.collections.immutable.ImmutableList
import matchui.MatchCard
import predictionactions.PredictionAction

import com.valrino.core.model.chat.EmoteItem
import com.valrino.core.model.response.ViewType
import com.valrino.designsystem.component.mobile.ListItemContent
import com.valrino.domain.chat.model.Message
import com.valrino.domain.match.model.InputScore
import com.valrino.domain.match.model.MatchPrediction
import com.valrino.domain.match.model.SubmitButtonState
import com.valrino.feature.detail.model.PredictionUiState

/**
 * Holds what the three bodies need. items is indexed by p2, and state, callback and extra are
 * loosely typed so one class serves every kind. Kind 0 expects ChatUiState, a Function1 and a d0_2
 * holding the selected Message. Kind 1 expects ViewType, a Function1 and an m_2. Other kinds
 * expect PredictionUiState, PredictionAction and a Function4. A wrong type only surfaces as a
 * ClassCastException when invoke runs.
 */
class ChatItemContent(
    val items: List<*>,
    val state: Any?,
    val callback: Function<*>,
    val extra: Any?,
    val contentKind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Builds the emote variant: contentKind is fixed at 1, and interactionSource is stored in
     * extra, where only the text branch reads it back.
     */
    constructor(
        items: List<*>,
        viewType: ViewType,
        interactionSource: androidx.compose.foundation.interaction.m_2,
        onEmoteClick: Function1<*, *>,
    ) : this(
        items = items,
        state = viewType,
        callback = onEmoteClick,
        extra = interactionSource,
        contentKind = 1,
    )

    // Kind 0 renders a chat message row, kind 1 an emote grid cell, any other kind a match prediction card.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (contentKind) {
            0 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.s_2
                var dirty = (p4 as Number).toInt()
                val onMessageAction = callback as Function1<*, *>
                val selectedMessage = extra as d0_2<*>
                // Each test fills a two-bit group only when the caller passed it as zero: 0x4 or
                // 0x2 from composer.g(itemScope), then 0x20 or 0x10 from composer.e(index). Bits
                // the caller already set are kept.
                if (dirty and 0x6 == 0) {
                    dirty = dirty or if (composer.g(itemScope)) 0x4 else 0x2
                }
                if (dirty and 0x30 == 0) {
                    dirty = dirty or if (composer.e(index)) 0x20 else 0x10
                }
                // The infix and binds tighter than !=, so this tests (dirty and 0x93) != 0x92. If
                // composer.O answers false, the else branch calls composer.R and no row is built.
                if (composer.O(dirty and 1, dirty and 0x93 != 0x92)) {
                    // An index outside items throws IndexOutOfBoundsException, and an entry that
                    // is not a Message fails the cast.
                    val message = items[index] as Message
                    composer.X(198878066)
                    val showMessageActions = (state as ChatUiState).showMessageActions
                    // Matches by messageId, so another Message object with the same id still
                    // highlights; with no selection the left side is null.
                    val isHighlighted = (selectedMessage.value as Message?)?.messageId == message.messageId
                    val messageChanged = composer.g(message)
                    var rememberedValue = composer.L()
                    val empty = androidx.compose.runtime.m_2.a
                    // The action stored through composer.i0 is read back through composer.L. It is
                    // rebuilt when composer.g(message) is true or the read value is the m_2.a
                    // marker; otherwise the stored object is reused.
                    if (messageChanged || rememberedValue === empty) {
                        rememberedValue = MessageStateAction(5, message, selectedMessage)
                        composer.i0(rememberedValue)
                    }
                    val onClick = rememberedValue as () -> Unit
                    // or does not short-circuit, so composer.g runs for both onMessageAction and
                    // message on every pass.
                    val shouldUpdateAction = composer.g(onMessageAction) or composer.g(message)
                    var rememberedValue2 = composer.L()
                    if (shouldUpdateAction || rememberedValue2 === empty) {
                        rememberedValue2 = MessageAction(0, onMessageAction, message, selectedMessage)
                        composer.i0(rememberedValue2)
                    }
                    MessageItem(
                        message,
                        showMessageActions,
                        isHighlighted,
                        onClick,
                        rememberedValue2 as () -> Unit,
                        null,
                        composer,
                        0,
                    )
                    composer.q(false)
                } else {
                    composer.R()
                }
            }

            // Uses the same flag filling and gating as kind 0, but the scope is cast to the grid
            // i_2 type and entries must be EmoteItem.
            1 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.grid.i_2
                val index = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.s_2
                var dirty = (p4 as Number).toInt()
                val onEmoteClick = callback as Function1<*, *>
                if (dirty and 0x6 == 0) {
                    dirty = dirty or if (composer.g(itemScope)) 0x4 else 0x2
                }
                if (dirty and 0x30 == 0) {
                    dirty = dirty or if (composer.e(index)) 0x20 else 0x10
                }
                if (composer.O(dirty and 1, dirty and 0x93 != 0x92)) {
                    val item = items[index] as EmoteItem
                    composer.X(1105981290)
                    val viewType = state as ViewType
                    val empty = androidx.compose.runtime.m_2.a
                    val modifier = androidx.compose.ui.n_2.a
                    // Only ordinals 0 and 1 are handled: 0 passes item.value to r3.b with a text
                    // style, and 1 passes the same field to coil.compose.w_2.c.
                    when (viewType.ordinal) {
                        0 -> {
                            composer.X(1106026673)
                            val text = item.value
                            // Only the size argument comes from the theme, read from LocalAppTheme
                            // through composer.k.
                            val textStyle = j0.O_2(
                                0L,
                                (composer.k(LocalAppTheme) as AppTheme).dimens.textSizes.emote,
                                null,
                                null,
                                0L,
                                0,
                                0L,
                                null,
                                16777213,
                            )
                            val paddedModifier = androidx.compose.foundation.layout.a_2.l(modifier, 4f)
                            // Only this branch reads extra; that m_2 instance goes to y_2.j
                            // together with the click action.
                            val interactionSource = extra as androidx.compose.foundation.interaction.m_2
                            val clickChanged = composer.g(onEmoteClick) or composer.g(item)
                            var rememberedValue = composer.L()
                            if (clickChanged || rememberedValue === empty) {
                                // The last argument is 0 here and 1 in the image branch; the
                                // action's other inputs are the same in both.
                                rememberedValue = EmoteClickAction(onEmoteClick, item, 0)
                                composer.i0(rememberedValue)
                            }
                            r3.b(
                                text,
                                androidx.compose.foundation.y_2.j(
                                    paddedModifier,
                                    interactionSource,
                                    null,
                                    false,
                                    null,
                                    rememberedValue as () -> Unit,
                                    28,
                                ),
                                0L,
                                0L,
                                null,
                                0L,
                                s0.k_2(3),
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                textStyle,
                                composer,
                                0,
                                0,
                                130044,
                            )
                            composer.q(false)
                        }

                        1 -> {
                            composer.X(1106535352)
                            val url = item.value
                            val imageModifier = androidx.compose.foundation.layout.d_2.j(
                                androidx.compose.foundation.layout.a_2.l(modifier, 8f),
                                64f,
                            )
                            val clickChanged = composer.g(onEmoteClick) or composer.g(item)
                            var rememberedValue = composer.L()
                            if (clickChanged || rememberedValue === empty) {
                                rememberedValue = EmoteClickAction(onEmoteClick, item, 1)
                                composer.i0(rememberedValue)
                            }
                            coil.compose.w_2.c(
                                url,
                                null,
                                androidx.compose.foundation.y_2.k(
                                    null,
                                    false,
                                    rememberedValue as () -> Unit,
                                    imageModifier,
                                    15,
                                ),
                                androidx.compose.ui.layout.j.e,
                                composer,
                                1572912,
                                4024,
                            )
                            composer.q(false)
                        }

                        else -> {
                            // Any other ordinal still calls composer.X and then composer.q(false)
                            // before throwing NoWhenBranchMatchedException, so no item is produced
                            // for it.
                            composer.X(1421150137)
                            composer.q(false)
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    composer.q(false)
                } else {
                    composer.R()
                }
            }

            else -> {
                // Taken by every contentKind other than 0 and 1, with the same flag filling and
                // gating as kind 0.
                val itemScope = p1 as androidx.compose.foundation.lazy.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.s_2
                var dirty = (p4 as Number).toInt()
                if (dirty and 0x6 == 0) {
                    dirty = dirty or if (composer.g(itemScope)) 0x4 else 0x2
                }
                if (dirty and 0x30 == 0) {
                    dirty = dirty or if (composer.e(index)) 0x20 else 0x10
                }
                if (composer.O(dirty and 1, dirty and 0x93 != 0x92)) {
                    // Here items must be an ImmutableList whose entries are MatchPrediction; any other
                    // type fails the cast.
                    val prediction = (items as ImmutableList<*>)[index] as MatchPrediction
                    composer.X(-2099686555)
                    val homeTeamLogo = prediction.homeTeamLogo
                    val awayTeamLogo = prediction.awayTeamLogo
                    val team1FTagName = prediction.team1FTagName
                    val team2FTagName = prediction.team2FTagName
                    // inputScore is a pair; both sides are cast to InputScore, and any other value
                    // throws ClassCastException.
                    val homeScore = prediction.inputScore.first as InputScore
                    val awayScore = prediction.inputScore.second as InputScore
                    val sportStartTime = prediction.sportStartTime
                    val totalPoint = prediction.totalPoint
                    // Every submitButtonState except SubmitButtonState.Empty enables submit.
                    val isSubmitEnabled = prediction.submitButtonState != SubmitButtonState.Empty
                    val topThreePredicts = prediction.topThreePredicts
                    val predictionUiState = state as PredictionUiState
                    // The card body is PredictionContentLambda over the prediction and the UI
                    // state, passed through R.f_2.f. The footer argument below is built the same
                    // way from ListItemContent.
                    val predictionContent = R.f_2.f(
                        761726723,
                        PredictionContentLambda(16, prediction, predictionUiState),
                        composer,
                    )
                    val onPredictionAction = callback as PredictionAction
                    // The footer is never called here; it is passed into ListItemContent together
                    // with the prediction and the action handler.
                    val footer = extra as Function4<*, *, *, *, *>
                    MatchCard(
                        sportStartTime,
                        homeTeamLogo,
                        awayTeamLogo,
                        team1FTagName,
                        team2FTagName,
                        homeScore,
                        awayScore,
                        isSubmitEnabled,
                        totalPoint,
                        topThreePredicts,
                        null,
                        predictionContent,
                        R.f_2.f(
                            1704180666,
                            ListItemContent(4, footer, prediction, onPredictionAction),
                            composer,
                        ),
                        composer,
                        0,
                    )
                    composer.q(false)
                } else {
                    composer.R()
                }
            }
        }
        // Every kind returns Unit; the item is produced only through the composer calls above.
        return Unit
    }
}
