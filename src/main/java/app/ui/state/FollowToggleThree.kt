/*
 * A SelectionItem bound to the summary title and description strings, with no icon, carrying a
 * checked flag and a click consumer.
 */
package app.ui.state

import callbacks.Consumer
import com.norbevex.sport.R

data class FollowToggleThree(
    override val checked: Boolean,
    override val onClick: Consumer
) : SelectionItem(
    titleRes = R.string.summary,
    descriptionRes = R.string.summary_description,
    iconRes = null,
    onClick = onClick
) {
    override fun toString(): String = "Summery(checked=$checked, onClick=$onClick)"
}
