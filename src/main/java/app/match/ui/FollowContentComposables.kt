/*
 * Renders a match prediction screen with Compose. PredictionScreen resolves a PredictionViewModel
 * for the current ViewModelStoreOwner, collects its events, installs a back handler and passes the
 * ui State to loading, error and success content. PredictionBody lays out a lazy column, and
 * SubmitButton picks a button from an enum ordinal. Each function folds the per-parameter bits of
 * changed into dirty and calls R() instead of drawing when the masked dirty matches a fixed
 * pattern. Callbacks read with L() are rebuilt and stored through i0 when their inputs changed or
 * the slot holds the m_2.a sentinel, and each function ends by giving the scope from s() a restart
 * object built from the original arguments.
 */
package app.match.ui

import android.content.Context
import androidx.compose.animation.M_2
import androidx.compose.runtime.W_2
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.x0_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.q_2
import androidx.lifecycle.f0
import androidx.lifecycle.k0_2
import androidx.work.I
import androidx.work.impl.t_2
import back.BackHandlers
import com.norbevex.common.compose.extension.StateViews
import com.norbevex.common.model.State
import com.valrino.designsystem.component.mobile.MobileComponents
import com.valrino.domain.match.model.SubmitButtonState
import com.valrino.feature.account.ui.mobile.follow.FollowLambda
import com.valrino.feature.detail.model.PredictionParam
import com.valrino.feature.detail.model.PredictionUiState
import com.valrino.feature.detail.viewmodel.PredictionViewModel
import com.valrino.feature.player.ui.component.PlayerActionDispatcher
import com.valrino.feature.player.ui.mobile.controls.ControlsAction
import compose.ButtonRestartCall
import compose.ComposableLambdas
import compose.RestartCall
import creation.ExtrasBuilder
import events.EventCollector
import extras.Extras
import extras.ExtrasHolder
import factory.ProviderFactory
import foundation.Arrangements
import foundation.GroupRestart
import foundation.ModifierOps
import foundation.PaddingSpec
import foundation.Spacing
import functions.Callback0
import functions.Callback1
import functions.Callback4
import lists.LazyLists
import nav.ActionRunner
import nav.Navigator
import owners.ViewModelOwners
import prediction.ViewModelAction
import resources.ResourceText
import screens.ScreenContent
import styling.ButtonStyles
import theme.AppTypography
import theme.ThemeLocals
import app.ui.compose.TextStyleSpec

/**
 * Each parameter owns three bits: state 0xe, navigator 0x70, modifier 0x380, onSubmit 0x1c00. A
 * slot that changed already fills is kept. An empty slot is filled from g or i, taking the higher
 * value (4, 32, 256, 2048) when the call returns true.
 */
fun PredictionBody(
    state: PredictionUiState,
    navigator: Navigator,
    modifier: q_2,
    onSubmit: Callback4,
    composer: androidx.compose.runtime.n_2,
    changed: Int
) {
    val composerImpl = composer as s_2
    composerImpl.Z(728336519)
    var dirty: Int = if ((changed and 6) == 0) (if (composerImpl.g(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(navigator)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(onSubmit)) 2048 else 1024)
    }
    // With changed 0 and every g and i false, dirty is 2+16+128+1024 = 1170, so the else branch
    // runs. A changed state gives 1172, which masks to 1168, so the column is laid out.
    if (composerImpl.O(dirty and 1, (dirty and 0x493) != 1170)) {
        val listModifier: q_2 = ModifierOps.extend(M_2.a(modifier.g(androidx.compose.foundation.layout.d_2.b)))
        val padding: PaddingSpec = androidx.compose.foundation.layout.a_2.a(0.0f, 24.0f, 1)
        val spacing: Spacing = Arrangements.spaced(16.0f)
        // Only state, navigator and onSubmit feed invalid because those are what ControlsAction
        // captures, so a new modifier alone keeps the cached content.
        val invalid: Int = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0) or
            (if ((dirty and 0x1c00) == 2048) 1 else 0)
        var content: Any? = composerImpl.L()
        if (invalid != 0 || content === androidx.compose.runtime.m_2.a) {
            content = ControlsAction(state, navigator, onSubmit, 3)
            composerImpl.i0(content)
        }
        LazyLists.column(
            listModifier,
            null,
            padding,
            false,
            spacing,
            null,
            null,
            false,
            null,
            content as Callback1,
            composerImpl,
            24960,
            490
        )
    } else {
        composerImpl.R()
    }
    // The restart object gets the original changed, not dirty.
    val scope: x0_2? = composerImpl.s()
    if (scope != null) {
        scope.d = RestartCall(state, navigator, modifier, onSubmit, changed, 17)
    }
}

/**
 * modifier and viewModel are only taken as passed when bit 0 of changed is set and y() returns
 * false. Otherwise modifier becomes n_2.a and the viewModel is obtained for the current owner.
 */
