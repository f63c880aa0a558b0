/*
 * Routes one two-argument invoke call to one of thirty bodies: cases 0 through 28, plus an else
 * branch. The captured values first and second, and the call arguments p1 and p2, are cast to
 * whatever types the chosen case expects. Some bodies do layout math or keep a running float in a
 * mutable holder. One builds a text context menu from a selection and a text classification. Most
 * forward their values, with a composer taken from p1, to a single UI function. The bodies that
 * receive an Int in p2 run their content only when composer.O returns true, and call composer.R
 * otherwise.
 */
package app.compose.lambda

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.compose.material3.E2_2
import androidx.compose.material3.d2_2
import androidx.compose.material3.k1_2
import androidx.compose.material3.m3_2
import androidx.compose.material3.o1_2
import androidx.compose.material3.r3
import androidx.compose.runtime.c1_2
import builders.MenuBuilder
import checks.Preconditions
import collections.CollectionUtils
import com.norbevex.common.model.State
import com.norbevex.sport.ui.main.MainScreenKt
import com.valrino.designsystem.component.mobile.MatchCard
import com.valrino.designsystem.component.mobile.MobileComponentsKt
import com.valrino.domain.chat.model.ReplyInfo
import com.valrino.domain.match.model.IncidentTypeData
import com.valrino.feature.category.model.CategoryUiState
import com.valrino.feature.category.viewmodel.CategoryListViewModel
import com.valrino.feature.category.viewmodel.CategoryViewModel
import com.valrino.feature.category.viewmodel.TeamCategoryViewModel
import com.valrino.feature.chat.ui.ChatComposablesKt
import com.valrino.feature.chat.ui.FunctionReferenceAdapter
import com.valrino.feature.chat.ui.ReplyPreviewKt
import com.valrino.feature.web.model.WebUiState
import composition.ComposeLambda
import composition.CompositionTracker
import context.ContextElement
import context.ContextEntry
import core.UnitValue
import functions.Action
import functions.CategoryClickHandler
import functions.Consumer
import handlers.ContextMenuLambda
import app.incident.ui.IncidentItemsKt
import items.ItemLists
import lists.ListItemSpec
import menu.ContextMenuState
import menu.TextClassificationItem
import resources.StringResourcesKt
import search.SearchFieldKt
import shapes.CornerShapes
import style.ShapeSpec
import tabs.Tab
import app.ui.state.FollowedTeamsState
import text.TextRangeValue
import text.TextRanges
import app.ui.compose.TextStyleSpec
import textmenu.TextMenuItems
import unit.Direction
import unit.LayoutConstraints
import unit.ScreenDensity

/**
 * Several two-argument lambdas merged into one class; [caseId] selects which body runs.
 */
