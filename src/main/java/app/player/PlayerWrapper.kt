package app.player

import android.content.Context
import androidx.compose.ui.layout.H_2
import androidx.media3.exoplayer.D_2
import app.account.profile.DeferredAction
import app.dispatch.EventLogger
import F1.l_2
import F1.t_2
import G1.c_2
import G1.g
import io.appmetrica.analytics.impl.Mn
import java.util.concurrent.CopyOnWriteArrayList
import l1.G_2
import l1.Y_2
import o1.a_2
import o1.e_2
import o1.x_2
import v3.PlayStateListener
import v3.PlayerEventListener

/**
 * Wraps a player instance and exposes position, buffering, play/pause, release and listener
 * registration over it.
 */
class PlayerWrapper(
    val context: Context,
    val player: D_2,
    val eventLogger: EventLogger,
    val trackSelector: t_2,
    val clock: DeferredAction
) : Player2 {

    val currentPlayer = player

    val trackParameters: l_2?
        get() {
            currentPlayer.E1()
            return (currentPlayer.i as t_2?)?.e()
        }

    /**
     * Reads the current window from the timeline; an empty timeline yields 0 instead of querying a
     * window that does not exist.
     */
    val currentPosition: Long
        get() {
            val timeline = currentPlayer.d1()
            val windowIndex = currentPlayer.Z0()
            val window = Y_2()
            return if (!timeline.p()) {
                timeline.n(windowIndex, window)
                x_2.X(window.l)
            } else {
                0
            }
        }
    /**
     * When l1() is true, the buffered position comes from the playback info only if its loading
     * period matches the playing period; otherwise g1() is used. When l1() is false, V0() is used.
     */
    val bufferedPosition: Long
        get() {
            currentPlayer.E1()
            return if (currentPlayer.l1()) {
                val current = currentPlayer.E0
                if (current.k.equals(current.b)) {
                    x_2.X(currentPlayer.E0.q)
                } else {
                    currentPlayer.g1()
                }
            } else {
                currentPlayer.V0()
            }

        }

    /**
     * Both branches call E1() before B1(); only the boolean passed to B1 differs.
     */
    fun setPlayWhenReady(playWhenReady: Boolean) {
        if (playWhenReady) {
            currentPlayer.E1()
            currentPlayer.B1(1, true)
        } else {
            currentPlayer.E1()
            currentPlayer.B1(1, false)
        }
    }

    /**
     * Teardown order matters: the internal playback thread is released before listeners, handlers,
     * analytics and the surface are cleared.
     */
    fun release() {
        val registeredModules = synchronized(G_2::class.java) { G_2.b }
        a_2.t(
            "ExoPlayerImpl",
            "Release " + Integer.toHexString(System.identityHashCode(currentPlayer)) + " [" + "AndroidXMedia3/1.8.0" + "] [" + x_2.a + "] [" + registeredModules + "]"
        )
        currentPlayer.E1()
        currentPlayer.B.u()
        currentPlayer.C.c(false)
        currentPlayer.D.c(false)
        val exoPlayerImplInternal = currentPlayer.l
        val released: Boolean
        // Skips the blocking release when already released or the playback thread is dead,
        // treating that case as released.
        if (!exoPlayerImplInternal.H && exoPlayerImplInternal.j.getThread().isAlive()) {
            // Set before posting message 7 so a second release call does not post it again.
            exoPlayerImplInternal.H = true
            val releasedCondition = e_2(exoPlayerImplInternal.p)
            exoPlayerImplInternal.h.a(7, releasedCondition).b()
            // Waits up to the configured timeout; false means the internal thread did not confirm
            // release in time.
            released = releasedCondition.c(exoPlayerImplInternal.u)
        } else {
            released = true
        }
        // A timed-out release is reported to listeners as an error event before the listener set
        // is cleared.
        if (!released) {
            currentPlayer.m.e(10, H_2(7))
        }
        currentPlayer.m.d()
        currentPlayer.j_2.a.removeCallbacksAndMessages(null as Any?)
        val bandwidthMeter = currentPlayer.u
        val analyticsCollector = currentPlayer.s
        // Iterating a CopyOnWriteArrayList works on a snapshot, so removing entries inside the
        // loop does not throw.
        val listenerHolders = (bandwidthMeter as g).c.b as CopyOnWriteArrayList<c_2>
        // Detach the analytics collector from the bandwidth meter
        for (listenerHolder in listenerHolders) {
            if (listenerHolder.b === analyticsCollector) {
                // Marks the holder released so events already queued for it are dropped.
                listenerHolder.c = true
                listenerHolders.remove(listenerHolder)
            }
        }
        // Clears the p flag on the playback info before moving it to state 1.
        if (currentPlayer.E0.p) {
            currentPlayer.E0 = currentPlayer.E0.a()
        }
        currentPlayer.E0 = D_2.m1(currentPlayer.E0, 1)
        currentPlayer.E0 = currentPlayer.E0.c(currentPlayer.E0.b)
        currentPlayer.E0.q = currentPlayer.E0.s
        currentPlayer.E0.r = 0L
        val analyticsCollector2 = currentPlayer.s
        val handlerWrapper = analyticsCollector2.h
        a_2.k(handlerWrapper)
        handlerWrapper.c(Mn(analyticsCollector2, 3))
        currentPlayer.s1()
        val surface = currentPlayer.o0
        if (surface != null) {
            surface.release()
            currentPlayer.o0 = null
        }
        // The Y0 field is reset only after the surface has been released.
        currentPlayer.y0 = n1.c_2.c
        eventLogger.release()
    }

    /**
     * One listener instance is registered with both the analytics collector and the player
     * listener set, so it receives events from both sources.
     */
    fun addListeners(
        playStateCallback: PlayStateListener,
        playerStateCallback: PlayerEventListener
    ) {
        val listener = PlayerListener(currentPlayer, trackSelector, playStateCallback, playerStateCallback)
        val analyticsCollector = currentPlayer.s
        analyticsCollector.f.a(listener)
        currentPlayer.m.a(listener)
    }
}
