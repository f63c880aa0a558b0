package com.valrino.feature.category.ui.mobile.tag

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.LocalContentColor
import theme.LocalAppColors

/**
 * Indicator for the tag secondary tab row; nothing is drawn while no tab is selected (-1).
 */
internal fun TagTabRowContent(
    selectedIndex: Int,
): @Composable TabIndicatorScope.() -> Unit = {
    if (selectedIndex != -1) {
        // tabIndicatorOffset places the indicator under the tab at selectedIndex, so it needs a
        // real tab index. The -1 guard above keeps it from being called with the no-selection
        // value. While nothing is selected the row shows no indicator instead of one at an invalid
        // position. With tabs at 0..n-1, any index from 0 to n-1 draws normally.
        TabRowDefaults.SecondaryIndicator(
            modifier = Modifier.tabIndicatorOffset(selectedIndex),
            color = LocalAppColors.current.accent,
        )
    }
}

/**
 * Icon content for a TV surface, tinted with the current content colour.
 */
internal fun TagTabItemContent(
    iconRes: Int,
): @Composable BoxScope.() -> Unit = {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.padding(12.dp).size(24.dp),
        tint = LocalContentColor.current,
    )
}
