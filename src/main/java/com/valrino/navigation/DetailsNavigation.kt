package com.valrino.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import screens.LiveScoreContent

/** Destination contents of the score tab. */
object DetailsNavigation {
    /** Screen.LiveScore's content; the follow-add screen's "refresh" flag on the entry reloads it. */
    val detailsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val refresh by entry.savedStateHandle.getStateFlow("refresh", false).collectAsState()
        LiveScoreContent(refresh, { entry.savedStateHandle["refresh"] = false })
    }
}
