/*
 * Polls the current ad on the controller's handler and reports tracking events as playback passes
 * them. It re-posts itself every 500 ms only while an ad is playing; any early return ends the
 * polling loop until something posts it again.
 */
package com.norbevex.player.core.exo.ad

import com.google.ads.interactivemedia.v3.api.AdEvent

/**
 * Polls the playing ad every half second: kind 0 fires the quartile events, kind 1 the
 * "progress" tracking offsets already reached.
 */
internal class AdTimerRunnable(
    private val controller: AdController,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val ad = controller.currentAd ?: return
        val player = controller.player ?: return
        if (!player.isPlayingAd) return
        val positionMs = player.currentPosition
        if (kind == 0) {
            if (ad.durationMs > 0) {
                // Integer quarter reached. For example, at 7,500 ms of a 20,000 ms ad, 30,000 /
                // 20,000 = 1, so only firstQuartile fires. A zero duration is skipped to avoid
                // dividing by zero.
                val quarter = positionMs * 4 / ad.durationMs
                if (quarter >= 1) controller.fireEvent("firstQuartile", AdEvent.AdEventType.FIRST_QUARTILE, ad.tracking["firstQuartile"])
                if (quarter >= 2) controller.fireEvent("midpoint", AdEvent.AdEventType.MIDPOINT, ad.tracking["midpoint"])
                if (quarter >= 3) controller.fireEvent("thirdQuartile", AdEvent.AdEventType.THIRD_QUARTILE, ad.tracking["thirdQuartile"])
            }
        } else {
            // On each tick, every progress offset at or before the position is passed again, keyed
            // by its offset.
            ad.tracking["progress"]?.filter { it.offsetMs <= positionMs }?.forEach {
                controller.fireEvent("progress-${it.offsetMs}", AdEvent.AdEventType.AD_PROGRESS, listOf(it))
            }
        }
        controller.handler.postDelayed(this, 500L)
    }
}
