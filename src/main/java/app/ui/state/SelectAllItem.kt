/*
 * A SelectionItem bound to the select-all title and description strings and the ic_select_all
 * icon, carrying a checked flag and a click consumer.
 */
package app.ui.state

import callbacks.Consumer
import com.norbevex.sport.R

data class SelectAllItem(
    override val checked: Boolean,
    override val onClick: Consumer,
) : SelectionItem(
    titleRes = R.string.select_all,
    descriptionRes = R.string.select_all_description,
    iconRes = R.drawable.ic_select_all,
    onClick = onClick
) {
    override fun toString(): String = "All(checked=$checked, onClick=$onClick)"
}
