/*
 * Builds the detail screen from restartable composable functions. DetailScreen resolves
 * DetailViewModel and FollowViewModel from the current ViewModelStoreOwner, collects their state,
 * routes their events to context-bound handlers, and hands one State value to loading, error and
 * success content. DetailContent then decides between the archive and live screens, and DetailTabs
 * between a single page and a tabbed layout. Each function packs per-parameter change flags into
 * Ints, runs or skips its body, and registers a restart lambda that calls itself again with bit 0
 * of changed set.
 */
package app.detail.ui

import A.P0_2
import android.content.Context
import androidx.compose.foundation.lazy.A_2
import androidx.compose.foundation.lazy.C_2
import androidx.compose.material3.E2_2
import androidx.compose.material3.H3
import androidx.compose.material3.internal.e0
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.work.I
import archive.ArchiveDetail
import com.norbevex.common.compose.extension.StateViewsKt
import com.norbevex.common.model.State
import com.valrino.designsystem.component.mobile.DetailScreenLambda
import com.valrino.feature.account.ui.mobile.follow.FollowTabContent
import com.valrino.feature.chat.ui.ChatComposablesKt
import com.valrino.feature.chat.ui.ChatIconLambda
import com.valrino.feature.detail.model.DetailUiState
import com.valrino.feature.detail.model.FollowUiState
import com.valrino.feature.detail.model.TabData
import com.valrino.feature.detail.viewmodel.DetailViewModel
import com.valrino.feature.detail.viewmodel.FollowViewModel
import com.valrino.feature.shared.model.ClarityDataKt
import event.EventObserver
import app.navgraph.ActionHandler
import navgraph.CombinedAction
import navgraph.DetailNavigator
import navgraph.IntentHandler
import app.navgraph.NavigationAction
import tabs.TabHeaderContent
import theme.SlotLambda

/**
 * Picks the archive or live detail screen for data and forwards its arguments with repacked change
 * flags. In changed and dirty each parameter owns a three-bit slot above bit 0: expanded at 0x6,
 * retryKey at 0x30, data at 0x180 and so on. A slot the caller left as zero is filled by asking
 * the composer, giving the higher code (4, 32, 256…) when the value changed and the lower code (2,
 * 16, 128…) when it did not.
 */
