/*
 * Wraps one of several small deferred actions in a Thunk, with mode choosing how target is cast
 * and what flag means. Mode 0 passes the negated flag to a callback. Mode 1 writes flag into a
 * back callback's enabled state and then fires its change listener. Mode 2 emits a signal on a
 * flow, and only when flag is true. Mode 3 builds a report of a timed-out connection pool. Any
 * other mode reads a player's state. Modes 0, 1 and 2 return NoValue.instance, and the last mode
 * returns a Boolean.
 */
package app.action2

import android.database.SQLException
import androidx.activity.compose.e_2
import androidx.room.coroutines.g
import backpress.BackCallback
import com.onesignal.O0_2
import core.NoValue
import functions.Thunk
import functions.UnaryCallback
import kotlinx.coroutines.flow.g0_2
import kotlinx.coroutines.flow.o0_2
import app.player.PlayerWrapper

class SwitchAction : Thunk<Any> {
    @JvmField val mode: Int
    @JvmField val target: Any
    @JvmField val flag: Boolean

    /**
     * Fixes mode to 2, so invoke() always casts target back to this same text-input type.
     */
    constructor(flag: Boolean, target: androidx.compose.foundation.text.input.internal.e_2) {
        this.mode = 2
        this.target = target
        this.flag = flag
    }

    constructor(mode: Int, target: Any, flag: Boolean) {
        this.mode = mode
        this.target = target
        this.flag = flag
    }

    override fun invoke(): Any {
        when (mode) {
            // The flag is inverted before the call, so a stored true reaches the callback as
            // false. Control then falls through to the final NoValue return.
            0 -> (target as UnaryCallback).invoke(!flag)
            1 -> {
                val callback: BackCallback = target as e_2
                // The enabled value is assigned before the listener runs, so the listener already
                // sees the new state.
                callback.enabled = flag
                val listener = callback.onEnabledChanged
                if (listener != null) {
                    (listener as Thunk<*>).invoke()
                }
                return NoValue.instance
            }
            2 -> {
                val textFieldObserverState = target as androidx.compose.foundation.text.input.internal.e_2
                // When flag is false nothing is emitted. When the flow is null nothing is emitted
                // either.
                if (flag) {
                    val flow: g0_2? = textFieldObserverState.i()
                    if (flow != null) {
                        (flow as o0_2).e(NoValue.instance)
                    }
                }
                return NoValue.instance
            }
            3 -> {
                val pool = target as g
                // Here flag picks the wording: true names a reader connection and false names a
                // writer connection.
                val kind = if (flag) "reader" else "writer"
                val builder = StringBuilder()
                builder.append("Timed out attempting to acquire a " + kind + " connection.")
                builder.append("\n\nWriter pool:\n")
                // The writer pool section is appended before the reader pool section, and each
                // pool writes its own part into the shared builder.
                pool.b.d(builder)
                builder.append("Reader pool:")
                builder.append('\n')
                pool.a.d(builder)
                val message = builder.toString()
                try {
                    O0_2.F(5, message)
                    throw NullPointerException()
                } catch (e: SQLException) {
                    e.printStackTrace()
                }
            }
            else -> {
                val status = (target as PlayerWrapper).state
                // The result is true only when the state is ready, the state is active and flag is
                // set, so a false flag always gives false.
                return status.isReady() && status.isActive() && flag
            }
        }
        return NoValue.instance
    }
}
