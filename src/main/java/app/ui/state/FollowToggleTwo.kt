/*
 * A SelectionItem bound to the result title and description strings, with no icon, carrying a
 * checked flag and a click consumer.
 */
package app.ui.state

import callbacks.Consumer
import com.norbevex.sport.R

data class FollowToggleTwo(
    override val checked: Boolean,
    override val onClick: Consumer
) : SelectionItem(
    titleRes = R.string.result,
    descriptionRes = R.string.result_description,
    iconRes = null,
    onClick = onClick
) {
    override fun toString(): String = "Result(checked=$checked, onClick=$onClick)"
}
