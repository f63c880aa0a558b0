/*
 * A function object that stores an integer selector and four untyped slots. When it is invoked
 * with one argument, it casts those slots to the types the selected case expects and runs that
 * case's body. The five constructors differ only in parameter order and in whether the selector is
 * passed in or fixed at 4 or 15, so each caller must put every value in the slot its case reads.
 * The cases cover frame-driven animation updates, delta handling inside an animation block, lazy
 * layout extent measurement and text-field setup. They also cover team and chat callbacks and
 * building lazy list and grid content.
 */
package androidx.compose.animation.core

import android.os.Bundle

import androidx.compose.runtime.c1_2
import androidx.compose.runtime.d0_2
import androidx.compose.ui.platform.O1_2
import androidx.compose.ui.platform.Y0_2

import app.chat.state.ChatUiState
import com.valrino.core.model.response.ViewType
import com.valrino.designsystem.component.mobile.ContentSlotWrapper
import com.valrino.designsystem.component.mobile.ListRowContent
import com.valrino.domain.chat.model.Message
import com.valrino.domain.user.model.Team
import com.valrino.feature.account.ui.mobile.accountScreen
import com.valrino.feature.chat.ui.ChatGridItemContent
import com.valrino.feature.player.ui.mobile.ContentTypeLambda
import com.valrino.feature.player.ui.tv.TabContentLambda
import focus.FocusHelpers
import app.category.SelectorFunction
import app.ui.lambda.CallbackAdapter
import app.ui.lambda.IndexedItemGetter
import kotlinx.collections.immutable.ImmutableList
import lists.ListItemContent

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Runs one of several lambda bodies, selected by [caseId], over the four captured values.
class a_2 : (Any?) -> Any? {
    /**
     * invoke switches on this value: 0 to 14 each have their own branch, and any other value,
     * including the 15 fixed by the Bundle constructor, runs the else branch.
     */
    val caseId: Int
    val third: Any?
    val first: Any?
    val second: Any?
    val fourth: Any?

    constructor(third: ((Any?) -> Any?)?, first: Any?, second: Any?, fourth: Any?, caseId: Int) {
        this.caseId = caseId
        this.third = third
        this.first = first
        this.second = second
        this.fourth = fourth
    }