fun DetailContent(
    expanded: Boolean,
    retryKey: Boolean,
    data: DetailUiState,
    followUiState: FollowUiState,
    intentHandler: IntentHandler,
    onRetryClick: () -> Unit,
    navController: DetailNavigator,
    combinedAction: CombinedAction,
    onReplayClick: () -> Unit,
    onBackClick: () -> Unit,
    onPlayClick: () -> Unit,
    hostState: E2_2,
    topBar: R.e_2,
    onFollowEvent: (Any?) -> Unit,
    tabs: R.e_2,
    onItemClick: (Any?) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1260464135)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(expanded)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(retryKey)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(data)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(followUiState)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(intentHandler)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onRetryClick)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedInstance(navController)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changedInstance(combinedAction)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onReplayClick)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onBackClick)) 536870912 else 268435456)
    }
    // The last seven parameters do not fit in one Int and are tracked in dirty1, which does not
    // read changed. hostState, topBar and tabs are never compared; they get fixed slot bits from
    // 0x61b0.
    val dirty1 = 0x61b0 or
            (if (composer.changedInstance(onPlayClick)) 4 else 2) or
            (if (composer.changedInstance(onFollowEvent)) 2048 else 1024) or
            (if (composer.changedInstance(onItemClick)) 131072 else 65536) or
            (if (composer.changed(modifier)) 1048576 else 524288)
    // The mask keeps bit 0 plus the low bit of every slot, and 306783378 is the same mask without
    // bit 0. So the body can be skipped only when every slot carries its unchanged code and bit 0
    // is clear. For example, if expanded changed, its slot holds 4, the tested bit is clear, the
    // values differ and the body runs.
    if (composer.shouldExecute(
            (0x12492493 and dirty) != 306783378 || (0x92493 and dirty1) != 599186,
            dirty and 1
        )
    ) {
        // Only a state that is neither live nor a playable archive takes the archive screen; a
        // live state or a playable archive takes the live screen.
        if (!data.live && !data.isPlayableArchive()) {
            // The two branches use different replace-group keys, so switching between archive and
            // live replaces the other branch's content instead of reusing its slots.
            composer.startReplaceGroup(413286581)
            // topBar and tabs are wrapped through SlotLambda with indices 7 and 8 here and 5 and 6
            // in the live branch, each under its own fixed key.
            val topContent = R.f_2.f(940038677, SlotLambda(topBar, 7, 0.toByte()), composer)
            val tabContent = R.f_2.f(481403158, SlotLambda(tabs, 8, 0.toByte()), composer)
            // Flags are moved into the slot each argument has in ArchiveDetailScreen. data goes
            // from slot 2 to slot 0 through shr 6 and 0xe, onRetryClick from slot 5 to slot 3
            // through the same shift and 0x1c00, and onBackClick from slot 9 to slot 4 through shr
            // 15. onItemClick and modifier already sit in slots 5 and 6 of dirty1 and are copied
            // as they are, while 0x1b0 fills the two content slots.
            val shifted = dirty shr 6
            ArchiveDetail.ArchiveDetailScreen(
                data, topContent, tabContent, onRetryClick, onBackClick, onItemClick, modifier, composer,
                ((dirty shr 15) and 0xe000) or
                        ((shifted and 0x1c00) or ((shifted and 0xe) or 0x1b0)) or
                        (dirty1 and 0x70000) or
                        (dirty1 and 0x380000)
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(412692528)
            val topContent = R.f_2.f(2017320478, SlotLambda(topBar, 5, 0.toByte()), composer)
            val tabContent = R.f_2.f(117403999, SlotLambda(tabs, 6, 0.toByte()), composer)
            // Each term moves one argument's flags to its position in LiveDetailScreen. For
            // example, expanded goes from slot 0 to slot 6 via shl 18 and 0x380000, and
            // navController from slot 6 to slot 0 via shr 18 and 0xe. 0x30000000 fixes hostState's
            // slot; in the second Int, 0x36 fixes the two content slots while onFollowEvent and
            // modifier come from dirty1.
            val shiftedRight = dirty shr 3
            val shiftedLeft = dirty shl 3
            DetailComponents.LiveDetailScreen(
                navController, data, retryKey, onPlayClick, combinedAction, intentHandler, expanded,
                onReplayClick, followUiState, hostState, topContent, tabContent, onFollowEvent, modifier,
                composer,
                ((dirty shr 18) and 0xe) or
                        (shiftedRight and 0x70) or
                        (shiftedLeft and 0x380) or
                        ((dirty1 shl 9) and 0x1c00) or
                        ((dirty shr 9) and 0xe000) or
                        (shiftedLeft and 0x70000) or
                        ((dirty shl 18) and 0x380000) or
                        (shiftedRight and 0x1c00000) or
                        ((dirty shl 15) and 0xe000000) or
                        0x30000000,
                ((dirty1 shr 3) and 0x380) or 0x36 or ((dirty1 shr 9) and 0x1c00)
            )
            composer.endReplaceGroup()
        }
    } else {
        composer.skipToGroupEnd()
    }
    // The restart lambda is set only when the composer returns a scope. It calls the function
    // again with the same arguments and changed or 1, and that bit 0 makes the skip test above
    // fail so the body runs.
    composer.endRestartGroup()?.updateScope { restartComposer, _ ->
        DetailContent(
            expanded,
            retryKey,
            data,
            followUiState,
            intentHandler,
            onRetryClick,
            navController,
            combinedAction,
            onReplayClick,
            onBackClick,
            onPlayClick,
            hostState,
            topBar,
            onFollowEvent,
            tabs,
            onItemClick,
            modifier,
            restartComposer,
            changed or 1
        )
    }
}

/**
 * Resolves the view models, observes their events and shows loading, error or success content for
 * the detail state. Every comparison is OR-ed into changed without checking the caller's slot, and
 * 0x2580000 gives fixed bits to the modifier and both view-model slots. The skip test covers bit 0
 * and the first nine slots.
 */
