/*
 * Adds one ActionButton per tab to a lazy list, keyed and titled by the tab's toString. A click
 * passes that tab to onClose.
 */
package com.valrino.feature.player.ui.mobile

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import kotlinx.collections.immutable.ImmutableList
import l1.f0

internal fun <T> LazyListScope.QualityTabsContent(
    tabs: ImmutableList<T>,
    tabState: f0,
    onClose: (T) -> Unit
) {
    // Two tabs whose toString text matches would give duplicate keys, which a lazy list rejects.
    items(tabs, key = { tab -> tab.toString() }) { tab ->
        ActionButton(
            title = tab.toString(),
            strike = tab == tabState,
            onClick = { onClose(tab) }
        )
    }
}
