/*
 * Exposes PlaybackSpeed's float value as a reflective one-argument property reference whose get
 * reads value from the receiver.
 */
package com.valrino.feature.player.ui.mobile

import com.valrino.core.model.PlaybackSpeed
import kotlin.jvm.internal.PropertyReference1Impl

object PlaybackSpeedValueProperty : PropertyReference1Impl(
    PlaybackSpeed::class.java,
    "value",
    "getValue()F",
    0,
) {
    /**
     * The receiver is cast without a check, so anything other than a PlaybackSpeed throws
     * ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as PlaybackSpeed).value
}
