/*
 * Builds the Compose parts of the category, sports and topic screens. CategoryRoute, SportsRoute
 * and TopicRoute each get their view model from the current ViewModelStoreOwner and read its state
 * once. They pass that State to showLoading, showError and showSuccess, along with a loading
 * lambda from the top-level vals and lambdas built over the view model and callbacks. Every
 * function follows the same order: it builds a flag mask from changed and argument checks, then
 * either runs its body or calls composerImpl.R(), and last stores a restart lambda of its
 * arguments when composerImpl.s() is non-null.
 */
package app.category

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.u_2
import androidx.compose.material3.J1_2
import androidx.compose.material3.k0_2
import androidx.compose.material3.o1_2
import androidx.compose.material3.r3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.T_2
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.work.I
import androidx.work.impl.t_2
import collections.ItemList
import com.norbevex.common.compose.extension.StateViewsKt
import com.norbevex.common.model.State
import com.norbevex.sport.ui.main.MainComposableLambda
import com.valrino.designsystem.component.mobile.MobileComponentsKt
import com.valrino.feature.category.viewmodel.CategoryViewModel
import com.valrino.feature.category.viewmodel.SportsViewModel
import com.valrino.feature.category.viewmodel.TopicViewModel
import com.valrino.feature.shared.model.ClarityDataKt
import common.IconRestartLambda
import app.ui.lambda.FeatureScreenContent
import content.ListContentLambda
import content.LoadingLambda
import content.RouteRestartLambda
import app.ui.lambda.ScreenContentLambda
import content.TextRestartLambda
import extras.EmptyExtras
import owner.LocalStoreOwner
import palette.AppPalette
import resources.Painters
import runtime.ComposeLambda
import runtime.ComposeLambdaFactory
import runtime.RestartLambda
import text.ContentLambda
import text.TextStyleSpec
import theme.AppLocals
import theme.AppThemeColors
import unit.TextUnits

// The first lambda in each of these blocks is built but not kept
@JvmField
val extraContent: ComposeLambda = run {
    ComposeLambda(756862229, ContentLambda(21), false)
    // run yields its last expression, so extraContent is this ContentLambda(22) wrapper.
    ComposeLambda(2113796998, ContentLambda(22), false)
}

@JvmField
val categoryLoading: ComposeLambda = run {
    ComposeLambda(-1483128535, ContentLambda(23), false)
    // categoryLoading is this LoadingLambda(27) wrapper, which CategoryRoute hands to showLoading.
    ComposeLambda(1867788202, LoadingLambda(27), false)
}

/**
 * Loading content that SportsRoute passes to showLoading.
 */
@JvmField
val sportsLoading: ComposeLambda = ComposeLambda(-35462145, LoadingLambda(28), false)

/**
 * Loading content that TopicRoute passes to showLoading.
 */
@JvmField
val topicLoading: ComposeLambda = ComposeLambda(-1492523212, LoadingLambda(29), false)

/**
 * Renders items through MobileComponentsKt.refreshable, which receives onRefresh and a lambda
 * built from onAllClick, content, items and onClick.
 */
fun CategoryList(
    items: ItemList,
    onAllClick: (Any?) -> Unit,
    onClick: (Any?, Any?) -> Unit,
    modifier: Modifier?,
    content: ComposeLambda?,
    onRefresh: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.Z(-1836628917)
    // Each argument owns a three-bit slot above bit 0. items fills bits 1–3 and is always
    // compared: 4 when composerImpl.g(items) is true, else 2.
    var dirty = (if (composerImpl.g(items)) 4 else 2) or changed
    // A slot is only checked when the caller left it at zero in changed; otherwise the caller's
    // bits are kept.
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (composerImpl.i(onAllClick)) 32 else 16)
    }
    // onClick fills bits 7–9 and 0xc00 always sets the modifier slot. content (bits 13–15) is
    // never compared, so its bits come only from changed.
    val dirty2 = (if (changed and 0x180 == 0) dirty or (if (composerImpl.i(onClick)) 256 else 128) else dirty) or 0xc00
    val mask = if (changed and 0x30000 == 0) dirty2 or (if (composerImpl.i(onRefresh)) 131072 else 65536) else dirty2
    // In the test below, mask and 0x12493 keeps bit 0 and the lowest bit of all six slots. It is
    // false only when the result is 0x12492 (74898): bit 0 clear and all six low bits set.
    val usedModifier: Modifier?
    if (composerImpl.O(mask and 1, mask and 0x12493 != 74898)) {
        // The flag argument is onRefresh's slot moved down: shr 15 brings bits 16–18 to 1–3. For a
        // differing onRefresh, 131072 shr 15 = 4, and 4 or 0xc00 = 0xc04.
        MobileComponentsKt.refreshable(
            onRefresh,
            null,
            null,
            ComposeLambdaFactory.create(
                -673215330,
                ListContentLambda(11, onAllClick, content, items, onClick),
                composerImpl,
            ),
            composerImpl,
            mask shr 15 and 0xe or 0xc00,
        )
        // A drawn list always restarts with the plain Modifier
        usedModifier = Modifier
    } else {
        composerImpl.R()
        usedModifier = modifier
    }
    val scopeUpdateScope = composerImpl.s()
    if (scopeUpdateScope != null) {
        scopeUpdateScope.d = J1_2(items, onAllClick, onClick, usedModifier, content, onRefresh, changed)
    }
}