fun DetailScreen(
    navController: DetailNavigator,
    combinedAction: CombinedAction,
    navigationAction: NavigationAction,
    intentHandler: IntentHandler,
    onShareClick: (String, String) -> Unit,
    actionHandler: ActionHandler,
    modifier: Modifier?,
    viewModel: DetailViewModel?,
    followViewModel: FollowViewModel?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1256615549)
    val dirty = changed or
            (if (composer.changedInstance(navController)) 4 else 2) or
            (if (composer.changedInstance(combinedAction)) 32 else 16) or
            (if (composer.changedInstance(navigationAction)) 256 else 128) or
            (if (composer.changedInstance(intentHandler)) 2048 else 1024) or
            (if (composer.changedInstance(onShareClick)) 16384 else 8192) or
            (if (composer.changedInstance(actionHandler)) 131072 else 65536) or
            0x2580000
    val currentFollowViewModel: FollowViewModel?
    val currentModifier: Modifier?
    val currentViewModel: DetailViewModel?
    if (composer.shouldExecute((0x2492493 and dirty) != 38347922, dirty and 1)) {
        // Between startDefaults and endDefaults, a restart with valid defaults keeps the passed
        // modifier and view models. Otherwise both view models are looked up from the current
        // ViewModelStoreOwner, replacing any that were passed, and modifier becomes the Modifier
        // companion.
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            currentModifier = modifier
            currentViewModel = viewModel
            currentFollowViewModel = followViewModel
        } else {
            composer.startReplaceableGroup(1890788296)
            // Without an owner the lookup throws IllegalStateException instead of producing a view
            // model.
            val owner = i1.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = androidx.work.impl.t_2.l(owner, composer)
            composer.startReplaceableGroup(1729797275)
            // Creation extras come from the owner's d() only when the owner is an
            // androidx.lifecycle.k_2; otherwise they come from h1.a_2.b.
            val extras = if (owner is androidx.lifecycle.k_2) owner.d() else h1.a_2.b
            val created = androidx.work.impl.t_2.I(DetailViewModel::class.java, owner, factory, extras, composer)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            currentViewModel = created as DetailViewModel
            // FollowViewModel is resolved the same way, under the same group keys, against the
            // owner current at this point.
            composer.startReplaceableGroup(1890788296)
            val followOwner = i1.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val followFactory = androidx.work.impl.t_2.l(followOwner, composer)
            composer.startReplaceableGroup(1729797275)
            val followExtras = if (followOwner is androidx.lifecycle.k_2) followOwner.d() else h1.a_2.b
            val followCreated = androidx.work.impl.t_2.I(
                FollowViewModel::class.java, followOwner, followFactory, followExtras, composer
            )
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            currentFollowViewModel = followCreated as FollowViewModel
            currentModifier = Modifier
        }
        composer.endDefaults()
        ClarityDataKt.RegisterAsClarityTag("Detail", null, composer, 6, 2)
        val context = composer.consume(LocalContext) as Context
        val uiState = I.i(currentViewModel!!.uiState, composer)
        // hostState is created once on the first pass and read back from the slot table
        // afterwards, so the same instance survives recomposition.
        var hostStateValue = composer.rememberedValue()
        if (hostStateValue === Composer.Empty) {
            hostStateValue = E2_2()
            composer.updateRememberedValue(hostStateValue)
        }
        val hostState = hostStateValue as E2_2
        val events = currentViewModel.events
        // The event handler is rebuilt on the first pass or when the Context instance changes, so
        // events are handled with the current context.
        val contextChanged = composer.changedInstance(context)
        var onEvent = composer.rememberedValue()
        if (contextChanged || onEvent === Composer.Empty) {
            onEvent = androidx.navigation.compose.p_2(context, 7)
            composer.updateRememberedValue(onEvent)
        }
        @Suppress("UNCHECKED_CAST")
        EventObserver.observe(events, null, onEvent as (Any?) -> Unit, composer, 0)
        val followUiState = I.i(currentFollowViewModel!!.followUiState, composer)
        val followEvents = currentFollowViewModel.events
        val followContextChanged = composer.changedInstance(context)
        var onFollowEvent = composer.rememberedValue()
        // Same rule as the main event handler, with 8 instead of 7 passed to p_2.
        if (followContextChanged || onFollowEvent === Composer.Empty) {
            onFollowEvent = androidx.navigation.compose.p_2(context, 8)
            composer.updateRememberedValue(onFollowEvent)
        }
        @Suppress("UNCHECKED_CAST")
        EventObserver.observe(followEvents, null, onFollowEvent as (Any?) -> Unit, composer, 0)
        val listState = C_2.a(composer)
        val chatState = ChatComposablesKt.rememberChatState(composer)
        // reloadKey is a mutable state starting at false, created once and handed to the success
        // content.
        var reloadKeyValue = composer.rememberedValue()
        if (reloadKeyValue === Composer.Empty) {
            reloadKeyValue = androidx.compose.runtime.b_2.t(false)
            composer.updateRememberedValue(reloadKeyValue)
        }
        val reloadKey = reloadKeyValue as androidx.compose.runtime.MutableState<*>
        // The same State value is passed to showLoading, showError and showSuccess, in that order.
        val value = uiState.value as State
        StateViewsKt.showLoading(value, DetailComponents.loadingContent, composer, 48)
        StateViewsKt.showError(
            value,
            R.f_2.f(2117358842, ErrorContentLambda(currentViewModel, 0), composer),
            composer
        )
        StateViewsKt.showSuccess(
            value,
            R.f_2.f(
                2088585332,
                SuccessContentLambda(
                    listState,
                    currentViewModel,
                    currentFollowViewModel,
                    intentHandler,
                    navController,
                    combinedAction,
                    hostState,
                    currentModifier,
                    chatState,
                    reloadKey,
                    followUiState,
                    onShareClick,
                    navigationAction,
                    actionHandler
                ),
                composer
            ),
            composer
        )
    } else {
        // When skipped, the passed modifier and view models are kept, so the restart lambda
        // receives the values from this call.
        composer.skipToGroupEnd()
        currentModifier = modifier
        currentViewModel = viewModel
        currentFollowViewModel = followViewModel
    }
    composer.endRestartGroup()?.updateScope { restartComposer, _ ->
        DetailScreen(
            navController,
            combinedAction,
            navigationAction,
            intentHandler,
            onShareClick,
            actionHandler,
            currentModifier,
            currentViewModel,
            currentFollowViewModel,
            restartComposer,
            changed or 1
        )
    }
}

