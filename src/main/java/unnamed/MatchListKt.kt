/*
 * Draws a titled section of matches above a horizontally scrolling list that can ask for more
 * items near its end. MatchSection resolves its defaulted parameters from changed1 and builds two
 * nested layout nodes holding the optional title and the content slot. It then calls
 * LazyMatchList, moving its own change bits into LazyMatchList's slot layout. LazyMatchList reuses
 * its load-more effect and row content until a value they depend on changes. When composerImpl.s()
 * returns a scope, both functions store in scope.d an updater built from their final arguments.
 */
package unnamed

import A.B_2
import A.M0_2
import A.y_2
import A.z0_2
import H7.D_2
import R.e_2
import android.content.res.Configuration
import androidx.compose.foundation.lazy.C_2
import androidx.compose.foundation.lazy.j
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.s_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.q_2
import com.valrino.feature.category.ui.mobile.tag.TagComposables
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.u_2

// Default content slot shown next to the section title.
val contentLambda = e_2(1261529782, A.c_2(2), false)

/**
 * Each parameter owns a three-bit slot in changed, starting at bit 1: isLoading, onLoadMore,
 * items, onMatchClick, modifier, loadMoreEnabled, isLoadingRow, widthFraction. A slot the caller
 * left at zero is filled with 4 or 2 from the composer check; for example, items gets 256 or 128.
 */
