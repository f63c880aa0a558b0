/*
 * A property reference to PlaybackSpeed.value, usable as a (PlaybackSpeed) -> Float selector.
 */
package com.valrino.feature.player.ui.tv

import com.valrino.core.model.PlaybackSpeed
import kotlin.reflect.KProperty1

val PlaybackSpeedValueRef: KProperty1<PlaybackSpeed, Float> = PlaybackSpeed::value