    /**
     * Holds the same slots as the constructor above; only the parameter order differs, so a caller
     * must pass values in the order the target case reads them.
     */
    constructor(first: Any?, second: Any?, fourth: Any?, third: ((Any?) -> Any?)?, caseId: Int) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
    }

    /**
     * Unlike the two constructors above, this one accepts any type for third, not only a nullable
     * function.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, caseId: Int) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    // The index argument is not stored; this constructor always selects case 4.
    constructor(
        first: ArrayList<Any?>?,
        second: Ref.IntRef?,
        third: List<*>?,
        index: Int,
        fourth: androidx.compose.foundation.lazy.grid.l_2?
    ) {
        this.caseId = 4
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * The selector is fixed to 15, which has no branch of its own in invoke and so reaches the
     * else branch.
     */
    constructor(fourth: Ref.BooleanRef?, first: x2.e_2?, second: v2.x_2?, third: Bundle?) {
        this.caseId = 15
        this.fourth = fourth
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The type p1 is cast to depends on the case; a slot or argument of the wrong type throws
     * ClassCastException at its cast. Every branch returns Unit except 5 and 6, which return a
     * newly built object.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            // Recomputes a value from the snapshot's current value. Only when the result differs
            // is it written to both holders, the listener notified, snapshot.a() called and the
            // shared flag set, so the caller can tell a recalculation happened. When the value is
            // unchanged, the listener is still notified but nothing else changes.
            0 -> {
                val notifier = first as e_2<Any?, *>
                val weakDerived = second as o_2<Any?, *>
                val listener = third as ((Any?) -> Any?)?
                val didRecalc_ref: Ref.BooleanRef = fourth as Ref.BooleanRef
                val snapshot = p1 as m_2<Any?, *>
                f_2.r(snapshot, notifier.c)
                val newValueBits = snapshot.e
                val newValue: Any? = e_2.a(notifier, newValueBits.value)
                if (newValue != newValueBits.value) {
                    notifier.c.b.value = newValue
                    weakDerived.b.value = newValue
                    if (listener != null) {
                        listener.invoke(notifier)
                    }
                    snapshot.a()
                    didRecalc_ref.element = true
                } else if (listener != null) {
                    listener.invoke(notifier)
                }
                return Unit
            }
            1 -> {
                val playTimeNanos: Long = p1 as Long
                val isFirstFrame = first as d0_2<*>
                val timeAnimation: K_2 = second as K_2
                val lastFrameTime_ref: Ref.FloatRef = third as Ref.FloatRef
                val withInfiniteAnimationFrameNanos: CoroutineScope = fourth as CoroutineScope
                val startState = isFirstFrame.value as c1_2<*>?
                val playTime: Long = if (startState != null) (startState.value as Number).toLong() else playTimeNanos
                val animations = timeAnimation.a
                // Restarts timing on the first frame, when c still holds Long.MIN_VALUE, or when
                // the float f_2.m reads from the coroutine context has changed. The start time
                // becomes this frame and every animation is flagged so its own offset is re-based
                // on the next pass.
                if (timeAnimation.c == Long.MIN_VALUE || lastFrameTime_ref.element != f_2.m(withInfiniteAnimationFrameNanos.coroutineContext)) {
                    timeAnimation.c = playTimeNanos
                    val content = animations.a_3
                    val size: Int = animations.c
                    for (index in 0 until size) {
                        val deferredAnim = content[index] as H_2<*, *>
                        deferredAnim.f = true
                    }
                    lastFrameTime_ref.element = f_2.m(withInfiniteAnimationFrameNanos.coroutineContext)
                }
                val currentPlayTime: Float = lastFrameTime_ref.element
                // A factor of zero makes every animation jump to anim.d.c and stay flagged,
                // instead of dividing by zero in the other branch.
                return if (currentPlayTime == 0.0f) {
                    val content = animations.a_3
                    val size: Int = animations.c
                    for (index in 0 until size) {
                        val anim = content[index] as H_2<Any?, *>
                        anim.c.value = anim.d.c
                        anim.f = true
                    }
                    Unit
                } else {
                    // Elapsed time since the start is divided by the factor; for example,
                    // 32,000,000 ns elapsed with a factor of 2.0 gives a deltaT of 16,000,000.
                    val deltaT: Long = ((playTime - timeAnimation.c).toFloat() / currentPlayTime).toLong()
                    val content = animations.a_3
                    val size: Int = animations.c
                    var allFinished: Boolean = true
                    for (index in 0 until size) {
                        val anim = content[index] as H_2<Any?, *>
                        // Animations already marked finished in e are skipped and keep their last
                        // value.
                        if (!anim.e) {
                            anim.h.b.value = false
                            // A flagged animation takes the current deltaT as its offset, so its
                            // own time starts at 0 on this frame.
                            if (anim.f) {
                                anim.f = false
                                anim.g = deltaT
                            }
                            val animationTime: Long = deltaT - anim.g
                            anim.c.value = anim.d.f(animationTime)
                            anim.e = A.B_2.a(anim.d, animationTime)
                        }
                        if (allFinished && !anim.e) {
                            allFinished = false
                        }
                    }
                    // Stays true while at least one animation remains unfinished after this frame.
                    timeAnimation.d.value = !allFinished
                    Unit
                }
            }
            2 -> {
                val lastValue: Ref.FloatRef = first as Ref.FloatRef
                val scrollingLogic = second as androidx.compose.foundation.gestures.v0_2
                val loopAdjustible: Ref.FloatRef = third as Ref.FloatRef
                val gesturesState = fourth as androidx.compose.foundation.gestures.j
                val snapshot = p1 as m_2<Float, p_2>
                // The change since the last observed value is passed to scrollingLogic.a, and
                // lastValue then moves to the full new value however much was consumed.
                val delta: Float = (snapshot.e.value as Number).toFloat() - lastValue.element
                val consumed: Float = scrollingLogic.a(delta)
                lastValue.element = (snapshot.e.value as Number).toFloat()
                loopAdjustible.element = (snapshot.a.b.invoke(snapshot.f) as Number).toFloat()
                // snapshot.a() runs only when more than half a unit went unconsumed; for example,
                // delta 10 with 9.2 consumed leaves 0.8, which is above 0.5.
                if (Math.abs(delta - consumed) > 0.5f) {
                    snapshot.a()
                }
                return Unit
            }
            3 -> {
                val lastValue: Ref.FloatRef = first as Ref.FloatRef
                val scrollingLogic = second as androidx.compose.foundation.gestures.m0_2
                val flingBehavior = third as androidx.compose.foundation.gestures.R0_2
                val onNewDelta = fourth as androidx.activity.compose.b_2
                val snapshot = p1 as m_2<Float, p_2>
                val delta: Float = (snapshot.e.value as Number).toFloat() - lastValue.element
                // a0_2.a decides whether delta counts. When it does not, only the callback below
                // runs. When it does and the unconsumed remainder does not count, snapshot.a() is
                // called and the branch returns before lastValue moves.
                if (!androidx.compose.foundation.gestures.a0_2.a(delta)) {
                    val consumedByScroll: Float = scrollingLogic.c(flingBehavior, delta)
                    if (!androidx.compose.foundation.gestures.a0_2.a(delta - consumedByScroll)) {
                        snapshot.a()
                        return Unit
                    }
                    // lastValue advances by the full delta only after the remainder passed the
                    // check above.
                    lastValue.element += delta
                }
                // The accumulated value goes to onNewDelta on every call that reaches here, and a
                // true result also calls snapshot.a().
                val result: Boolean = (onNewDelta.invoke(lastValue.element) as Boolean)
                if (result) {
                    snapshot.a()
                }
                return Unit
            }
            4 -> {
                val mainAxisExtents = first as MutableList<Any?>?
                val dummyIndex: Ref.IntRef = second as Ref.IntRef
                val itemsSizes = third as List<*>
                val measurementHelper = fourth as androidx.compose.foundation.lazy.grid.l_2
                val offset = p1 as androidx.compose.foundation.lazy.layout.p0_2
                var extent: Int = 0
                // A null offset.e gives a count of 0, so the loop is skipped and an extent of 0 is
                // appended.
                val spaceBetweenExtents: Int = offset.e?.b() ?: 0
                for (i in 0 until spaceBetweenExtents) {
                    val s_size: Long
                    // Each entry packs two 32-bit sizes in one Long: the low half is used when q
                    // is Vertical, the high half otherwise. For example, 0x0000001E00000014 adds
                    // 20 when vertical and 30 otherwise.
                    s_size = if (measurementHelper.q == androidx.compose.foundation.gestures.n0_2.Vertical) {
                        (offset.e?.c(i) ?: 0L) and 0xffffffffL
                    } else {
                        (offset.e?.c(i) ?: 0L) shr 32
                    }
                    extent += s_size.toInt()
                }
                // One summed extent is appended per call; a null list skips the append, but the
                // counter below still advances.
                mainAxisExtents?.add(extent)

                // The counter grows by one per call until it equals itemsSizes.size, then stays
                // there.
                if (dummyIndex.element != itemsSizes.size) {
                    dummyIndex.element = dummyIndex.element + 1
                }
                return Unit
            }
            5 -> {
                val x = first as androidx.compose.foundation.lazy.layout.Z_2
                val levelContext = second as androidx.compose.foundation.lazy.layout.K_2
                val listState = third as androidx.compose.ui.layout.D0_2
                val itemProvider = fourth as androidx.compose.foundation.lazy.layout.q0
                val compositionContext = p1 as androidx.compose.runtime.I
                // A new F1.o_2 gets the three remaining slots and a set to true, and is stored in
                // x.c before x is passed on, so the returned object sees it.
                val rememberItemsComposite = F1.o_2()
                rememberItemsComposite.b = levelContext
                rememberItemsComposite.c = listState
                rememberItemsComposite.d = itemProvider
                rememberItemsComposite.a = true
                x.c = rememberItemsComposite
                return androidx.activity.compose.c_2(x, 4)
            }
            6 -> {
                val textFieldState = first as androidx.compose.foundation.text.f0
                val singleLineTextFieldModifier = second as androidx.compose.ui.text.input.B_2
                val offsetMapping = third as androidx.compose.ui.text.input.A_2
                val filter = fourth as androidx.compose.ui.text.input.k_2
                val compositionContext = p1 as androidx.compose.runtime.I
                // Setup runs only when textFieldState.b() is true; otherwise only the new K_2 is
                // returned.
                if (textFieldState.b()) {
                    val editableString = textFieldState.d
                    val onKeyboardAction = textFieldState.v
                    val actionTriggered = textFieldState.w
                    val componentRef = Ref.ObjectRef<Any?>()
                    val onEditCallbackFunction = A3.r_2(editableString, onKeyboardAction, componentRef, 10)
                    val editable = singleLineTextFieldModifier.a
                    editable.a(offsetMapping, filter, onEditCallbackFunction, actionTriggered)
                    val processor = androidx.compose.ui.text.input.G_2(singleLineTextFieldModifier, editable)
                    singleLineTextFieldModifier.b.set(processor)
                    // The ObjectRef was already handed to the callback built by A3.r_2, so that
                    // callback reaches the processor only through this ref once this line has run.
                    componentRef.element = processor
                    // The same processor is now held in three places: the modifier's b, the
                    // callback's ref and textFieldState.e.
                    textFieldState.e = processor
                }
                return androidx.compose.foundation.text.K_2()
            }
            7 -> {
                val __entity = first as () -> Unit
                val __removalThreshold = second as () -> Unit
                val __ownerWatchId = third as () -> Unit
                val __transactionId = fourth as () -> Unit
                val __commitIdsBehind = p1 as h4.i_2
                // The call's argument comes first, followed by the four functions in slot order
                // first, second, third, fourth.
                accountScreen(__commitIdsBehind, __entity, __removalThreshold, __ownerWatchId, __transactionId)
                return Unit
            }
            8 -> {
                val notVisibleKeys = first as ImmutableList<*>
                val keysDiff = second as ImmutableList<*>
                val onDeleteFromTranscription = fourth as () -> Unit
                val setTranscriptionAsActive = third as (Any?) -> Any?
                val listScope = p1 as androidx.compose.foundation.lazy.j
                // The leading item is added only when notVisibleKeys is non-empty; the keyed rows
                // below are added on every call.
                if (!notVisibleKeys.isEmpty()) {
                    val markDeletedLambda = androidx.compose.foundation.gestures.z_2(7, notVisibleKeys, onDeleteFromTranscription)
                    androidx.compose.foundation.u_2.v(listScope, R.e_2(-65544080, markDeletedLambda, true), 2)
                }
                val lastKey = androidx.compose.runtime.snapshots.n_2(19)
                val key = CallbackAdapter(8, lastKey, keysDiff)
                val keySelector = IndexedItemGetter(14, keysDiff, false)
                val itemContentLambda = ListItemContent(keysDiff, setTranscriptionAsActive, 2)
                // Adds one item per element of keysDiff, with key and content-type lambdas built
                // over that same list.
                listScope.q(keysDiff.size, key, keySelector, R.e_2(802480018, itemContentLambda, true))
                return Unit
            }
            9 -> {
                val onTeamSelected2 = third as (Any?) -> Any?
                val onTeamSelected1 = first as (Any?) -> Any?
                val isFirstTeamSelected = second as d0_2<*>
                val selectedTeam2 = fourth as d0_2<Any?>
                val team: Team = p1 as Team
                // Both paths store the team in fourth; the flag only picks which callback receives
                // it: third when true, first when false.
                if (isFirstTeamSelected.value as Boolean) {
                    selectedTeam2.value = team
                    onTeamSelected2.invoke(team)
                } else {
                    selectedTeam2.value = team
                    onTeamSelected1.invoke(team)
                }
                return Unit
            }
            10 -> {
                val onTeamSelected2 = third as (Any?) -> Any?
                val secondTeamShown = second as d0_2<Any?>
                val letters = fourth as d0_2<Any?>
                val firstTeamShown = first as d0_2<Any?>
                val team: Team = p1 as Team
                // Hides the state in first and shows the one in second before the selected team is
                // stored and passed to third.
                firstTeamShown.value = false
                secondTeamShown.value = true
                letters.value = team
                onTeamSelected2.invoke(team)
                return Unit
            }
            11 -> {
                val state: ChatUiState = first as ChatUiState
                val focusManager = second as androidx.compose.ui.focus.u_2
                val keyboardController: O1_2? = fourth as O1_2?
                val onSentMessage = third as (Any?) -> Any?
                val message: Message = p1 as Message
                // A message is sent only when the state is enabled, not busy and has no selected
                // message. A queue of more than one entry returns without clearing focus or
                // sending.
                if (state.isEnabled && !state.isBusy) {
                    if (state.selectedMessage == null) {
                        if (state.messageQueue.size > 1) {
                            return Unit
                        }
                        // Focus is cleared and the keyboard controller's b() is called before
                        // onSentMessage runs; a null controller skips only that step.
                        FocusHelpers.clearFocus(focusManager)
                        if (keyboardController != null) {
                            (keyboardController as Y0_2).b()
                        }
                        onSentMessage.invoke(message)
                    }
                }
                return Unit
            }
            12 -> {
                val items = first as ImmutableList<*>
                val viewType: ViewType = second as ViewType
                val onEdit = fourth as androidx.compose.foundation.interaction.m_2
                val onResend = third as (Any?) -> Any?
                val gridScope = p1 as androidx.compose.foundation.lazy.grid.g
                // Adds one grid item per element of items, with two IndexedItemGetter lambdas over
                // the list supplying key and content type.
                gridScope.p(items.size, IndexedItemGetter(25, items), IndexedItemGetter(26, items, false), R.e_2(-1117249557, ChatGridItemContent(items, viewType, onEdit, onResend), true))
                return Unit
            }
            13 -> {
                val onResend = third as (Any?) -> Any?
                val stringRef = first as String?
                val onCheckNotification = second as () -> Unit
                val focusManager = fourth as androidx.compose.ui.focus.u_2
                val scope = p1 as androidx.compose.foundation.lazy.j
                val content = TabContentLambda(stringRef, onCheckNotification, focusManager, 0)
                androidx.compose.foundation.u_2.N(scope, null, R.e_2(-1078578075, content, true), 3)
                // The third slot's function is called with the scope after the item has been
                // added.
                onResend.invoke(scope)
                return Unit
            }
            14 -> {
                val items = first as ImmutableList<*>
                val subscribeContent = second as R.e_2
                val onTopicSelected = third as (Any?) -> Any?
                val viewType = fourth as (Any?, Any?) -> Any?
                val scope = p1 as androidx.compose.foundation.lazy.j
                val headerItem = ContentSlotWrapper(subscribeContent, 2)
                // A header item wrapping second is added before the rows, then one row per element
                // of items.
                androidx.compose.foundation.u_2.v(scope, R.e_2(2129131891, headerItem, true), 3)
                val keySelector = SelectorFunction(0)
                val key = CallbackAdapter(16, keySelector, items)
                val contentType = ContentTypeLambda(11, items, false)
                val itemContent = ListRowContent(3, viewType, items, onTopicSelected)
                scope.q(items.size, key, contentType, R.e_2(802480018, itemContent, true))
                return Unit
            }
            else -> {
                val navigate2Lambda: Ref.BooleanRef = fourth as Ref.BooleanRef
                val throwErrorLambda = first as x2.e_2
                val pageName = second as v2.x_2
                val dimensions: Bundle? = third as Bundle?
                val block = p1 as v2.i_2
                // The flag is set before the call on first, so it stays true even if that call
                // throws.
                navigate2Lambda.element = true
                throwErrorLambda.a(pageName, dimensions, block, emptyList())
                return Unit
            }
        }
    }
}
