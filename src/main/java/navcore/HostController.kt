package navcore

import androidx.navigation.NavController

/** The nav controller under the name NavActionLambda takes. */
typealias HostController = NavController

/** Navigation under the name NavActionLambda calls. */
object NavigationController {
    /** Opens [route] on [navController]. */
    fun navigateTo(navController: NavController, route: Any) = navController.navigate(route)
}
