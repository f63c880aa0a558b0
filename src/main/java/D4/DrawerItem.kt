package D4

import com.valrino.navigation.screen.DrawerScreen

/** One entry of the main drawer and bottom bar: a fixed tab or a link tab. */
interface DrawerItem

/** Tab drawn from a remote image ([target]) under a plain [title]; [isEvent] marks the event tab. */
data class DrawerLinkItem(
    val target: String,
    val title: String,
    val screen: DrawerScreen,
    val isEvent: Boolean,
) : DrawerItem