/**
 * Draws one page directly or a tabbed layout around it. onFollowEvent and hostState add no bits to
 * dirty. dirty1 holds onItemClick, onBackClick and a fixed 0x180 for modifier, the three slots
 * that the 0x93 test checks against 146.
 */
fun DetailTabs(
    onTabSelected: (Any?) -> Unit,
    tabData: TabData,
    listState: A_2,
    data: DetailUiState,
    intentHandler: IntentHandler,
    navigationAction: NavigationAction,
    onRetryClick: () -> Unit,
    onFollowEvent: (Any?) -> Unit,
    actionHandler: ActionHandler,
    hostState: E2_2,
    onItemClick: (Any?) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-2158397)
    val tabDirty = changed or (if (composer.changedInstance(onTabSelected)) 4 else 2)
    val stateDirty = tabDirty or
            (if (composer.changed(tabData)) 32 else 16) or
            (if (composer.changed(listState)) 256 else 128) or
            (if (composer.changedInstance(data)) 2048 else 1024) or
            (if (composer.changedInstance(intentHandler)) 16384 else 8192) or
            (if (composer.changedInstance(navigationAction)) 131072 else 65536) or
            (if (composer.changedInstance(onRetryClick)) 1048576 else 524288)
    val dirty = (if (composer.changedInstance(actionHandler)) 67108864 else 33554432) or stateDirty
    val dirty1 = (if (composer.changedInstance(onItemClick)) 4 else 2) or
            (if (composer.changedInstance(onBackClick)) 32 else 16) or
            0x180
    val currentModifier: Modifier?
    if (composer.shouldExecute((0x12492493 and dirty) != 306783378 || (dirty1 and 0x93) != 146, dirty and 1)) {
        val pageContent = R.f_2.f(
            -1685119367,
            DetailScreenLambda(data, listState, navigationAction, actionHandler, onRetryClick, onItemClick),
            composer
        )
        // Exactly one tab item renders the page without tabs; any other count, zero included, goes
        // through TabbedLayout.
        if (data.tabItems.size == 1) {
            composer.startReplaceGroup(124764925)
            pageContent.invoke(composer, 6)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(124847416)
            val tabItems = data.tabItems
            // tabData and onTabSelected swap places: tabData moves from slot 1 to slot 0 via shr 3
            // and 0xe, and onTabSelected moves from slot 0 to slot 1 via shl 3 and 0x70. 0x6db6d80
            // gives fixed bits to the seven content lambdas.
            DetailComponents.TabbedLayout(
                tabData,
                onTabSelected,
                pageContent,
                R.f_2.f(
                    1643760108,
                    FollowTabContent(data, intentHandler, onBackClick, onFollowEvent, hostState),
                    composer
                ),
                R.f_2.f(578792877, TabHeaderContent(1, intentHandler, data, onBackClick), composer),
                R.f_2.f(-486174354, TabContentLambda(data, onBackClick, 0), composer),
                R.f_2.f(-1551141585, TabContentLambda(data, onBackClick, 1), composer),
                R.f_2.f(1678858480, TabContentLambda(data, onBackClick, 2), composer),
                R.f_2.f(613891249, TabContentLambda(data, onBackClick, 3), composer),
                tabItems,
                composer,
                ((dirty shr 3) and 0xe) or 0x6db6d80 or ((dirty shl 3) and 0x70),
                6
            )
            composer.endReplaceGroup()
        }
        // The modifier argument is not passed on here, and after a run the restart lambda receives
        // the Modifier companion.
        currentModifier = Modifier
    } else {
        composer.skipToGroupEnd()
        currentModifier = modifier
    }
    composer.endRestartGroup()?.updateScope { restartComposer, _ ->
        DetailTabs(
            onTabSelected,
            tabData,
            listState,
            data,
            intentHandler,
            navigationAction,
            onRetryClick,
            onFollowEvent,
            actionHandler,
            hostState,
            onItemClick,
            onBackClick,
            currentModifier,
            restartComposer,
            changed or 1
        )
    }
}

