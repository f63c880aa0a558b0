/*
 * A closed set of field-less, serializable singletons, each standing for one screen; as data
 * objects, each one equals only itself and prints its own name.
 */
package com.valrino.navigation.screen

import kotlinx.serialization.Serializable

/**
 * Marking the sealed base serializable lets kotlinx.serialization encode any subclass as a Screen,
 * provided each subclass is annotated too.
 */
@Serializable
sealed class Screen {
    @Serializable
    data object Main : Screen()
    @Serializable
    data object Splash : Screen()
    @Serializable
    data object Login : Screen()
    @Serializable
    data object Account : Screen()
    @Serializable
    data object AccountEdit : Screen()
    @Serializable
    data object Profile : Screen()
    @Serializable
    data object Setting : Screen()
    @Serializable
    data object VideoList : Screen()
    @Serializable
    data object Sports : Screen()
    @Serializable
    data object LiveScore : Screen()
    @Serializable
    data object ContactUs : Screen()
    @Serializable
    data object Web : Screen()
    @Serializable
    data object Crab : Screen()
    @Serializable
    data object Referral : Screen()
    /**
     * Inside Screen's body, an unqualified List means this object, not the collection type.
     */
    @Serializable
    data object List : Screen()
    @Serializable
    data object FollowAdd : Screen()
}
