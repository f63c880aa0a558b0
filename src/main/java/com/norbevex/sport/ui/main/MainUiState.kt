/*
 * Holds what the main screen reads: optional Clarity data, a tint flag and the drawer tabs. The
 * defaults give home, score, video and user tabs and no Clarity data.
 */
package com.norbevex.sport.ui.main

import com.valrino.feature.shared.model.ClarityData
import com.valrino.navigation.screen.DrawerTabs
import D4.DrawerItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class MainUiState(
    val clarityData: ClarityData? = null,

    val hasTint: Boolean = true,

    val tabs: ImmutableList<DrawerItem> = persistentListOf(
        DrawerTabs.homeTab, DrawerTabs.scoreTab, DrawerTabs.videoTab, DrawerTabs.userTab
    ),
)
