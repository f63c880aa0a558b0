/*
 * Shows a TV menu panel that takes focus once when it enters composition. The requester is
 * remembered so the same instance survives recompositions, and the launch effect requests focus on
 * it.
 */
package com.valrino.feature.player.ui.tv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.valrino.feature.player.ui.mobile.MenuItemClickHandler
import lists.ItemList
import menu.MenuItem
import resources.ResourceStrings

abstract class TvMenuContent {
    companion object {
        @JvmStatic
        @Composable
        fun showMenu(
            onLeftClick: () -> Unit,
            items: ItemList<MenuItem>,
            selected: MenuItem,
            modifier: Modifier = Modifier,
            onClick: (MenuItem) -> Unit,
        ) {
            val focusRequester = remember { FocusRequester() }
            // Keyed on Unit, so focus is requested once per entry into composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                requestFocusOnLaunch(focusRequester)
            }
            val title = ResourceStrings.text(2131886629)
            // The click handler is rebuilt only when items, selected or onClick change.
            val onItemClick = remember(items, selected, onClick) {
                MenuItemClickHandler(items, selected, onClick, 1)
            }
            TvMenuPanel(onLeftClick, title, focusRequester, onItemClick)
        }
    }
}
