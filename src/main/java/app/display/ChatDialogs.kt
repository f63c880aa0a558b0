/*
 * Builds the chat dialog UI as Compose functions written directly against ComposerImpl, and adds
 * layout-constraint packing, a punctuation test and a map filter. showDialogContent lays out a
 * column holding a text line, showIcon, showTitle and a row of buttons. In that row,
 * showLabeledField draws the first and last buttons and a direct LabelButton call draws the
 * optional middle one. showConfirmDialog passes a MobileSectionLambda built from its four
 * arguments to R0_2.a. Each composable method turns flags into a changed bit set with one bit pair
 * or slot per parameter, and hands shifted slices of it to its callees. Afterwards, when s()
 * returns an object, it stores on it a lambda holding the method's arguments and the caller's
 * original flags.
 */
package app.display

import androidx.compose.material3.R0_2
import androidx.compose.material3.r3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.c_2
import androidx.compose.ui.node.m_2
import androidx.work.impl.t_2
import com.valrino.designsystem.component.mobile.ComposableBranchLambda
import com.valrino.designsystem.component.mobile.LabelButton
import com.valrino.designsystem.component.mobile.MobileSectionLambda
import com.valrino.feature.chat.ui.ChatPanelLambda
import com.valrino.feature.chat.ui.ChatTitleLambda
import images.ImageResources
import incident.ErrorIconLambda
import lambdas.ComposeLambdaFactory
import layout.ColumnPolicy
import layout.NodeUpdates
import layout.RowPolicy
import layout.RowWeightScope
import layout.Spacing
import palette.AppChatColors
import shape.CornerShapes
import status.EntryStatus
import strings.stringResource
import text.TextAlignment
import theme.AppLocals
import theme.AppThemeColors

abstract class ChatDialogs {

    abstract fun select(key: String, items: List<*>): List<*>

