/*
 * Fills a lazy row with one entry per element of items. It builds a key function and an item
 * getter over the same list, wraps the remaining values in RowItemContent, and hands all of them
 * to the row's q.
 */
package unnamed

import A.c_2
import C4.n_2
import C4.o_2
import R.e_2
import kotlinx.collections.immutable.ImmutableList

class LazyRowContent(
    val items: ImmutableList<*>,
    val width: Float,
    val isLoading: Boolean,
    val onMatchClick: (Any?) -> Unit,
) : (androidx.compose.foundation.lazy.j) -> Unit {

    override fun invoke(lazyRow: androidx.compose.foundation.lazy.j) {
        val keyProvider = c_2(5)
        val currentItems = items
        val count = currentItems.size
        // keyFn, itemGetter and count all read currentItems, so the keys and items match the count
        // passed to q.
        val keyFn = n_2(1, keyProvider, currentItems)
        val itemGetter = o_2(1, currentItems, false)
        val rowItem = RowItemContent(currentItems, width, isLoading, onMatchClick)
        lazyRow.q(count, keyFn, itemGetter, e_2(2039820996, rowItem, true))
    }
}