/**
 * Draws a bar from DetailComponents.topBarTitle, one slot built from combinedAction and one that
 * calls onActionClick. modifier defaults to the Modifier companion unless a restart finds valid
 * defaults, and its slot gets the fixed bits 0x180.
 */
fun DetailTopBar(
    onActionClick: () -> Unit,
    combinedAction: CombinedAction,
    modifier: Modifier?,
    colors: H3,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1050713104)
    val dirty = changed or
            (if (composer.changedInstance(onActionClick)) 4 else 2) or
            (if (composer.changedInstance(combinedAction)) 32 else 16) or
            0x180 or
            (if (composer.changed(colors)) 2048 else 1024)
    val currentModifier: Modifier?
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            currentModifier = modifier
        } else {
            currentModifier = Modifier
        }
        composer.endDefaults()
        // colors moves from slot 3 to slot 6 of the callee's flags via shl 9 and 0x380000, while
        // 0xdb6 fixes the first four slots.
        androidx.compose.material3.n_2.b(
            DetailComponents.topBarTitle,
            currentModifier,
            R.f_2.f(1699502166, P0_2(combinedAction, 28), composer),
            R.f_2.f(-444771649, e0(7, onActionClick), composer),
            0.0f,
            null,
            colors,
            composer,
            0xdb6 or ((dirty shl 9) and 0x380000)
        )
    } else {
        composer.skipToGroupEnd()
        currentModifier = modifier
    }
    composer.endRestartGroup()?.updateScope { restartComposer, _ ->
        DetailTopBar(onActionClick, combinedAction, currentModifier, colors, restartComposer, changed or 1)
    }
}

/**
 * Draws a clickable element that calls videoDownloadService, styled by y_2.f with D.f_2.a and a
 * value derived from t_2.b at 0.2f, with content built from embedInstagram. The modifier argument
 * is not used in the body and is replaced by the Modifier companion after a run.
 */
fun DetailOverlay(
    embedInstagram: Int,
    videoDownloadService: () -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-327084421)
    val dirty = changed or
            (if (composer.changed(embedInstagram)) 4 else 2) or
            (if (composer.changedInstance(videoDownloadService)) 32 else 16) or
            0x180
    val currentModifier: Modifier?
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val shape = D.f_2.a
        val background = androidx.compose.ui.graphics.t_2.b(androidx.compose.ui.graphics.t_2.b, 0.2f)
        val base = Modifier
        // videoDownloadService moves from slot 1 to slot 0 via shr 3 and 0xe, matching its place
        // as the first argument.
        androidx.compose.material3.o_2.g(
            videoDownloadService,
            androidx.compose.foundation.y_2.f(base, background, shape),
            false,
            null,
            null,
            R.f_2.f(1666895001, ChatIconLambda(embedInstagram, 3, 0.toByte()), composer),
            composer,
            ((dirty shr 3) and 0xe) or 0x180000,
            60
        )
        currentModifier = base
    } else {
        composer.skipToGroupEnd()
        currentModifier = modifier
    }
    composer.endRestartGroup()?.updateScope { restartComposer, _ ->
        DetailOverlay(embedInstagram, videoDownloadService, currentModifier, restartComposer, changed or 1)
    }
}