fun PredictionScreen(
    navigator: Navigator,
    param: PredictionParam,
    onBackPress: Callback0,
    modifier: q_2,
    viewModel: PredictionViewModel,
    composer: androidx.compose.runtime.n_2,
    changed: Int
) {
    val composerImpl = composer as s_2
    composerImpl.Z(258104294)
    // Unlike PredictionBody, the looked-up bits are ORed in whatever changed already holds, and
    // 0x2c00 is always added for the modifier and viewModel slots.
    val dirty: Int =
        changed or (if (composerImpl.i(navigator)) 4 else 2) or (if (composerImpl.g(param)) 32 else 16) or
            (if (composerImpl.i(onBackPress)) 256 else 128) or 0x2c00
    val resolvedViewModel: PredictionViewModel
    val resolvedModifier: q_2
    // Because 0x2c00 always supplies 1024 and 8192, only bit 0 and the three looked-up slots
    // decide. With all lookups false and changed 0, the masked value is 2+16+128+9216 = 9362, so
    // the else branch runs.
    if (composerImpl.O(dirty and 1, (dirty and 0x2493) != 9362)) {
        composerImpl.T()
        val empty: W_2 = androidx.compose.runtime.m_2.a
        val defaultsDirty: Int
        // defaultsDirty clears the viewModel slot 0xe000 in both branches.
        if ((changed and 1) != 0 && !composerImpl.y()) {
            composerImpl.R()
            defaultsDirty = dirty and 0xe000.inv()
            resolvedModifier = modifier
            resolvedViewModel = viewModel
        } else {
            // The PlayerActionDispatcher is rebuilt only when param's slot reads 32 or nothing is
            // cached. It travels inside the extras used to obtain the viewModel.
            val paramChanged = (dirty and 0x70) == 32
            var creationCallback: Any? = composerImpl.L()
            if (paramChanged || creationCallback === empty) {
                creationCallback = PlayerActionDispatcher(param, 6)
                composerImpl.i0(creationCallback)
            }
            val callback = creationCallback as Callback1
            composerImpl.Y(-83599083)
            val owner: k0_2 = ViewModelOwners.current(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory: ProviderFactory = t_2.l(owner, composerImpl)
            // An owner of type androidx.lifecycle.k_2 supplies its own d() extras as the base,
            // while any other owner starts from ExtrasHolder.EMPTY. Both carry the param callback.
            val extras: Extras = if (owner is androidx.lifecycle.k_2) ExtrasBuilder.withCallback(owner.d(), callback)
                else ExtrasBuilder.withCallback(ExtrasHolder.EMPTY, callback)
            composerImpl.Y(1729797275)
            val created: f0 = t_2.I(PredictionViewModel::class.java, owner, factory, extras, composerImpl)
            composerImpl.q(false)
            composerImpl.q(false)
            resolvedViewModel = created as PredictionViewModel
            defaultsDirty = dirty and 0xe000.inv()
            // Whenever defaults are resolved here, the modifier argument is replaced by n_2.a.
            resolvedModifier = androidx.compose.ui.n_2.a
        }
        composerImpl.r()
        val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        val uiState: c1_2 = I.i(resolvedViewModel.uiState, composerImpl)
        val eventFlow: kotlinx.coroutines.flow.e_2 = resolvedViewModel.events
        // The handler p_2(context, 9) is rebuilt when i(context) is true or the slot holds the
        // sentinel, so the cached handler holds the Context read above.
        val contextChanged: Boolean = composerImpl.i(context)
        var eventHandler: Any? = composerImpl.L()
        if (contextChanged || eventHandler === empty) {
            eventHandler = androidx.navigation.compose.p_2(context, 9)
            composerImpl.i0(eventHandler)
        }
        EventCollector.collect(eventFlow, null, eventHandler as Callback1, composerImpl, 0)
        // 0x380 is onBackPress's slot. A value of 256 rebuilds the ActionRunner, so a new
        // onBackPress gets a new wrapper.
        val backChanged = (defaultsDirty and 0x380) == 256
        var backAction: Any? = composerImpl.L()
        if (backChanged || backAction === empty) {
            backAction = ActionRunner(27, onBackPress)
            composerImpl.i0(backAction)
        }
        BackHandlers.handle(false, backAction as Callback0, composerImpl, 0, 1)
        // On every drawn pass, the same State value goes to all three StateViews calls, in
        // loading, error, success order.
        val value = uiState.value as State
        StateViews.loadingContent(value, PredictionLambdas.loading, composerImpl, 48)
        StateViews.errorContent(
            value,
            ComposableLambdas.create(28700175, ViewModelAction(resolvedViewModel, 5), composerImpl),
            composerImpl
        )
        StateViews.successContent(
            value,
            ComposableLambdas.create(-45987753, ScreenContent(resolvedViewModel, navigator, resolvedModifier, 10), composerImpl),
            composerImpl
        )
    } else {
        // When skipped, the passed modifier and viewModel become the resolved values handed to
        // FollowLambda.
        composerImpl.R()
        resolvedModifier = modifier
        resolvedViewModel = viewModel
    }
    val scope: x0_2? = composerImpl.s()
    if (scope != null) {
        // FollowLambda receives the resolved modifier and viewModel, not the arguments, plus the
        // original changed.
        scope.d = FollowLambda(navigator, param, onBackPress, resolvedModifier, resolvedViewModel, changed)
    }
}

/**
 * The layout depends only on state's ordinal. modifier's slot is forced to 0x30 rather than read
 * from changed.
 */
fun SubmitButton(
    state: SubmitButtonState,
    modifier: q_2,
    onClick: Callback0,
    composer: androidx.compose.runtime.n_2,
    changed: Int
) {
    val composerImpl = composer as s_2
    composerImpl.Z(-1813905975)
    var dirty: Int =
        (if ((changed and 6) == 0) (if (composerImpl.e(state.ordinal)) 4 else 2) or changed else changed) or 0x30
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onClick)) 256 else 128)
    }
    val resolvedModifier: q_2
    // 0x93 checks bit 0, state's 2 and onClick's 128, while 0x30 always adds 16. With changed 0
    // and e and i both false, dirty 178 masks to 146 and the button is skipped.
    if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
        val ordinal = state.ordinal
        when (ordinal) {
            // Ordinal 3 draws nothing and returns early with ButtonRestartCall in the scope, so
            // GroupRestart is not set for it.
            3 -> {
                composerImpl.X(1205793811)
                composerImpl.q(false)
                val scope: x0_2? = composerImpl.s()
                if (scope != null) {
                    scope.d = ButtonRestartCall(state, changed, 22, onClick)
                    return
                }
                return
            }
            else -> {
                val baseModifier = androidx.compose.ui.n_2.a
                when (ordinal) {
                    // Ordinals 0 and 1 get a textButton using sizedModifier and the theme's
                    // primary ButtonStyles. Any ordinal other than 0, 1 and 3 gets iconTextButton
                    // with state.icon.
                    0, 1 -> {
                        composerImpl.X(1205896235)
                        val padding: PaddingSpec = androidx.compose.foundation.layout.a_2.a(6.0f, 0.0f, 2)
                        val sizedModifier: q_2 = androidx.compose.foundation.layout.d_2.f(baseModifier, 0.0f, 36.0f, 1)
                        // The flags shift onClick's bits 0x380 left by 21 into 0x70000000, so 256
                        // becomes 0x20000000, and add 0xd80.
                        MobileComponents.textButton(
                            ResourceText.load(state.text, composerImpl),
                            Color(state.contentColor),
                            sizedModifier,
                            padding,
                            false,
                            false,
                            null,
                            TextStyleSpec.copy(
                                (composerImpl.k(ThemeLocals.typography) as AppTypography).label, 0L, 0L,
                                androidx.compose.ui.text.font.t_2.i, null, 0L, 0L, null, null, 16777211
                            ),
                            (composerImpl.k(ThemeLocals.buttonStyles) as ButtonStyles).primary,
                            onClick,
                            composerImpl,
                            ((dirty shl 21) and 0x70000000) or 0xd80,
                            112
                        )
                        composerImpl.q(false)
                    }
                    else -> {
                        // This uses the same padding and label style as the text button but the
                        // plain baseModifier. Its flags shift onClick's bits by 18 into 0xe000000.
                        composerImpl.X(1206402527)
                        val padding: PaddingSpec = androidx.compose.foundation.layout.a_2.a(6.0f, 0.0f, 2)
                        val icon: Int? = state.icon
                        val textStyle: TextStyleSpec = TextStyleSpec.copy(
                            (composerImpl.k(ThemeLocals.typography) as AppTypography).label, 0L, 0L,
                            androidx.compose.ui.text.font.t_2.i, null, 0L, 0L, null, null, 16777211
                        )
                        val contentColor = Color(state.contentColor)
                        MobileComponents.iconTextButton(
                            ResourceText.load(state.text, composerImpl),
                            contentColor,
                            baseModifier,
                            false,
                            padding,
                            textStyle,
                            icon,
                            null,
                            onClick,
                            composerImpl,
                            0x6180 or ((dirty shl 18) and 0xe000000),
                            136
                        )
                        composerImpl.q(false)
                    }
                }
                // When a button was drawn, the restart stores baseModifier, not the modifier
                // argument.
                resolvedModifier = baseModifier
            }
        }
    } else {
        composerImpl.R()
        resolvedModifier = modifier
    }
    val scope: x0_2? = composerImpl.s()
    if (scope != null) {
        scope.d = GroupRestart(state, resolvedModifier, onClick, changed, 29)
    }
}