    companion object {

        // Passes onDismiss, the sheetBackground color from AppLocals.chatColors and a content
        // lambda to R0_2.a. rememberComposableLambda creates that content as a MobileSectionLambda
        // over the four callback arguments. When the body branch runs, the modifier argument is
        // never read: Modifier is passed on and recorded in its place.
        @JvmStatic
        fun showConfirmDialog(
            onDismiss: () -> Unit,
            onYesClick: () -> Unit,
            showExtraButton: Boolean,
            onNeverClick: () -> Unit,
            modifier: Modifier?,
            composer: Composer,
            flags: Int
        ) {
            val composable = composer as ComposerImpl
            composable.Z(297401788)
            // Each parameter claims one bit pair: onDismiss 2/4, onYesClick 16/32, showExtraButton
            // 128/256 and onNeverClick 1024/2048. The higher bit of a pair is chosen when the i or
            // h call returns true. The constant 0x6000 always sets both bits of the next pair,
            // whatever modifier was passed.
            val changed = flags or (if (composable.i(onDismiss)) 4 else 2) or
                (if (composable.i(onYesClick)) 32 else 16) or
                (if (composable.h(showExtraButton)) 256 else 128) or
                (if (composable.i(onNeverClick)) 2048 else 1024) or 0x6000
            val modifier2: Modifier?
            if (composable.O(changed and 1, (changed and 0x2493) != 9362)) {
                val containerColor = (composable.k(AppLocals.chatColors) as AppChatColors).sheetBackground
                val content = ComposeLambdaFactory.rememberComposableLambda(
                    700163098,
                    MobileSectionLambda(onDismiss, onYesClick, showExtraButton, onNeverClick),
                    composable
                )
                val defaultModifier = Modifier
                // (changed and 0xe) forwards only the onDismiss slot, which matches its
                // first-argument position. The added 0x30 fills the second slot, the one for the
                // Modifier passed beside onDismiss.
                R0_2.a(onDismiss, defaultModifier, null, 0.0f, false, null, containerColor, 0L, 0.0f, 0L, null, null, null,
                    content, composable, (changed and 0xe) or 0x30, 8124)
                // Recording Modifier here means the lambda stored below receives it instead of the
                // caller's value.
                modifier2 = defaultModifier
            } else {
                composable.R()
                modifier2 = modifier
            }
            val scope = composable.s()
            if (scope != null) {
                // ChatPanelLambda receives the original flags, not changed, together with
                // modifier2.
                scope.d = ChatPanelLambda(onDismiss, onYesClick, showExtraButton, onNeverClick, modifier2, flags)
            }
        }

        // Draws one LabelButton with the given text, actionColor from chatColors and
        // buttonTextStyle from themeColors. Its flag slots are text in bits 1-3, modifier in bits
        // 4-6 and onClick in bits 7-9, which is not the parameter order.
        @JvmStatic
        fun showLabeledField(
            flags: Int,
            onClick: () -> Unit,
            composer: Composer,
            modifier: Modifier,
            text: String
        ) {
            val composable = composer as ComposerImpl
            composable.Z(-1364913121)
            // A slot is computed only when flags leaves it empty, so a caller that already knows a
            // parameter's state can pass the slot pre-filled. showDialogContent does this for
            // onClick.
            var changed = if ((flags and 6) == 0) {
                (if (composable.g(text)) 4 else 2) or flags
            } else {
                flags
            }
            if ((flags and 0x30) == 0) {
                changed = changed or (if (composable.g(modifier)) 32 else 16)
            }
            if ((flags and 0x180) == 0) {
                changed = changed or (if (composable.i(onClick)) 256 else 128)
            }
            // Mask 0x93 covers bit 0 and the lower bit of each of the three slots. The test is
            // false only when bit 0 is clear and 2, 16 and 128 are all set.
            if (composable.O(changed and 1, (changed and 0x93) != 146)) {
                // The shifts move each slot to the position of the matching argument in the
                // LabelButton call. Text stays in bits 1-3 as the first argument. Modifier moves
                // from bits 4-6 to bits 7-9, the third argument. onClick moves from bits 7-9 to
                // bits 25-27, the ninth argument.
                LabelButton(text, (composable.k(AppLocals.chatColors) as AppChatColors).actionColor, modifier, false, null,
                    (composable.k(AppLocals.themeColors) as AppThemeColors).buttonTextStyle, null, null, onClick, composable,
                    (changed and 0xe) or ((changed shl 3) and 0x380) or ((changed shl 18) and 0xe000000), 216)
            } else {
                composable.R()
            }
            val scopeUpdateScope = composable.s()
            if (scopeUpdateScope != null) {
                // Captures text, modifier and onClick in slot order, plus the caller's flags.
                scopeUpdateScope.d = ChatTitleLambda(text, modifier, onClick, flags)
            }
        }

        // Uses the same bit pairs as showConfirmDialog for its four parameters but adds no 0x6000
        // modifier pair. It lays out a column whose last child is a row of buttons.
        @JvmStatic
        fun showDialogContent(
            onActionClick: () -> Unit,
            onSecondaryActionClick: () -> Unit,
            showExtraButton: Boolean,
            onExtraClick: () -> Unit,
            composer: Composer,
            flags: Int
        ) {
            val composable = composer as ComposerImpl
            composable.Z(-825954751)
            val changed = flags or (if (composable.i(onActionClick)) 4 else 2) or
                (if (composable.i(onSecondaryActionClick)) 32 else 16) or
                (if (composable.h(showExtraButton)) 256 else 128) or
                (if (composable.i(onExtraClick)) 2048 else 1024)
            // Without 0x6000, bit 0x2000 can only come from flags. Example: with flags 0, the
            // masked value can never equal 9362, so the body branch always runs.
            if (composable.O(changed and 1, (changed and 0x2493) != 9362)) {
                val modifier = Modifier
                val fullWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                val padding = 8f
                val columnModifier = androidx.compose.foundation.layout.a_2.o(fullWidth, padding, padding, padding, 24f)
                val columnSpacing = Spacing.spaced(16f)
                val centerHorizontally = c_2.n
                val columnPolicy = ColumnPolicy.create(columnSpacing, centerHorizontally, composable, 54)
                val columnHashSource = composable.T_3
                // Folds the 64-bit T_3 value into an Int by XOR-ing its high 32 bits into its low
                // 32 bits.
                val columnHash = (columnHashSource xor (columnHashSource ushr 32)).toInt()
                val columnLocals = composable.m()
                val materializedColumn = androidx.compose.ui.a_2.c(composable, columnModifier)
                val createNode = m_2.b
                composable.b0()
                // The row further down repeats this whole sequence with its own policy, locals,
                // hash and modifier. It reuses createNode and the m_2 setters read here.
                if (composable.S) {
                    composable.l(createNode)
                } else {
                    composable.l0()
                }
                val setPolicy = m_2.f
                androidx.compose.runtime.b_2.x(setPolicy, composable, columnPolicy)
                val setLocals = m_2.e
                androidx.compose.runtime.b_2.x(setLocals, composable, columnLocals)
                val setHash = m_2.g
                // The hash is written only when S is set or L() differs from the folded hash;
                // otherwise this step is skipped.
                if (composable.S || composable.L() != columnHash) {
                    NodeUpdates.setKeyHash(columnHash, composable, columnHash, setHash)
                }
                val setModifier = m_2.d
                androidx.compose.runtime.b_2.x(setModifier, composable, materializedColumn)
                val title = stringResource(2131886619, composable)
                // Children are emitted in this order: this text, showIcon, showTitle, then the
                // button row.
                t_2.c(48, composable, androidx.compose.foundation.layout.a_2.l(modifier, padding), title, false)
                // Passes 0 as flags, so inside showIcon and showTitle both arguments given to O
                // are 0 and false.
                showIcon(0, composable)
                showTitle(0, composable)
                val rowModifier = androidx.compose.foundation.layout.a_2.n(modifier, 20f, 0.0f, 2)
                val centerVertically = c_2.k
                val rowPolicy = RowPolicy.create(Spacing.spacedAligned(4f, centerHorizontally), centerVertically, composable, 54)
                val rowHashSource = composable.T_3
                val rowHash = (rowHashSource xor (rowHashSource ushr 32)).toInt()
                val rowLocals = composable.m()
                val materializedRow = androidx.compose.ui.a_2.c(composable, rowModifier)
                composable.b0()
                if (composable.S) {
                    composable.l(createNode)
                } else {
                    composable.l0()
                }
                androidx.compose.runtime.b_2.x(setPolicy, composable, rowPolicy)
                androidx.compose.runtime.b_2.x(setLocals, composable, rowLocals)
                if (composable.S || composable.L() != rowHash) {
                    NodeUpdates.setKeyHash(rowHash, composable, rowHash, setHash)
                }
                androidx.compose.runtime.b_2.x(setModifier, composable, materializedRow)
                val rowScope = RowWeightScope
                // (changed shl 3) and 0x380 moves onSecondaryActionClick's pair from 16/32 to
                // 128/256, the onClick slot of showLabeledField. The text and modifier slots stay
                // 0, so showLabeledField computes them itself.
                showLabeledField(
                    (changed shl 3) and 0x380,
                    onSecondaryActionClick,
                    composable,
                    rowScope.weight(modifier, 1.0f),
                    stringResource(2131886138, composable))
                // The middle button appears only when showExtraButton is true. Each button in the
                // row gets rowScope.weight with 1.0f.
                if (showExtraButton) {
                    composable.X(535547004)
                    val extraModifier = rowScope.weight(modifier, 1.0f)
                    // (changed shl 15) and 0xe000000 moves onExtraClick's pair from 1024/2048 to
                    // bits 25-27, LabelButton's onClick slot.
                    LabelButton(stringResource(2131886137, composable),
                        (composable.k(AppLocals.chatColors) as AppChatColors).actionColor, extraModifier, false, null,
                        (composable.k(AppLocals.themeColors) as AppThemeColors).buttonTextStyle, null, null, onExtraClick,
                        composable, (changed shl 15) and 0xe000000, 216)
                } else {
                    // Both branches call X, with distinct keys, and both reach the shared q(false)
                    // after the if, so the same calls follow whichever branch runs.
                    composable.X(532514119)
                }
                composable.q(false)
                // (changed shl 6) and 0x380 moves onActionClick's pair from 2/4 to 128/256, the
                // onClick slot of showLabeledField.
                showLabeledField(
                    (changed shl 6) and 0x380,
                    onActionClick,
                    composable,
                    rowScope.weight(modifier, 1.0f),
                    stringResource(2131886136, composable))
                composable.q(true)
                composable.q(true)
            } else {
                composable.R()
            }
            val scopeUpdateScope = composable.s()
            if (scopeUpdateScope != null) {
                scopeUpdateScope.d = ComposableBranchLambda(onActionClick, onSecondaryActionClick, showExtraButton, onExtraClick, flags, 5)
            }
        }

        // Reads nothing but flags and composition locals. It draws the painter for one image
        // resource over a modifier built from iconBackground, CornerShapes.circle and 24f.
        @JvmStatic
        fun showIcon(
            flags: Int,
            composer: Composer
        ) {
            val composable = composer as ComposerImpl
            composable.Z(520238842)
            if (composable.O(flags and 1, flags != 0)) {
                val background = (composable.k(AppLocals.chatColors) as AppChatColors).iconBackground
                val shape = CornerShapes.circle
                val iconModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.y_2.f(Modifier, background, shape), 24f)
                androidx.compose.foundation.y_2.c(
                    ImageResources.painterResource(2131231041, composable, 0),
                    null, iconModifier, null, null, 0.0f, null, composable, 48, 120)
            } else {
                composable.R()
            }
            val scope = composable.s()
            if (scope != null) {
                // showTitle reuses the ErrorIconLambda class; only the second argument differs, 3
                // here and 2 there.
                scope.d = ErrorIconLambda(flags, 3)
            }
        }

