package com.valrino.navigation.screen

import D4.DrawerItem

/** Fixed tab: destination [id], title string resource and icon drawable resource. */
data class DrawerTab(
    val id: DrawerScreen,
    val title: Int,
    val icon: Int,
) : DrawerItem
