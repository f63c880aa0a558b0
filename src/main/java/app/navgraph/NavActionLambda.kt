/*
 * Wraps one navigation step as a no-argument callback. The kind picks the action on the captured
 * controller: kinds 0 to 6 pop the back stack, 7 navigates up, and 8 or any other value navigates
 * to the sports screen.
 */
package app.navgraph

import com.valrino.navigation.screen.Screen
import navcore.HostController
import navcore.NavigationController

class NavActionLambda(
    val navController: HostController,
    val kind: Int
) : () -> Any? {

    /**
     * Always returns Unit; the results of popBackStack and navigateUp are discarded.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                navController.popBackStack()
            }

            1 -> {
                navController.popBackStack()
            }

            2 -> {
                navController.popBackStack()
            }

            3 -> {
                navController.popBackStack()
            }

            4 -> {
                navController.popBackStack()
            }

            5 -> {
                navController.popBackStack()
            }

            6 -> {
                navController.popBackStack()
            }

            7 -> {
                navController.navigateUp()
            }

            8 -> {
                NavigationController.navigateTo(navController, Screen.Sports)
            }

            else -> NavigationController.navigateTo(navController, Screen.Sports)
        }
        return Unit
    }
}
