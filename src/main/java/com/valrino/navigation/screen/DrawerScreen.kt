/*
 * Defines the drawer's destinations as serializable singleton subclasses of Screen. Each can serve
 * as a type-safe navigation route and be matched exhaustively through the sealed class.
 */
package com.valrino.navigation.screen

import kotlinx.serialization.Serializable

@Serializable
sealed class DrawerScreen : Screen() {
    @Serializable
    data object Score : DrawerScreen()

    @Serializable
    data object Video : DrawerScreen()

    @Serializable
    data object Category : DrawerScreen()

    @Serializable
    data object User : DrawerScreen()

    @Serializable
    data object Home : DrawerScreen()

    @Serializable
    data object Event : DrawerScreen()
}
