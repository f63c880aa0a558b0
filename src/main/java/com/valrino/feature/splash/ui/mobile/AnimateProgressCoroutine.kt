/*
 * Suspending block that takes a coroutine scope and eases an animatable indicator toward a
 * percentage, converted to a 0..1 fraction.
 */
package com.valrino.feature.splash.ui.mobile

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the indicator to the given percentage once any progress has been made.
 */
class AnimateProgressCoroutine(
    private val progress: Int,
    private val progressIndicator: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (progress > 0) {
            // A percentage becomes a fraction, so 45 turns into 0.45f, and the indicator reaches
            // it over 200 ms with FastOutSlowIn easing; zero or negative progress leaves the
            // indicator alone.
            progressIndicator.animateTo(
                progress / 100.0f,
                tween(durationMillis = 200, easing = FastOutSlowInEasing),
            )
        }
    }
}
