package app.ui.state

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import callbacks.Consumer

/** A checkable settings row: title, description, optional icon and the toggle callback. */
sealed class SelectionItem(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val iconRes: Int?,
    open val onClick: Consumer,
) {
    abstract val checked: Boolean
}
