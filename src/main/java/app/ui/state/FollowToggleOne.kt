/*
 * A SelectionItem bound to the start title and description strings, with no icon, carrying a
 * checked flag and a click consumer.
 */
package app.ui.state

import callbacks.Consumer
import com.norbevex.sport.R

data class FollowToggleOne(
    override val checked: Boolean,
    override val onClick: Consumer
) : SelectionItem(
    titleRes = R.string.start,
    descriptionRes = R.string.start_description,
    iconRes = null,
    onClick = onClick
) {
    override fun toString(): String = "Start(checked=$checked, onClick=$onClick)"
}
