/*
 * Holds the drawer tab definitions, each pairing a DrawerScreen with a title string resource and
 * an icon drawable resource. Home, Video, Score and User each have a tab here.
 */
package com.valrino.navigation.screen

import com.valrino.navigation.R

object DrawerTabs {
    val homeTab = DrawerTab(
        DrawerScreen.Home,
        R.string.home_title, R.drawable.img_home
    )
    val videoTab = DrawerTab(
        DrawerScreen.Video,
        R.string.video_title, R.drawable.img_video,
    )
    val scoreTab = DrawerTab(
        DrawerScreen.Score,
        R.string.coin_title, R.drawable.img_coin,
    )
    val userTab = DrawerTab(
        DrawerScreen.User,
        R.string.account_title, R.drawable.img_account
    )
}