class ComposeLambdaWrapper2(
    @JvmField val caseId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : CategoryClickHandler {
    /**
     * Each case casts first, second, p1 and p2 without checks, so a caseId paired with values of
     * the wrong types fails with a ClassCastException. Cases 0, 4 and 5 return a computed value.
     * Every other case returns unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Read once for every call but compared only in cases 26 to 28. There it tells a slot that
        // has never been filled apart from one that holds a stored callback.
        val emptySlot = androidx.compose.runtime.m_2.a
        val unit = UnitValue.INSTANCE
        return when (caseId) {
            0 -> {
                // The content lambda is wrapped twice, first in ContentLambdaWrapper with the c_2
                // built from scope and constraints, then in a ComposeLambda. The result of scope.m
                // is then handed to measurePolicy.a together with the same constraints value, and
                // case 0 returns whatever that call produces.
                val measurePolicy = first as androidx.compose.ui.layout.X_2
                val content = second as ComposeLambda
                val scope = p1 as androidx.compose.ui.layout.E0_2
                val constraints = p2 as LayoutConstraints
                val boxScope = androidx.compose.foundation.layout.c_2(scope, constraints.value)
                val contentLambda = ContentLambdaWrapper(0, content, boxScope)
                measurePolicy.a(
                    scope,
                    scope.m(ComposeLambda(-431986394, contentLambda, true), unit),
                    constraints.value
                )
            }
            1 -> {
                // Writes p2 at the position held in index, then advances index. Repeated calls
                // therefore fill the array from that position onward in call order. The caller
                // must size the array for every call, or the write goes past its end. p1 is not
                // read.
                val elements = first as Array<ContextEntry>
                val index = second as kotlin.jvm.internal.w_2
                val element = p2 as ContextElement
                elements[index.element++] = element
                unit
            }
            2 -> {
                val modifier = first as androidx.compose.ui.q_2
                val onClick = second as Consumer
                val composer = p1 as androidx.compose.runtime.n_2
                androidx.compose.foundation.y_2.b(modifier, onClick, composer, androidx.compose.runtime.b_2.A(1))
                unit
            }
            3 -> {
                // previous holds the last value seen. Only the difference between the new value
                // and that stored value is passed to scrollScope.a. The stored value then becomes
                // the old value plus whatever a returns. For example, with a stored 10 and a new
                // 25, a receives 15. If it returns 15, the holder becomes 25.
                val previous = first as kotlin.jvm.internal.v_2
                val scrollScope = second as androidx.compose.foundation.gestures.v0_2
                val value = p1 as Float
                val element = previous.element
                previous.element = scrollScope.a(value - element) + element
                unit
            }
            4 -> {
                val cells = first as androidx.compose.foundation.lazy.grid.a_2
                val horizontalArrangement = second as HorizontalArrangement
                val density = p1 as ScreenDensity
                val constraints = p2 as LayoutConstraints
                // An unbounded maximum width is reported through Preconditions.fail, because the
                // slot count below divides the available width into columns.
                if (LayoutConstraints.maxWidth(constraints.value) == Int.MAX_VALUE) {
                    Preconditions.fail("LazyVerticalGrid's width should be bound by parent.")
                }
                val gridWidth = LayoutConstraints.maxWidth(constraints.value)
                val spacing = density.roundToPx(horizontalArrangement.spacing())
                // Counts how many cells of the minimum size, each followed by one gap, fit in the
                // width plus one gap. The count is never below 1. For example, with width 1001,
                // spacing 8 and a cell size of 100px, (1001 + 8) / (100 + 8) = 9 slots.
                val slotCount = Math.max((gridWidth + spacing) / (density.roundToPx(cells.a) + spacing), 1)
                // Removes the gaps between slots and splits what is left evenly. In the same
                // example, 1001 − 8 × 8 = 937, which gives a slot size of 104 and a remainder of
                // 1. The first slot then gets 105px and the other eight get 104px each.
                val availableWidth = gridWidth - (slotCount - 1) * spacing
                val slotSize = availableWidth / slotCount
                val remainder = availableWidth % slotCount
                val slotSizesList = ArrayList<Int>(slotCount)
                // The first `remainder` slots get one extra pixel each.
                for (i in 0 until slotCount) {
                    slotSizesList.add((if (i < remainder) 1 else 0) + slotSize)
                }
                val slotSizes = CollectionUtils.toIntArray(slotSizesList)
                // Filled by horizontalArrangement.arrange with one left-to-right position for each
                // slot. The sizes and positions are then returned together as the case result.
                val positions = IntArray(slotSizes.size)
                horizontalArrangement.arrange(density, gridWidth, slotSizes, Direction.Ltr, positions)
                androidx.compose.foundation.lazy.grid.o_2(slotSizes, positions)
            }
            5 -> {
                // Wraps itemProvider and the measure scope into a P_2, then returns whatever
                // measurePolicy.a gives for it under the incoming constraints.
                val itemProvider = first as androidx.compose.foundation.lazy.layout.K_2
                val measurePolicy = second as androidx.compose.foundation.lazy.layout.O_2
                val scope = p1 as androidx.compose.ui.layout.E0_2
                val constraints = p2 as LayoutConstraints
                measurePolicy.a(
                    androidx.compose.foundation.lazy.layout.P_2(itemProvider, scope),
                    constraints.value
                )
            }
            6 -> {
                val previous = first as kotlin.jvm.internal.v_2
                val state = second as androidx.compose.foundation.lazy.u_2
                val value = p1 as Float
                // Same running-value scheme as case 3. Only the change since the stored value is
                // passed on, and the stored value then moves by the amount returned from state.b.a
                // rather than by the full delta.
                val delta = value - previous.element
                val consumed = state.b.a(delta)
                previous.element += consumed
                unit
            }
            7 -> {
                val dataProvider = first as androidx.compose.foundation.text.contextmenu.provider.b_2
                val menuState = second as ContextMenuState
                val composer = p1 as androidx.compose.runtime.n_2
                // Forwards the data provider and menu state with the composer. p2 is not read
                // here, nor in the other cases that only forward.
                androidx.compose.foundation.text.contextmenu.internal.o_2.a(
                    dataProvider,
                    menuState,
                    composer,
                    androidx.compose.runtime.b_2.A(1)
                )
                unit
            }
            8 -> {
                val menuItem = first as androidx.compose.foundation.text.contextmenu.internal.v_2
                val icon = second as Drawable
                val composer = p1 as androidx.compose.runtime.n_2
                // Passes 49 to b_2.A here, where most forwarding cases pass 1. The else branch
                // also passes 49.
                menuItem.a(icon, composer, androidx.compose.runtime.b_2.A(49))
                unit
            }
            9 -> {
                val selectionManager = first as androidx.compose.foundation.text.selection.k0_2
                val coroutineScope = second as kotlinx.coroutines.u_2
                val menuBuilder = p1 as MenuBuilder
                val context = p2 as Context
                // Builds the menu in a fixed order. A classification item, when there is one, goes
                // first. The default items from defaultItems come next, then any further
                // classification actions, and finally the items from TextMenuItems.addItems.
                val isPassword = selectionManager.l.value as Boolean
                val annotatedText = selectionManager.l()
                val text = annotatedText?.text
                val selectionRange = selectionManager.v
                // Map the selection's start and end (packed into one long) through the offset mapping.
                val transformedSelection = if (selectionRange != null) {
                    val packed = selectionRange.packed
                    val offsetMapping = selectionManager.b
                    TextRangeValue(
                        TextRanges.of(
                            offsetMapping.b((packed shr 32).toInt()),
                            offsetMapping.b((packed and 0xffffffffL).toInt())
                        )
                    )
                } else {
                    null
                }
                val classifier = selectionManager.i
                // Builds the default items as a ContextMenuLambda over the selection manager,
                // coroutine scope and context. It is invoked on every path through this case, so
                // those items are always added.
                val defaultItems = ContextMenuLambda(selectionManager, coroutineScope, context, 14)
                val selectionLocal = androidx.compose.foundation.text.selection.A_2.a
                // The classification path needs API level 28 or higher, non-null text and
                // selection, and a classifier of type y_2. If any of these is missing, the else
                // branch adds the default items and, when text and selection both exist, the
                // TextMenuItems entries.
                if (Build.VERSION.SDK_INT >= 28 && text != null && transformedSelection != null &&
                    classifier is androidx.compose.foundation.text.selection.y_2
                ) {
                    val rangeValue = transformedSelection.packed
                    val classifierKey = classifier.h
                    val pendingTask = classifier.e
                    var classification: TextClassification? = null
                    // A stored result is used only while the pending task is still active. Even
                    // then, it must match the current selection range and the current text
                    // exactly, or classification stays null. The task is cancelled once the result
                    // has been read, whether or not it matched.
                    if (pendingTask.isActive()) {
                        val result = classifier.g.value as androidx.compose.foundation.text.selection.W_2?
                        classification = if (result != null && TextRangeValue.same(rangeValue, result.b) &&
                            text == result.a
                        ) result.c else null
                        pendingTask.cancel(null)
                    }
                    if (classification == null) {
                        defaultItems.invoke(menuBuilder)
                    } else {
                        // When the classification has actions, the item at index 0 represents the
                        // first action. A classification with no actions still gets an item at
                        // index −1, but only if it has an icon or a non-empty label and also an
                        // intent or a click listener.
                        if (!classification.actions.isEmpty()) {
                            menuBuilder.items.add(TextClassificationItem(classifierKey, classification, 0))
                        } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) &&
                            (classification.intent != null || classification.onClickListener != null)
                        ) {
                            menuBuilder.items.add(TextClassificationItem(classifierKey, classification, -1))
                        }
                        defaultItems.invoke(menuBuilder)
                        val actions: List<RemoteAction> = classification.actions
                        val size = actions.size
                        // Every action is passed to r_2.v, but items are added only for index 1
                        // and up. Index 0 was already added before the default items. For example,
                        // three actions yield items 0, 1 and 2, with the default items placed
                        // between 0 and 1.
                        for (index in 0 until size) {
                            androidx.compose.foundation.text.selection.r_2.v(actions[index])
                            if (index > 0) {
                                menuBuilder.items.add(TextClassificationItem(classifierKey, classification, index))
                            }
                        }
                    }
                    // Runs whether or not a classification was found, using the mapped selection
                    // rather than the raw one.
                    TextMenuItems.addItems(menuBuilder, context, isPassword, text, transformedSelection.packed)
                } else {
                    defaultItems.invoke(menuBuilder)
                    if (text != null && transformedSelection != null) {
                        TextMenuItems.addItems(menuBuilder, context, isPassword, text, transformedSelection.packed)
                    }
                }
                unit
            }
            10 -> {
                // Cases 10 to 12 share one shape: the value in first calls its own a method with
                // the value in second and the composer. Only the declared types differ between
                // them.
                val colors = first as androidx.compose.material3.P_2
                val shape = second as ShapeSpec
                val composer = p1 as androidx.compose.runtime.n_2
                colors.a(shape, composer, androidx.compose.runtime.b_2.A(1))
                unit
            }
            11 -> {
                val colors = first as androidx.compose.material3.Q_2
                val shape = second as k1_2
                val composer = p1 as androidx.compose.runtime.n_2
                colors.a(shape, composer, androidx.compose.runtime.b_2.A(1))
                unit
            }
            12 -> {
                val colors = first as androidx.compose.material3.V_2
                val shape = second as d2_2
                val composer = p1 as androidx.compose.runtime.n_2
                colors.a(shape, composer, androidx.compose.runtime.b_2.A(1))
                unit
            }
            13 -> {
                val typography = first as TextStyleSpec
                val content = second as CategoryClickHandler
                val composer = p1 as androidx.compose.runtime.n_2
                // Hands the text style and the inner click handler to r3.a, together with the
                // composer.
                r3.a(typography, content, composer, androidx.compose.runtime.b_2.A(1))
                unit
            }
            14 -> {
                // p2 is checked against three types and handled by whichever matches. A value
                // matching none of them is ignored. An i_2 is queued on tracker.deactivating. An
                // F0_2 is written through t_2.f and then forgotten, but only when its field a is
                // not a p_2. An x0_2 is written through t_2.f and then has d called on it.
                val tracker = first as CompositionTracker
                val slotWriter = second as androidx.compose.runtime.N0_2
                val index = p1 as Int
                when (p2) {
                    is androidx.compose.runtime.i_2 -> {
                        tracker.deactivating.add(p2)
                    }
                    is androidx.compose.runtime.F0_2 -> {
                        if (p2.a !is androidx.compose.runtime.p_2) {
                            androidx.compose.runtime.t_2.f(slotWriter, index, p2)
                            tracker.forget(p2)
                        }
                    }
                    is androidx.compose.runtime.x0_2 -> {
                        androidx.compose.runtime.t_2.f(slotWriter, index, p2)
                        p2.d()
                    }
                }
                unit
            }
            15 -> {
                val current = first as List<*>
                val collection = second as Collection<*>
                val composer = p1 as androidx.compose.runtime.n_2
                // Forwards both lists to com.onesignal.O0_2.d along with the composer.
                com.onesignal.O0_2.d(current, collection, composer, androidx.compose.runtime.b_2.A(1))
                unit
            }
            16 -> {
                val itemSpec = first as ListItemSpec
                val trailingContent = second as ComposeLambda
                val composer = p1 as androidx.compose.runtime.n_2
                // Forwards the item spec and its trailing content lambda to ItemLists.ItemList.
                ItemLists.ItemList(itemSpec, trailingContent, composer, androidx.compose.runtime.b_2.A(1))
                unit
            }
            17 -> {
                val tab = first as Tab
                val selectedTopic = second as String
                val composer = p1 as androidx.compose.runtime.s_2
                val changed = p2 as Int
                // The first argument is the low bit of changed. The second is true unless the low
                // two bits equal 2. For example, changed = 2 gives (0, false), and changed = 3
                // gives (1, true). The tab is drawn only when composer.O returns true.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // The tab counts as selected only when its id, converted to a string, equals
                    // selectedTopic exactly.
                    MainScreenKt.MainTab(tab, tab.id().toString() == selectedTopic, composer, 0)
                } else {
                    composer.R()
                }
                unit
            }
            18 -> {
                val cardData = first as CardData
                val modifier = second as androidx.compose.ui.q_2
                val composer = p1 as androidx.compose.runtime.n_2
                // Forwards the card data and modifier to MobileComponentsKt.ItemCard.
                MobileComponentsKt.ItemCard(cardData, modifier, composer, androidx.compose.runtime.b_2.A(1))
                unit
            }
            19 -> {
                val title = first as String
                val onMatchClick = second as Action
                val composer = p1 as androidx.compose.runtime.n_2
                // Forwards the title text and click action to MatchCard.LinkText.
                MatchCard.LinkText(title, onMatchClick, composer, androidx.compose.runtime.b_2.A(1))
                unit
            }
            20 -> {
                val state = first as FollowedTeamsState
                val onFollowedTeamsTapped = second as Action
                val composer = p1 as androidx.compose.runtime.s_2
                val changed = p2 as Int
                // Same gate as case 17. When it passes, the title comes from state.titleRes and
                // the click goes to onFollowedTeamsTapped.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    MobileComponentsKt.ActionText(
                        null,
                        StringResourcesKt.stringResource(state.titleRes, composer),
                        null,
                        onFollowedTeamsTapped,
                        null,
                        composer,
                        0,
                        21
                    )
                } else {
                    composer.R()
                }
                unit
            }
            21 -> {
                // first and second are read in the order set by the two-argument constructor,
                // which stores the state as first and the content as second.
                val content = second as ComposeLambda
                val enabled = first as c1_2
                val composer = p1 as androidx.compose.runtime.s_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Calls the content with the current value held in the c1_2, so the content
                    // sees that value as of this call.
                    content.call(enabled.value, composer, 0)
                } else {
                    composer.R()
                }
                unit
            }
            22 -> {
                val state = first as E2_2
                val modifier = second as androidx.compose.ui.q_2
                val composer = p1 as androidx.compose.runtime.n_2
                // Forwards the state and modifier to ChatComposablesKt.ChatBar.
                ChatComposablesKt.ChatBar(state, modifier, composer, androidx.compose.runtime.b_2.A(1))
                unit
            }
            23 -> {
                val replyInfo = first as ReplyInfo
                val modifier = second as androidx.compose.ui.q_2
                val composer = p1 as androidx.compose.runtime.n_2
                // Forwards the reply info and modifier to ReplyPreviewKt.ReplyPreview.
                ReplyPreviewKt.ReplyPreview(replyInfo, modifier, composer, androidx.compose.runtime.b_2.A(1))
                unit
            }
            24 -> {
                val webPageState = first as c1_2
                val onMoreInfoTapped = second as Action
                val composer = p1 as androidx.compose.runtime.s_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // The state's data is cast to a nullable WebUiState. Null data, or data with
                    // no titleRes, takes the empty branch.
                    val data = (webPageState.value as State<*>).data as WebUiState?
                    val textRes = data?.titleRes
                    // Each branch passes its own constant to composer.X, and both branches meet at
                    // composer.q(false). That way, exactly one X call is paired with the q call
                    // whichever branch runs.
                    if (textRes == null) {
                        composer.X(369578998)
                    } else {
                        composer.X(369578999)
                        MobileComponentsKt.ActionText(
                            null,
                            StringResourcesKt.stringResource(textRes, composer),
                            null,
                            onMoreInfoTapped,
                            null,
                            composer,
                            0,
                            21
                        )
                    }
                    composer.q(false)
                } else {
                    composer.R()
                }
                unit
            }
            25 -> {
                val interactionSource = first as androidx.compose.foundation.interaction.m_2
                val colors = second as m3_2
                val composer = p1 as androidx.compose.runtime.s_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // Passes fixed arguments around the captured interaction source and colors,
                    // including a 12-unit rounded corner shape. The integer values are passed
                    // through as they stand.
                    o1_2.a.a(
                        true,
                        false,
                        interactionSource,
                        null,
                        colors,
                        CornerShapes.rounded(12),
                        1,
                        0.0f,
                        composer,
                        102236598,
                        136
                    )
                } else {
                    composer.R()
                }
                unit
            }
            26 -> {
                val state = first as CategoryUiState
                val viewModel = second as CategoryViewModel
                val composer = p1 as androidx.compose.runtime.s_2
                val changed = p2 as Int
                // Cases 26 to 28 differ only in their view model class, their string resource id
                // and the last argument to FunctionReferenceAdapter. Each case stores one callback
                // bound to the view model's onValueChange, so the same view model does not get a
                // new adapter on every pass.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val textFieldValue = state.searchValue
                    val viewModelChanged = composer.i(viewModel)
                    var onValueChange = composer.L()
                    // A new reference is built when composer.i reports that the view model
                    // changed, or when the stored slot still holds emptySlot, as it does the first
                    // time. Otherwise the stored value from composer.L is reused.
                    if (viewModelChanged || onValueChange === emptySlot) {
                        val reference = FunctionReferenceAdapter(
                            1,
                            viewModel,
                            CategoryViewModel::class.java,
                            "onValueChange",
                            "onValueChange(Landroidx/compose/ui/text/input/TextFieldValue;)V",
                            0,
                            16
                        )
                        // Stores the new reference through composer.i0, so the next pass can read
                        // it back from composer.L.
                        composer.i0(reference)
                        onValueChange = reference
                    }
                    SearchFieldKt.SearchField(
                        textFieldValue,
                        onValueChange as Consumer,
                        StringResourcesKt.stringResource(2131886290, composer),
                        null,
                        composer,
                        0
                    )
                } else {
                    composer.R()
                }
                unit
            }
            27 -> {
                val state = first as CategoryUiState
                val viewModel = second as CategoryListViewModel
                val composer = p1 as androidx.compose.runtime.s_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val textFieldValue = state.searchValue
                    val viewModelChanged = composer.i(viewModel)
                    var onValueChange = composer.L()
                    // Same reuse rule as case 26, here for CategoryListViewModel.
                    if (viewModelChanged || onValueChange === emptySlot) {
                        val reference = FunctionReferenceAdapter(
                            1,
                            viewModel,
                            CategoryListViewModel::class.java,
                            "onValueChange",
                            "onValueChange(Landroidx/compose/ui/text/input/TextFieldValue;)V",
                            0,
                            17
                        )
                        composer.i0(reference)
                        onValueChange = reference
                    }
                    SearchFieldKt.SearchField(
                        textFieldValue,
                        onValueChange as Consumer,
                        StringResourcesKt.stringResource(2131886291, composer),
                        null,
                        composer,
                        0
                    )
                } else {
                    composer.R()
                }
                unit
            }
            28 -> {
                val state = first as CategoryUiState
                val viewModel = second as TeamCategoryViewModel
                val composer = p1 as androidx.compose.runtime.s_2
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val textFieldValue = state.searchValue
                    val viewModelChanged = composer.i(viewModel)
                    var onValueChange = composer.L()
                    // Same reuse rule as case 26, here for TeamCategoryViewModel.
                    if (viewModelChanged || onValueChange === emptySlot) {
                        val reference = FunctionReferenceAdapter(
                            1,
                            viewModel,
                            TeamCategoryViewModel::class.java,
                            "onValueChange",
                            "onValueChange(Landroidx/compose/ui/text/input/TextFieldValue;)V",
                            0,
                            18
                        )
                        composer.i0(reference)
                        onValueChange = reference
                    }
                    SearchFieldKt.SearchField(
                        textFieldValue,
                        onValueChange as Consumer,
                        StringResourcesKt.stringResource(2131886292, composer),
                        null,
                        composer,
                        0
                    )
                } else {
                    composer.R()
                }
                unit
            }
            else -> {
                // Any caseId other than 0 to 28 ends up here, so an out-of-range id is still cast
                // as a goal incident item.
                val goal = first as IncidentTypeData.Goal
                val modifier = second as androidx.compose.ui.q_2
                val composer = p1 as androidx.compose.runtime.n_2
                IncidentItemsKt.GoalItem(goal, modifier, composer, androidx.compose.runtime.b_2.A(49))
                unit
            }
        }
    }

    /**
     * Fixes caseId at 21 and stores the state as first and the content as second, matching the
     * casts in case 21.
     */
    constructor(
        content: ComposeLambda,
        state: c1_2
    ) : this(21, state, content)

    /**
     * extra is accepted but never stored. Only caseId, first and second reach the primary
     * constructor.
     */
    constructor(first: Any?, extra: Int, caseId: Int, second: Any?) : this(caseId, first, second)
}