/**
 * Passes the painter for a fixed resource, tinted with AppPalette.accent, to k0_2.a.
 */
fun AppIcon(
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    var usedModifier = modifier
    val composerImpl = composer as ComposerImpl
    composerImpl.Z(-443558611)
    // OR-ing 6 forces bit 1, so the test below depends only on bit 0 of changed. With changed = 0,
    // 6 and 3 = 2, so it is false; with changed = 1, 7 and 3 = 3, so it is true.
    val dirty = changed or 6
    if (composerImpl.O(dirty and 1, dirty and 3 != 2)) {
        val painter = Painters.painter(2131231029, composerImpl, 0)
        val tint = AppPalette.accent
        val companion = Modifier
        k0_2.a(painter, null, companion, tint, composerImpl, 3504, 0)
        usedModifier = companion
    } else {
        composerImpl.R()
    }
    val scopeUpdateScope = composerImpl.s()
    if (scopeUpdateScope != null) {
        scopeUpdateScope.d = IconRestartLambda(usedModifier, changed, 9)
    }
}

/**
 * Obtains a CategoryViewModel, reads its state and hands it to the three StateViewsKt helpers.
 */
fun CategoryRoute(
    onAllClick: (Any?) -> Unit,
    onClick: ((Any?, Any?) -> Unit)?,
    categoryViewModel: CategoryViewModel?,
    composer: Composer,
    changed: Int,
) {
    var categoryViewModel: CategoryViewModel? = categoryViewModel
    val composerImpl = composer as ComposerImpl
    composerImpl.Z(1451655795)
    // 0x80 forces the view-model slot. dirty and 0x93 equals 146 (0x92) only when bit 0 is clear
    // and bits 1 and 4 are set, as happens when both composerImpl.i calls return false.
    val dirty = (if (composerImpl.i(onAllClick)) 4 else 2) or changed or (if (composerImpl.i(onClick)) 32 else 16) or 0x80
    if (composerImpl.O(dirty and 1, dirty and 0x93 != 146)) {
        composerImpl.T()
        // The lookup is skipped only when bit 0 of changed is set and composerImpl.y() is false.
        // Otherwise the passed categoryViewModel is replaced by the one found below.
        if (changed and 1 != 0 && !composerImpl.y()) {
            composerImpl.R()
        } else {
            // Resolves the view model from the current ViewModelStoreOwner
            composerImpl.Y(1890788296)
            // A null from LocalStoreOwner.current throws, so this route needs a
            // ViewModelStoreOwner in scope.
            val owner = LocalStoreOwner.current(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = t_2.l(owner, composerImpl)
            composerImpl.Y(1729797275)
            // Owners implementing HasDefaultViewModelProviderFactory supply extras through
            // owner.d(); any other owner gets EmptyExtras.instance.
            val creationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.d() else EmptyExtras.instance
            val viewModel = t_2.I(CategoryViewModel::class.java, owner, factory, creationExtras, composerImpl)
            composerImpl.q(false)
            composerImpl.q(false)
            categoryViewModel = viewModel as CategoryViewModel
        }
        composerImpl.r()
        // On the skipped-lookup path the parameter is used as passed, and !! throws if it is null.
        val value = I.i(categoryViewModel!!.state, composerImpl).value as State<*>
        // All three helpers get the same State on every run. Only their content differs:
        // categoryLoading, an error lambda over the view model, and a success lambda over the view
        // model and both callbacks.
        StateViewsKt.showLoading(value, categoryLoading, composerImpl, 48)
        StateViewsKt.showError(
            value,
            ComposeLambdaFactory.create(
                -1434511702,
                FeatureScreenContent(categoryViewModel, 27),
                composerImpl,
            ),
            composerImpl,
        )
        StateViewsKt.showSuccess(
            value,
            ComposeLambdaFactory.create(
                -1103594607,
                ScreenContentLambda(categoryViewModel, onAllClick, onClick),
                composerImpl,
            ),
            composerImpl,
        )
    } else {
        composerImpl.R()
    }
    val scopeUpdateScope = composerImpl.s()
    if (scopeUpdateScope != null) {
        // Captures the view model as reassigned above, not the original argument.
        scopeUpdateScope.d = RouteRestartLambda(onAllClick, onClick, categoryViewModel, changed)
    }
}

fun SectionTitle(
    title: String?,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.Z(789840782)
    // 0x30 forces the modifier slot. The test below is false only when bit 0 is clear and bit 1 is
    // set, which is the value 2 written when composerImpl.g(title) is false.
    val dirty = changed or (if (composerImpl.g(title)) 4 else 2) or 0x30
    val usedModifier: Modifier?
    if (composerImpl.O(dirty and 1, dirty and 0x13 != 18)) {
        val baseStyle = (composerImpl.k(AppLocals.typography) as AppThemeColors).caption
        val smallSize = TextUnits.sp(10)
        val largeSize = TextUnits.sp(16)
        // The caption is copied with accent as its colour, 16.sp as the third argument and 10.sp
        // as the seventh.
        val style = TextStyleSpec.copy(baseStyle, AppPalette.accent, largeSize, null, null, 0L, smallSize, null, null, 16646140)
        usedModifier = Modifier
        // dirty and 0x7e forwards bits 1–6, the title and modifier slots.
        r3.b(title, usedModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composerImpl, dirty and 0x7e, 0, 131068)
    } else {
        composerImpl.R()
        usedModifier = modifier
    }
    val scopeUpdateScope = composerImpl.s()
    if (scopeUpdateScope != null) {
        scopeUpdateScope.d = TextRestartLambda(title, usedModifier, changed, 7)
    }
}

/**
 * Edits value through onValueChange and passes hintText into the decoration lambda.
 */
fun SearchField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    hintText: String,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.Z(241987434)
    // value's slot is compared only when changed leaves it at zero, and the same rule applies to
    // onValueChange and hintText.
    var dirty = if (changed and 6 == 0) (if (composerImpl.g(value)) 4 else 2) or changed else changed
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (composerImpl.i(onValueChange)) 32 else 16)
    }
    // The test below is false only when bit 0 is clear and bits 1, 4 and 7 are all set.
    val mask = (if (changed and 0x180 == 0) dirty or (if (composerImpl.g(hintText)) 256 else 128) else dirty) or 0xc00
    val usedModifier: Modifier?
    if (composerImpl.O(mask and 1, mask and 0x493 != 1170)) {
        // Uses the result of composerImpl.L() unless it equals androidx.compose.runtime.m_2.a; in
        // that case u_2.z supplies the source.
        val remembered = composerImpl.L()
        val interactionSource =
            (if (remembered === androidx.compose.runtime.m_2.a) u_2.z(composerImpl) else remembered) as MutableInteractionSource
        val defaults = o1_2.a
        val accent = AppPalette.accent
        val indicator = AppPalette.indicator
        val container = AppPalette.container
        val colors = o1_2.d(container, container, container, accent, indicator, indicator, indicator, composerImpl, 2147468943)
        val cursorBrush = T_2(accent)
        val style = TextStyleSpec.copy(
            (composerImpl.k(AppLocals.typography) as AppThemeColors).body,
            androidx.compose.ui.graphics.t_2.d,
            0L,
            null,
            null,
            0L,
            0L,
            null,
            null,
            16777214,
        )
        val padding = 16f
        val companion = Modifier
        val fieldModifier = androidx.compose.foundation.layout.d_2.c(
            androidx.compose.foundation.layout.a_2.o(companion, padding, padding, padding, 8f),
            1.0f,
        )
        // The decoration receives the same value and interactionSource that go to the field.
        val decoration = ComposeLambdaFactory.create(
            -767831603,
            MainComposableLambda(value, interactionSource, colors, hintText, 9),
            composerImpl,
        )
        // Only the value and onValueChange slots are forwarded. For a changed value and an equal
        // callback, the flag is 4 or 16 or 0x6000000 = 0x6000014.
        androidx.compose.foundation.text.k_2.a(
            value, onValueChange, fieldModifier, false, style, null, null, true, 0, 0,
            androidx.compose.ui.text.input.I.a, null, interactionSource, cursorBrush, decoration, composerImpl,
            mask and 0xe or 0x6000000 or (mask and 0x70), 224304, 5848,
        )
        usedModifier = companion
    } else {
        composerImpl.R()
        usedModifier = modifier
    }
    val scopeUpdateScope = composerImpl.s()
    if (scopeUpdateScope != null) {
        scopeUpdateScope.d = RestartLambda(value, onValueChange, hintText, usedModifier, changed, 13)
    }
}