fun LazyMatchList(
    isLoading: Boolean,
    onLoadMore: () -> Unit,
    items: ImmutableList<*>,
    onMatchClick: (Any?) -> Unit,
    modifier: q_2?,
    loadMoreEnabled: Boolean,
    isLoadingRow: Boolean,
    widthFraction: Float,
    composer: n_2,
    changed: Int
) {
    val composerImpl = composer as s_2
    composerImpl.Z(-2021009224)
    // Collect the change flags of every parameter that the caller did not already report.
    var changedFlags = changed
    if (changed and 6 == 0) {
        changedFlags = changedFlags or (if (composerImpl.h(isLoading)) 4 else 2)
    }
    if (changed and 0x30 == 0) {
        changedFlags = changedFlags or (if (composerImpl.i(onLoadMore)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        changedFlags = changedFlags or (if (composerImpl.g(items)) 256 else 128)
    }
    if (changed and 0xC00 == 0) {
        changedFlags = changedFlags or (if (composerImpl.i(onMatchClick)) 2048 else 1024)
    }
    // The modifier slot (0x6000) and, further down, the widthFraction slot (0xC00000) are set to 6
    // without any check.
    var dirty = changedFlags or 0x6000
    if (changed and 0x30000 == 0) {
        dirty = dirty or (if (composerImpl.h(loadMoreEnabled)) 131072 else 65536)
    }
    if (changed and 0x180000 == 0) {
        dirty = dirty or (if (composerImpl.h(isLoadingRow)) 1048576 else 524288)
    }
    dirty = dirty or 0xC00000
    var updatedWidthFraction = widthFraction
    var updatedModifier: q_2?
    if (composerImpl.O(dirty and 1, dirty and 0x492493 != 4793490)) {
        val currentOnLoadMore = androidx.compose.runtime.b_2.w(onLoadMore, composerImpl)
        // A screenWidthDp of 400 gives a row width of 320; this value goes both into
        // LazyRowContent and into the contentInvalid check.
        val rowWidth = (composerImpl.k(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp * 0.8f
        val listState = C_2.a(composerImpl)
        val emptyKey = m_2.a
        if (loadMoreEnabled) {
            composerImpl.X(-1033727121)
            val loadingKey = isLoading
            // The effect is rebuilt when the isLoading slot is 4, the items slot is 256, or the
            // composer reports a change in listState or currentOnLoadMore. LoadMoreEffect copies
            // items and isLoading when it is built, so reusing it after such a change would test
            // an old size and an old flag.
            val effectInvalid = ((dirty and 0xE) == 4) or
                    composerImpl.g(listState) or
                    ((dirty and 0x380) == 256) or
                    composerImpl.g(currentOnLoadMore)
            val cachedEffect = composerImpl.L()
            val effect: Any?
            if (effectInvalid || cachedEffect === emptyKey) {
                effect = LoadMoreEffect(listState, items, isLoading, currentOnLoadMore)
                composerImpl.i0(effect)
            } else {
                effect = cachedEffect
            }
            androidx.compose.runtime.b_2.g(listState, loadingKey, effect as suspend (u_2) -> Unit, composerImpl)
        } else {
            // Both branches call X with their own key, and the q(false) after the if runs for
            // either branch.
            composerImpl.X(-1036629558)
        }
        composerImpl.q(false)
        val contentPadding = androidx.compose.foundation.layout.a_2.a(16f, 0.0f, 2)
        val horizontal = androidx.compose.ui.c_2.j
        val vertical = A.k_2.a
        val spacing = A.k_2.i(8f, androidx.compose.ui.c_2.m)
        val clip: q_2 = androidx.compose.ui.n_2.a
        val rowModifier = androidx.compose.foundation.layout.d_2.c(clip, 1.0f)
        // The row content is rebuilt when any of these hold: the isLoadingRow slot is 1048576
        // (value 4 in bits 19-21), the items slot is 256, d reports rowWidth, or the onMatchClick
        // slot is 2048.
        val contentInvalid = ((dirty and 0x380000) == 1048576) or
                ((dirty and 0x380) == 256) or
                composerImpl.d(rowWidth) or
                ((dirty and 0x1C00) == 2048)
        val cachedContent = composerImpl.L()
        val content: Any?
        if (contentInvalid || cachedContent === emptyKey) {
            content = LazyRowContent(items, rowWidth, isLoadingRow, onMatchClick)
            composerImpl.i0(content)
        } else {
            content = cachedContent
        }
        val lazyRowContent = content as (j) -> Unit
        D_2.c(
            rowModifier, listState, contentPadding, false, spacing, horizontal,
            null, false, null, lazyRowContent, composerImpl, 221568, 456
        )
        // When the body runs, the updater receives 0.8f and clip in place of the caller's
        // widthFraction and modifier. When the body is skipped, both are passed on unchanged.
        updatedWidthFraction = 0.8f
        updatedModifier = clip
    } else {
        composerImpl.R()
        updatedModifier = modifier
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = LazyMatchListUpdater(
            isLoading, onLoadMore, items, onMatchClick, updatedModifier,
            loadMoreEnabled, isLoadingRow, updatedWidthFraction, changed
        )
    }
}

/**
 * The slots run title, list, onMatchClick, modifier, isFirst, isSecond, isThird, onAction and
 * content, three bits each from bit 1. The changed1 bits 0x10 through 0x100 mark isFirst through
 * content as defaulted, in that order.
 */
fun MatchSection(
    title: String?,
    list: ImmutableList<*>,
    onMatchClick: (Any?) -> Unit,
    modifier: q_2,
    isFirst: Boolean,
    isSecond: Boolean,
    isThird: Boolean,
    onAction: () -> Unit,
    content: (n_2, Int) -> Any?,
    composer: n_2,
    changed: Int,
    changed1: Int
) {
    val composerImpl = composer as s_2
    composerImpl.Z(1107019250)
    var dirtyBase = changed
    if (changed and 6 == 0) {
        dirtyBase = dirtyBase or (if (composerImpl.g(title)) 4 else 2)
    }
    if (changed and 0x30 == 0) {
        dirtyBase = dirtyBase or (if (composerImpl.g(list)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        dirtyBase = dirtyBase or (if (composerImpl.i(onMatchClick)) 256 else 128)
    }
    if (changed and 0xC00 == 0) {
        dirtyBase = dirtyBase or (if (composerImpl.g(modifier)) 2048 else 1024)
    }
    // Parameters flagged in changed1 use their default values.
    var dirtyFirst = dirtyBase
    // A defaulted parameter has its slot forced to 6 and never reaches the composer check; a zero
    // slot is filled with 4 or 2 only when the parameter is not defaulted.
    if (changed1 and 0x10 != 0) {
        dirtyFirst = dirtyBase or 0x6000
    } else if (changed and 0x6000 == 0) {
        dirtyFirst = dirtyBase or (if (composerImpl.h(isFirst)) 16384 else 8192)
    }
    var dirtySecond = dirtyFirst
    if (changed1 and 0x20 != 0) {
        dirtySecond = dirtyFirst or 0x30000
    } else if (changed and 0x30000 == 0) {
        dirtySecond = dirtyFirst or (if (composerImpl.h(isSecond)) 131072 else 65536)
    }
    var dirtyThird = dirtySecond
    if (changed1 and 0x40 != 0) {
        dirtyThird = dirtySecond or 0x180000
    } else if (changed and 0x180000 == 0) {
        dirtyThird = dirtySecond or (if (composerImpl.h(isThird)) 1048576 else 524288)
    }
    var dirtyAction = dirtyThird
    if (changed1 and 0x80 != 0) {
        dirtyAction = dirtyThird or 0xC00000
    } else if (changed and 0xC00000 == 0) {
        dirtyAction = dirtyThird or (if (composerImpl.i(onAction)) 8388608 else 4194304)
    }
    var dirty = dirtyAction
    if (changed1 and 0x100 != 0) {
        dirty = dirtyAction or 0x6000000
    } else if (changed and 0x6000000 == 0) {
        dirty = dirtyAction or (if (composerImpl.i(content)) 67108864 else 33554432)
    }

    var resolvedIsFirst = isFirst
    var resolvedIsSecond = isSecond
    var resolvedIsThird = isThird
    var resolvedContent: (n_2, Int) -> Any?
    var resolvedOnAction: () -> Unit
    // 38347922 is 0x2492492, which is the nine-slot mask 0x2492493 without bit 0; this is the same
    // test as in LazyMatchList.
    if (composerImpl.O(dirty and 1, dirty and 0x2492493 != 38347922)) {
        resolvedIsFirst = if ((changed1 and 0x10) != 0) false else isFirst
        resolvedIsSecond = if ((changed1 and 0x20) != 0) false else isSecond
        resolvedIsThird = if ((changed1 and 0x40) != 0) false else isThird
        // A defaulted onAction is built as M0_2(28) only when L returns m_2.a, and is then passed
        // to i0; any other value from L is reused as the callback.
        resolvedOnAction = if ((changed1 and 0x80) != 0) {
            var remembered = composerImpl.L()
            if (remembered === m_2.a) {
                remembered = M0_2(28)
                composerImpl.i0(remembered)
            }
            remembered as () -> Unit
        } else {
            onAction
        }
        resolvedContent = if ((changed1 and 0x100) != 0) contentLambda else content

        val tickerAnimSpec = y_2.a(A.k_2.c, androidx.compose.ui.c_2.m, composerImpl, 0)
        val keyHash = composerImpl.T_3
        // Folds the 64-bit T_3 into an Int. For example, 0x0000000100000002 xors its high half
        // into its low half, giving 3.
        val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composerImpl.m()
        val clip: q_2 = androidx.compose.ui.a_2.c(composerImpl, modifier)
        val nodeFactory = androidx.compose.ui.node.m_2.b
        // For the outer node, nodeFactory goes to l only when S is true; otherwise l0 runs. Then
        // the measure policy, local map and modifier are applied through b_2.x, and the key hash
        // through B_2.D only when S is set or L differs.
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.l0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.m_2.f
        androidx.compose.runtime.b_2.x(setMeasurePolicy, composerImpl, tickerAnimSpec)
        val setLocalMap = androidx.compose.ui.node.m_2.e
        androidx.compose.runtime.b_2.x(setLocalMap, composerImpl, localMap)
        val setKeyHash = androidx.compose.ui.node.m_2.g
        if (composerImpl.S || composerImpl.L() != compositeKey) {
            B_2.D(compositeKey, composerImpl, compositeKey, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.m_2.d
        androidx.compose.runtime.b_2.x(setModifier, composerImpl, clip)
        val contentClip: q_2 = androidx.compose.ui.n_2.a
        // The inner node repeats the same sequence, using rowPolicy and a full-width modifier
        // derived from contentClip.
        val categoryModifier = androidx.compose.foundation.layout.a_2.p(contentClip, 0.0f, 0.0f, 0.0f, 8f, 7)
        val fillMaxWidth = androidx.compose.foundation.layout.d_2.c(categoryModifier, 1.0f)
        val rowAlignment = androidx.compose.ui.c_2.k
        val rowPolicy = z0_2.a(A.k_2.g, rowAlignment, composerImpl, 54)
        val keyHash2 = composerImpl.T_3
        val compositeKey2 = (keyHash2 xor (keyHash2 ushr 32)).toInt()
        val localMap2 = composerImpl.m()
        val clip2 = androidx.compose.ui.a_2.c(composerImpl, fillMaxWidth)
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.l0()
        }
        androidx.compose.runtime.b_2.x(setMeasurePolicy, composerImpl, rowPolicy)
        androidx.compose.runtime.b_2.x(setLocalMap, composerImpl, localMap2)
        if (composerImpl.S || composerImpl.L() != compositeKey2) {
            B_2.D(compositeKey2, composerImpl, compositeKey2, setKeyHash)
        }
        androidx.compose.runtime.b_2.x(setModifier, composerImpl, clip2)

        // The title is shown only when it is non-null and non-empty. TagTitleText receives the
        // title's own slot (dirty and 14) plus 48, which is the value 6 in the second slot.
        if (title != null && title.length != 0) {
            composerImpl.X(118234935)
            val tagTitleModifier = androidx.compose.foundation.layout.a_2.n(contentClip, 0.0f, 16f, 1)
            TagComposables.TagTitleText(title, tagTitleModifier, composerImpl, (dirty and 14) or 48)
        } else {
            composerImpl.X(116280726)
        }
        composerImpl.q(false)
        // Shifting dirty right by 24 and masking with 14 moves content's slot (bits 25-27) into
        // bits 1-3; a defaulted content's forced 0x6000000 becomes 6.
        resolvedContent.invoke(composerImpl, (dirty shr 24) and 14)
        composerImpl.q(true)

        // The changed value remaps slots. List and onMatchClick shift left 3 into items and
        // onMatchClick, and isSecond stays in place as loadMoreEnabled. IsFirst shifts left 6 into
        // isLoadingRow, while isThird and onAction shift right 18 into isLoading and onLoadMore.
        LazyMatchList(
            isLoading = resolvedIsThird,
            onLoadMore = resolvedOnAction,
            items = list,
            onMatchClick = onMatchClick,
            modifier = null,
            loadMoreEnabled = resolvedIsSecond,
            isLoadingRow = resolvedIsFirst,
            widthFraction = 0.0f,
            composer = composerImpl,
            changed = (dirty shl 3 and 0x380) or (dirty shl 3 and 0x1C00) or (dirty and 0x70000) or ((dirty shl 6) and 0x380000) or ((dirty shr 18) and 0x7E)
        )
        composerImpl.q(true)
    } else {
        // When the body is skipped, the resolved values keep the raw arguments rather than the
        // defaults, and the updater receives them along with the original changed1.
        composerImpl.R()
        resolvedContent = content
        resolvedOnAction = onAction
    }
    val scope = composerImpl.s()
    if (scope != null) {
        scope.d = MatchSectionUpdater(
            title, list, onMatchClick, modifier, resolvedIsFirst, resolvedIsSecond, resolvedIsThird,
            resolvedOnAction, resolvedContent, changed, changed1
        )
    }
}
