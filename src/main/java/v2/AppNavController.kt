// navigation-compose's NavHostController under the name the app's graph code uses.
package v2

import androidx.navigation.NavHostController

/**
 * An alias only, so any NavHostController can be passed wherever this type is asked for.
 */
typealias AppNavController = NavHostController