/**
 * Follows the same flow as CategoryRoute, but for SportsViewModel with sportsLoading.
 */
fun SportsRoute(
    onAllClick: (Any?) -> Unit,
    onClick: ((Any?, Any?) -> Unit)?,
    sportsViewModel: SportsViewModel?,
    composer: Composer,
    changed: Int,
) {
    var sportsViewModel: SportsViewModel? = sportsViewModel
    val composerImpl = composer as ComposerImpl
    composerImpl.Z(2008133078)
    val dirty = (if (composerImpl.i(onAllClick)) 4 else 2) or changed or (if (composerImpl.i(onClick)) 32 else 16) or 0x80
    if (composerImpl.O(dirty and 1, dirty and 0x93 != 146)) {
        composerImpl.T()
        if (changed and 1 != 0 && !composerImpl.y()) {
            composerImpl.R()
        } else {
            composerImpl.Y(1890788296)
            val owner = LocalStoreOwner.current(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = t_2.l(owner, composerImpl)
            composerImpl.Y(1729797275)
            val creationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.d() else EmptyExtras.instance
            val viewModel = t_2.I(SportsViewModel::class.java, owner, factory, creationExtras, composerImpl)
            composerImpl.q(false)
            composerImpl.q(false)
            sportsViewModel = viewModel as SportsViewModel
        }
        composerImpl.r()
        // Only this route passes a label ("Sports") to RegisterAsClarityTag, and it does so before
        // reading state.
        ClarityDataKt.RegisterAsClarityTag("Sports", null, composerImpl, 6, 2)
        val value = I.i(sportsViewModel!!.state, composerImpl).value as State<*>
        StateViewsKt.showLoading(value, sportsLoading, composerImpl, 48)
        StateViewsKt.showError(
            value,
            ComposeLambdaFactory.create(
                2046385407,
                FeatureScreenContent(sportsViewModel, 28),
                composerImpl,
            ),
            composerImpl,
        )
        StateViewsKt.showSuccess(
            value,
            ComposeLambdaFactory.create(
                674331000,
                ScreenContentLambda(sportsViewModel, onAllClick, onClick),
                composerImpl,
            ),
            composerImpl,
        )
    } else {
        composerImpl.R()
    }
    val scopeUpdateScope = composerImpl.s()
    if (scopeUpdateScope != null) {
        scopeUpdateScope.d = RouteRestartLambda(onAllClick, onClick, sportsViewModel, changed)
    }
}

/**
 * Follows the same flow as CategoryRoute. The differences are a non-null onClick, a trailing 8 on
 * the success lambda, and TopicRestartLambda for restarts.
 */
fun TopicRoute(
    onAllClick: (Any?) -> Unit,
    onClick: (Any?, Any?) -> Unit,
    topicViewModel: TopicViewModel?,
    composer: Composer,
    changed: Int,
) {
    var topicViewModel: TopicViewModel? = topicViewModel
    val composerImpl = composer as ComposerImpl
    composerImpl.Z(-1409268547)
    val dirty = (if (composerImpl.i(onAllClick)) 4 else 2) or changed or (if (composerImpl.i(onClick)) 32 else 16) or 0x80
    if (composerImpl.O(dirty and 1, dirty and 0x93 != 146)) {
        composerImpl.T()
        if (changed and 1 != 0 && !composerImpl.y()) {
            composerImpl.R()
        } else {
            composerImpl.Y(1890788296)
            val owner = LocalStoreOwner.current(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = t_2.l(owner, composerImpl)
            composerImpl.Y(1729797275)
            val creationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.d() else EmptyExtras.instance
            val viewModel = t_2.I(TopicViewModel::class.java, owner, factory, creationExtras, composerImpl)
            composerImpl.q(false)
            composerImpl.q(false)
            topicViewModel = viewModel as TopicViewModel
        }
        composerImpl.r()
        val value = I.i(topicViewModel!!.state, composerImpl).value as State<*>
        StateViewsKt.showLoading(value, topicLoading, composerImpl, 48)
        StateViewsKt.showError(
            value,
            ComposeLambdaFactory.create(
                -1171386828,
                FeatureScreenContent(topicViewModel, 29),
                composerImpl,
            ),
            composerImpl,
        )
        StateViewsKt.showSuccess(
            value,
            ComposeLambdaFactory.create(
                1517481051,
                ScreenContentLambda(topicViewModel, onAllClick, onClick, 8),
                composerImpl,
            ),
            composerImpl,
        )
    } else {
        composerImpl.R()
    }
    // Holds the view model after any lookup above.
    val restartViewModel = topicViewModel
    val scopeUpdateScope = composerImpl.s()
    if (scopeUpdateScope != null) {
        scopeUpdateScope.d = TopicRestartLambda(onAllClick, onClick, restartViewModel, changed, 0)
    }
}
