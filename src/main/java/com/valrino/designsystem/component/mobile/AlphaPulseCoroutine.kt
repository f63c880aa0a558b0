/*
 * Loops an alpha Animatable toward 1 on a 1.5-second linear restart cycle while isPlaying is true.
 * When it is false, it snaps alpha to full opacity.
 */
package com.valrino.designsystem.component.mobile

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

internal suspend fun AlphaPulseCoroutine(
    isPlaying: Boolean,
    alphaAnim: Animatable<Float, AnimationVector1D>,
) {
    if (isPlaying) {
        // Never returns on its own; only cancelling the caller's coroutine ends the loop.
        alphaAnim.animateTo(
            targetValue = 1.0f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 1500,
                    easing = LinearEasing
                ),
                repeatMode = RepeatMode.Restart
            )
        )
    } else {
        // snapTo cancels any animation already running on the Animatable, so a stopped pulse stays
        // fully opaque.
        alphaAnim.snapTo(1f)
    }
}