        // Shows one string resource with text color t_2.d, TextAlignment(3) and
        // themeColors.textStyle. Like showIcon, it reads only flags and composition locals.
        @JvmStatic
        fun showTitle(
            flags: Int,
            composer: Composer
        ) {
            val composable = composer as ComposerImpl
            composable.Z(-2101214362)
            if (composable.O(flags and 1, flags != 0)) {
                val string = stringResource(2131886618, composable)
                val textColor = androidx.compose.ui.graphics.t_2.d
                val titleModifier = androidx.compose.foundation.layout.a_2.l(Modifier, 16f)
                val style = (composable.k(AppLocals.themeColors) as AppThemeColors).textStyle
                r3.b(string, titleModifier, textColor, 0L, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, style,
                    composable, 432, 0, 130040)
            } else {
                composable.R()
            }
            val scope = composable.s()
            if (scope != null) {
                scope.d = ErrorIconLambda(flags, 2)
            }
        }

        // Packs width and height bounds into a Long through ConstraintsFactory.pack, and the
        // height decides how large the width may be. minHeight and a finite maxHeight are capped
        // at 262142; an Int.MAX_VALUE maxHeight or maxWidth passes through unchanged.
        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            val min = Math.min(minHeight, 262142)
            val boundedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxHeight, 262142)
            // When maxHeight is unbounded, the capped min height chooses the band instead.
            // Example: maxHeight 10000 gives size 10000, which falls in the second band. The limit
            // is then 65534, so a maxWidth of 100000 becomes 65534.
            val size = if (boundedMaxHeight == Int.MAX_VALUE) min else boundedMaxHeight
            // The larger the height, the fewer bits are left for the width.
            val limit = when {
                size < 8191 -> 262142
                size < 32767 -> 65534
                size < 65535 -> 32766
                size < 262143 -> 8190
                else -> ConstraintsFactory.failTooLarge(size)
            }
            // minWidth is always capped at limit, but maxWidth is capped only when it is finite.
            val boundedMaxWidth = if (maxWidth != Int.MAX_VALUE) Math.min(limit, maxWidth) else Int.MAX_VALUE
            return ConstraintsFactory.pack(Math.min(limit, minWidth), boundedMaxWidth, min, boundedMaxHeight)
        }

        // Mirrors createConstraints with the roles swapped: the width chooses the band and the
        // height is clamped by it. pack still takes its arguments in width-then-height order.
        // Example: minWidth 300 with unbounded maxWidth gives size 300, which is below 8191, so
        // the height may reach 262142.
        @JvmStatic
        fun createConstraintsSwapped(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            val min = Math.min(minWidth, 262142)
            val boundedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
            val size = if (boundedMaxWidth == Int.MAX_VALUE) min else boundedMaxWidth
            // The larger the width, the fewer bits are left for the height.
            val limit = when {
                size < 8191 -> 262142
                size < 32767 -> 65534
                size < 65535 -> 32766
                size < 262143 -> 8190
                else -> ConstraintsFactory.failTooLarge(size)
            }
            val boundedMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(limit, maxHeight) else Int.MAX_VALUE
            return ConstraintsFactory.pack(min, boundedMaxWidth, Math.min(limit, minHeight), boundedMaxHeight)
        }

        // Returns true when Character.getType reports one of the seven listed category codes for
        // the code point; any other code gives false.
        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }

        // Works in two passes. First it copies into a LinkedHashMap, in the map's iteration order,
        // the entries whose value, read as EntryStatus, has isDone and isRemoved both false. Then
        // it returns, in that same order, the keys that filterFn accepts. Every value must be a
        // non-null EntryStatus, or the cast or the !! throws. Every key that survives the first
        // pass must be a String, or its cast throws.
        @JvmStatic
        fun Map<*, *>.filterEntriesByKey(
            filterFn: (String) -> Boolean
        ): ArrayList<Any?> {
            val linkedHashMap = LinkedHashMap<Any?, Any?>()
            for (entry in entries) {
                val item = entry.value as EntryStatus?
                val done = item?.isDone
                if (!done!! && !item!!.isRemoved) {
                    linkedHashMap.put(entry.key, entry.value)
                }
            }
            val keyList = ArrayList<Any?>()
            for (key in linkedHashMap.keys) {
                if (filterFn(key as String)) {
                    keyList.add(key)
                }
            }
            return keyList
        }
    }
}
