/*
 * Calls one of two screen functions from a single five-argument function object, chosen by the
 * kind fixed in the constructor. The constructor taking v2.C_2 controllers and a d0_2 sets kind 0.
 * With kind 0, f reads the current Event from the d0_2, builds five navigation references tied to
 * the controller, and passes them with the stored callbacks to MainScreen. The other constructor
 * sets kind 1. With kind 1, f looks up the Android Context from the composer, builds an
 * InputStateLambda for it and forwards everything to ScreenContent. Only the third argument of f
 * is used, cast to the composer type, and both branches return G7.B_2.a.
 */
package app.navgraph

import android.content.Context
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.norbevex.sport.ui.main.MainScreenKt
import com.valrino.core.model.Event
import com.valrino.navigation.CrabNavigationKt
import com.valrino.navigation.DetailNavigationKt
import com.valrino.navigation.MatchNavigationKt
import app.compose.lambda.InputStateLambda
import screen.ScreenContentKt

class ComposableContent : T7.p_2<Any?, Any?, Any?, Any?, Any?> {
    /**
     * kind selects the branch in f: 0 comes from the v2.C_2 constructor and 1 from the
     * RouteHandler one, and any value other than 0 takes the ScreenContent branch.
     */
    val kind: Int
    /**
     * The fields are typed loosely so both constructors can store their differing argument types,
     * and each branch of f casts them back to the types its own constructor took.
     */
    val navController: Any?
    val onNavigate: G7.c_2<*>
    val onBack: G7.c_2<*>
    val viewModel: Any?
    val stateHolder: Any?

    constructor(navController: RouteHandler, viewModel: ActionHandler, onNavigate: NavigationCallbackAdapter, onBack: NavigationAction, stateHolder: FollowDestinationAction) {
        this.kind = 1
        this.navController = navController
        this.viewModel = viewModel
        this.onNavigate = onNavigate
        this.onBack = onBack
        this.stateHolder = stateHolder
    }

    constructor(navController: v2.C_2, onNavigate: T7.a_2<*>, onBack: T7.k_2<*, *>, viewModel: v2.C_2, stateHolder: d0_2) {
        this.kind = 0
        this.navController = navController
        this.onNavigate = onNavigate
        this.onBack = onBack
        this.viewModel = viewModel
        this.stateHolder = stateHolder
    }

    override fun f(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val navController = navController as v2.C_2
                val onNavigate = onNavigate as T7.a_2<*>
                val onBack = onBack as T7.k_2<*, *>
                val viewModel = viewModel as v2.C_2
                val eventFlow = stateHolder as d0_2
                // The d0_2 value is read on every call of f, not captured at construction, and a
                // null or non-Event value throws at this cast before MainScreen is reached.
                val eventState = eventFlow.value as Event
                val composer = p3 as s_2
                // Each callback is remembered and recreated only when the nav controller changes
                val changed0 = composer.i(navController)
                var callback0 = composer.L()
                val empty = m_2.a
                if (changed0 || callback0 === empty) {
                    // With index 0, NavigationAction.invoke casts the receiver to v2.n_2 and calls
                    // v2.n_2.d with Screen.Crab, which matches the navigateToCrab target named
                    // here.
                    val reference = NavigationAction(0, navController, CrabNavigationKt::class.java, "navigateToCrab", "navigateToCrab(Landroidx/navigation/NavController;)V", 1, 0)
                    composer.i0(reference)
                    callback0 = reference
                }
                val changed1 = composer.i(navController)
                var callback1 = composer.L()
                if (changed1 || callback1 === empty) {
                    val reference = NavigationCallbackAdapter(1, navController, MatchNavigationKt::class.java, "navigateToMatch", "navigateToMatch(Landroidx/navigation/NavController;Ljava/lang/String;)V", 1, 0)
                    composer.i0(reference)
                    callback1 = reference
                }
                val changed2 = composer.i(navController)
                var callback2 = composer.L()
                if (changed2 || callback2 === empty) {
                    // This differs from callback1 only in the target name, the signature and the
                    // final argument 1, so the two references are easy to mix up when reordering.
                    val reference = NavigationCallbackAdapter(1, navController, MatchNavigationKt::class.java, "navigateToSliderTag", "navigateToSliderTag(Landroidx/navigation/NavController;Ljava/lang/String;)V", 1, 1)
                    composer.i0(reference)
                    callback2 = reference
                }
                val changed3 = composer.i(navController)
                var callback3 = composer.L()
                if (changed3 || callback3 === empty) {
                    val reference = FollowDestinationAction(1, navController, DetailNavigationKt::class.java, "navigateToDetail", "navigateToDetail(Landroidx/navigation/NavController;Ljava/lang/String;Z)V", 1, 0)
                    composer.i0(reference)
                    callback3 = reference
                }
                val changed4 = composer.i(navController)
                var navigateCallback = composer.L()
                if (changed4 || navigateCallback === empty) {
                    navigateCallback = NavigateCallbackAdapter(navController, 0)
                    composer.i0(navigateCallback)
                }
                // The positional order matters: onBack sits between callback1 and callback3, and
                // callback2, the slider-tag reference, comes after navigateCallback. Swapping any
                // two of them would hand a different callback to a MainScreen parameter of the
                // same type without a compile error.
                MainScreenKt.MainScreen(eventState, onNavigate, callback0 as T7.a_2<*>, callback1 as T7.k_2<*, *>, onBack, callback3 as T7.k_2<*, *>, navigateCallback as T7.k_2<*, *>, callback2 as T7.k_2<*, *>, null, navController, viewModel, null, composer, 0, 2304)
            }
            else -> {
                val navController = navController as RouteHandler
                val viewModel = viewModel as ActionHandler
                val onNavigate = onNavigate as NavigationCallbackAdapter
                val onBack = onBack as NavigationAction
                val stateHolder = stateHolder as FollowDestinationAction
                val composer = p3 as s_2
                // The Context is looked up through AndroidCompositionLocals_androidKt.b, and the
                // callback below is tested against this Context in the same way the kind 0
                // callbacks are tested against the controller.
                val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
                val changed = composer.i(context)
                var callback = composer.L()
                if (changed || callback === m_2.a) {
                    callback = InputStateLambda(context, 22)
                    composer.i0(callback)
                }
                // callback is the only value created in this branch. The other constructor values
                // pass through unchanged, with stateHolder placed after the callback.
                ScreenContentKt.ScreenContent(navController, viewModel, onNavigate, onBack, callback as T7.n_2<*, *, *>, stateHolder, null, null, null, composer, 0)
            }
        }
        return G7.B_2.a
    }
}
