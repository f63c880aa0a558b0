/*
 * Wraps a navigation step as a one-argument callback. Kind 0 treats the argument as a tag string
 * and opens the matching category. Any other kind treats it as a NavItem, pops the current entry
 * and then navigates to the item's screen.
 */
package app.navgraph

import com.valrino.core.model.extension.toTags
import com.valrino.feature.category.model.TagParam
import com.valrino.navigation.CategoryNavigation
import navcore.HostController
import navcore.NavigationController
import navitems.NavItem

class NavTagLambda(
    val navController: HostController,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(point: Any?): Any? {
        when (kind) {
            // The string must split into at least two tags, otherwise get(1) throws.
            0 -> {
                // The second tag part names the category to open.
                val param = TagParam(
                    tagName = (point as String).toTags().get(1),
                )
                CategoryNavigation.navigateToCategory(navController, param)
            }

            else -> {
                val item = point as NavItem
                val controller: NavigationController = navController
                controller.popBackStack()
                val screen = item.screen
                controller.navigate(androidx.compose.runtime.snapshots.n_2(11), screen)
            }
        }
        return Unit
    }
}
