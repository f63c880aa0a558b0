/*
 * Wraps a one-argument lambda as a typed (T) -> Unit whose invoke is delegated straight to the
 * stored action. The companion factories capture one receiver each and build that action. Five
 * factories forward a String, with their controller, to DetailsNavigation. The other two pass each
 * value to a method on the captured b_2 or l_2 object, so every call acts on that receiver at call
 * time.
 */
package app.navgraph

import androidx.compose.runtime.collection.b_2
import androidx.compose.ui.scrollcapture.k_2
import com.valrino.navigation.DetailsNavigation
import kotlinx.coroutines.channels.l_2
import l4.ChannelEvent
import v2.AppNavController
import v2.NavExtensions

/**
 * Adaptador que envuelve un callback de un argumento ligado a su receptor
 * (controlador de navegación, vector de candidatos o canal de eventos).
 */
class NavigationCallbackAdapter<T>(
    private val action: (T) -> Unit
) : (T) -> Unit by action {
    
    /**
     * The factories differ only in receiver type and target method, so factories that take the
     * same parameter type build the same action.
     */
    companion object {
        // Fábricas, una por cada receptor
        
        fun fromAppNavControllerInTracking(
            appNavController: AppNavController
        ) = NavigationCallbackAdapter<String>(
            action = { details ->
                DetailsNavigation.navigateHostToDetails(
                    appNavController,
                    details
                )
            }
        )
        
        fun fromMainScreenInTracking(
            navController: AppNavController
        ) = NavigationCallbackAdapter<String>(
            action = { details ->
                DetailsNavigation.navigateHostToDetails(
                    navController,
                    details
                )
            }
        )
        
        /**
         * This factory takes the v2 NavExtensions imported here, not the androidx NavController,
         * and routes through DetailsNavigation.navigateToDetails rather than
         * navigateHostToDetails.
         */
        fun fromAppScreenInTracking(
            navExtensions: NavExtensions
        ) = NavigationCallbackAdapter<String>(
            action = { details ->
                DetailsNavigation.navigateToDetails(
                    navExtensions,
                    details
                )
            }
        )
        
        fun fromMainScreenDeferred(
            navExtensions: NavExtensions
        ) = NavigationCallbackAdapter<String>(
            action = { details ->
                DetailsNavigation.navigateToDetails(
                    navExtensions,
                    details
                )
            }
        )
        
        /**
         * This factory builds the same action as fromAppScreenInTracking and
         * fromMainScreenDeferred, so any of them can stand in for the others.
         */
        fun fromNavHostDetails(
            navExtensions: NavExtensions
        ) = NavigationCallbackAdapter<String>(
            action = { details ->
                DetailsNavigation.navigateToDetails(
                    navExtensions,
                    details
                )
            }
        )
        
        // Añade cada candidato recibido al vector
        fun fromScrollCaptureCandidates(
            candidates: b_2<k_2>
        ) = NavigationCallbackAdapter<k_2>(
            action = { candidate ->
                candidates.b(candidate)
            }
        )
        
        // Envía cada evento recibido al canal
        fun fromEventChannel(
            channel: l_2<ChannelEvent>
        ) = NavigationCallbackAdapter<ChannelEvent>(
            action = { event ->
                channel.m(event)
            }
        )
    }
}
