/*
 * Animates an alpha Animatable toward 1 with a one-second linear tween repeated forever, so the
 * call suspends until its coroutine is cancelled.
 */
package com.valrino.designsystem.component.mobile

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

internal suspend fun AlphaFadeInCoroutine(
    alphaAnim: Animatable<Float, AnimationVector1D>,
) {
    // With RepeatMode.Restart, each cycle jumps back to the value held when the call began, for
    // example running 0 to 1 again and again.
    alphaAnim.animateTo(
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        )
    )
}
