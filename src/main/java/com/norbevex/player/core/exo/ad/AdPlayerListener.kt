package com.norbevex.player.core.exo.ad

import androidx.media3.exoplayer.D_2
import l1.F_2
import l1.I
import l1.K_2
import l1.N_2
import l1.O_2
import l1.P_2
import l1.Q_2
import l1.S_2
import l1.T_2
import l1.Z_2
import l1.f0
import l1.h0_2
import l1.l0_2
import runnable.PollRunnable

internal class AdPlayerListener(
    private val owner: VastAdsLoader
) : S_2 {
    private val pendingEvents = mutableSetOf<Any>()
    val intervalMs = 500L
    val pollRunnable = PollRunnable(owner, false, this, 8)

    override fun z(list: List<*>) {}
    override fun G(first: Int, second: Int) {
    }

    override fun D(audioAttributes: P_2) {}
    override fun u(volume: O_2) {}
    override fun h(playbackParameters: K_2) {}
    override fun K(flag: Boolean) {}
    override fun m(value: Int) {

    }

    override fun o(state: Int) {
        val player = owner.player ?: return
        // 3 is the ready state
        if (state == 3) {
            if (player.l1()) {
                val adGroupIndex = player.X0()
                val adIndex = player.Y0()
                // Starts the ad only when the index pair differs from the owner's, so repeated
                // ready states do not restart the same ad.
                if (owner.adGroupIndex != adGroupIndex || owner.adIndex != adIndex) {
                    owner.startAd(adGroupIndex, adIndex)
                }
            }
        }

        // Any state while the player is not in an ad stops the controller's runnables.
        if (!player.l1())
            owner.tracker.onPlaybackEvent(PlaybackEvent.UNKNOWN)
    }

    override fun y(flag: Boolean) {}

    override fun a(metadata: l0_2) {}

    override fun n(tracks: I) {}

    override fun f(player: D_2, events: Q_2) {
        val handler = owner.mainHandler
        // Keeps the poll runnable posted only while the player is ready to play.
        if (events.a.a.get(4)) {
            val state = player.i1()
            // Removes the runnable unless state is 3 and h1() is true.
            if (state != 3 || player.h1() != true) {
                handler.removeCallbacks(pollRunnable)
                return
            }

            handler.post(pollRunnable)
        }
    }

    override fun k(value: Int, flag: Boolean) {}
    override fun p(reason: Int, oldPosition: T_2, newPosition: T_2) {
        // Field h is the ad group index and field i is the ad index within that group.
        val newAdGroupIndex = newPosition.h
        val newAdIndex = newPosition.i
        val oldIndex = oldPosition.h
        // -1 marks a position outside any ad group
        val oldInAd = oldIndex != -1
        val newInAd = newAdGroupIndex != -1
        when {
            !oldInAd && newInAd -> owner.startAd(newAdGroupIndex, newAdIndex)
            oldInAd && !newInAd -> owner.onAdCompleted()
            // Within the same group, only a change of ad index finishes the old ad and starts the
            // new one.
            oldInAd && newInAd -> {
                if (oldPosition.i != newAdIndex) {
                    owner.onAdCompleted()
                    owner.startAd(newAdGroupIndex, newAdIndex)
                }
            }
        }

        // Reason 0 removes the ad view whatever the ad transition was.
        if (reason == 0) {
            owner.removeAdView()
        }
    }

    override fun H(value: N_2) {}
    override fun g(flag: Boolean) {}
    override fun l(value: Float) {}
    override fun x() {}
    override fun w(value: Z_2, reason: Int) {}
    override fun c(value: f0) {}
    override fun F(value: h0_2) {}
    override fun E(value: N_2) {}
    override fun C(value: F_2, reason: Int) {}
    override fun A(value: Int, flag: Boolean) {}
    override fun b(value: Int) {}
    override fun v(value: Int) {}
    override fun q(flag: Boolean) {}
    override fun i(value: n1.c_2) {}
}
