package app.ui.state

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norbevex.sport.R

/** Which group of the account menu an entry sits in. */
enum class MenuPosition { TOP, BOTTOM }

/** An account menu entry: its icon, title and group, in the order shown. */
enum class MenuItem(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int, val position: MenuPosition) {
    EDIT_PROFILE(R.drawable.ic_menu_profile, R.string.menu_edit_profile, MenuPosition.TOP),
    FOLLOW(R.drawable.ic_menu_follow, R.string.menu_follow, MenuPosition.TOP),
    SETTINGS(R.drawable.ic_menu_settings, R.string.menu_settings, MenuPosition.TOP),
    REFERRAL(R.drawable.ic_menu_referral, R.string.menu_referral, MenuPosition.TOP),
    LOGOUT(R.drawable.ic_menu_logout, R.string.menu_logout, MenuPosition.BOTTOM),
}
