/*
 * Routes one of many small callbacks by kind, casting owner and captured to what that branch needs
 * and p1 to its argument. Most kinds read element p1 of a captured list and hand it, sometimes
 * with the index, to owner. Others react to key events, drop a waiter under a lock, hand out a new
 * snapshot id, cancel an HTTP call or forward a Language choice. The same object also serves as an
 * HTTP response callback that resumes captured with the response or the IOException.
 */
package app.ui.lambda

import keyutil.KeyEventUtils

import android.view.InputDevice

import androidx.compose.foundation.text.T_2
import androidx.compose.foundation.text.b0_2
import androidx.compose.foundation.text.f0
import androidx.compose.foundation.text.selection.k0_2
import androidx.compose.material3.G3
import androidx.compose.runtime.d0_2
import androidx.compose.ui.platform.Y0_2

import app.net.HttpCall
import app.util.HttpResponse
import app.util.ResponseCallback

import com.valrino.core.model.Language
import com.valrino.feature.shared.ui.mobile.SharedItemContent

import java.io.IOException

import functions.Consumer
import functions.Action
import layoutkit.IndexedItemLambda
import lists.ItemList
import rendering.IndexedRenderer
import app.category.SelectorFunction
import app.keyevent.KeyEventHolder
import sync.WaiterRegistry

/**
 * kind selects the branch in invoke, and owner and captured must have the types that branch casts
 * them to, otherwise the call fails with ClassCastException.
 */
class CallbackAdapter(
    val kind: Int,
    val owner: Any?,
    val captured: Any?,
) : Consumer<Any?>, ResponseCallback {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // p1 is the item index, and owner receives both the index and the element at that
                // position in captured; an index outside the list throws
                // IndexOutOfBoundsException.
                val index = (p1 as Number).toInt()
                return (owner as VideoLabelLambda).invoke(index, (captured as List<*>).get(index))
            }

            1 -> {
                val index = (p1 as Number).toInt()
                return (owner as IndexedItemLambda).invoke(index, (captured as List<*>).get(index))
            }

            2 -> {
                val nativeKeyEvent = (p1 as KeyEventHolder).nativeKeyEvent
                val selectableInSelectionContainer = owner as f0
                val selectionManager = captured as k0_2
                val selectableInSelectionContainer2 = T_2.Selection
                // The event is consumed only when a() on owner equals T_2.Selection, the key code
                // is 4 and eventType reports 1; then g(null) is called on captured and true
                // returned, while every other case returns false.
                if (selectableInSelectionContainer.a() == selectableInSelectionContainer2 && nativeKeyEvent.keyCode == 4) {
                    if (KeyEventUtils.eventType(nativeKeyEvent) == 1) {
                        selectionManager.g(null)
                        return true
                    }
                }
                return false
            }

            3 -> {
                val nativeKeyEvent2 = (p1 as KeyEventHolder).nativeKeyEvent
                val focusManager = owner as androidx.compose.ui.focus.i_2
                val selectableInSelectionContainer3 = captured as f0
                val device = nativeKeyEvent2.getDevice()
                // Only events from a non-virtual device that supports SOURCE_DPAD, with eventType
                // 2 and a source other than 257, are handled here; anything else returns false so
                // the event passes on.
                if (device != null && device.supportsSource(InputDevice.SOURCE_DPAD) && !device.isVirtual && KeyEventUtils.eventType(
                        nativeKeyEvent2
                    ) == 2 && nativeKeyEvent2.source != 257
                ) {
                    // Key codes 19 to 22 map to f with 5, 6, 3 and 4 respectively, and the result
                    // of f becomes the handled flag.
                    if (b0_2.l(19, nativeKeyEvent2)) {
                        return (focusManager as androidx.compose.ui.focus.m_2).f(5)
                    } else if (b0_2.l(20, nativeKeyEvent2)) {
                        return (focusManager as androidx.compose.ui.focus.m_2).f(6)
                    } else if (b0_2.l(21, nativeKeyEvent2)) {
                        return (focusManager as androidx.compose.ui.focus.m_2).f(3)
                    } else if (b0_2.l(22, nativeKeyEvent2)) {
                        return (focusManager as androidx.compose.ui.focus.m_2).f(4)
                    } else {
                        // Key code 23 is consumed even when c is null, in which case b() is simply
                        // not called.
                        if (b0_2.l(23, nativeKeyEvent2)) {
                            val softwareKeyboard = selectableInSelectionContainer3.c
                            if (softwareKeyboard != null) {
                                (softwareKeyboard as Y0_2).b()
                            }
                            return true
                        }
                        return false
                    }
                }
                return false
            }

            4 -> {
                val nativeKeyEvent3 = (p1 as KeyEventHolder).nativeKeyEvent
                // Clears the captured Boolean state when b() on owner is false; the event itself
                // is never consumed.
                if (!(owner as G3).b()) {
                    (captured as d0_2<Boolean>).value = false
                }
                return false
            }

            5 -> {
                val registry = owner as WaiterRegistry
                val job = captured as kotlinx.coroutines.h_2<*>
                // ArrayList has no synchronization of its own, so the removal is done while
                // holding registry.lock.
                synchronized(registry.lock) {
                    (registry.waiters as ArrayList<Any?>).remove(job)
                }
            }

            6 -> {
                // Takes the next snapshot id under the global lock
                val id: Long
                synchronized(
                    androidx.compose.runtime.snapshots.o_2.c
                ) {
                    // Reading and incrementing the counter inside one synchronized block keeps
                    // callers that lock the same object from receiving the same id.
                    id = androidx.compose.runtime.snapshots.o_2.e
                    androidx.compose.runtime.snapshots.o_2.e = 1 + id
                }
                return androidx.compose.runtime.snapshots.b_2(
                    id,
                    p1 as androidx.compose.runtime.snapshots.l_2,
                    owner as Consumer<Any?>,
                    captured as Consumer<Any?>
                )
            }

            7 -> {
                // Any Throwable from cancel is swallowed, so this branch always falls through to
                // return Unit.
                try {
                    (owner as HttpCall).cancel()
                } catch (_: Throwable) {
                }
            }

            8 -> {
                // Kinds 8 to 11 and 13 share one shape: element p1 of captured is passed to owner,
                // and the result from owner is returned.
                return (owner as androidx.compose.runtime.snapshots.n_2).invoke((captured as List<*>).get((p1 as Number).toInt()))
            }

            9 -> {
                return (owner as androidx.compose.runtime.snapshots.n_2).invoke((captured as List<*>).get((p1 as Number).toInt()))
            }

            10 -> {
                return (owner as androidx.compose.runtime.snapshots.n_2).invoke((captured as List<*>).get((p1 as Number).toInt()))
            }

            11 -> {
                return (owner as androidx.compose.runtime.snapshots.n_2).invoke((captured as List<*>).get((p1 as Number).toInt()))
            }

            12 -> {
                (owner as Consumer<Language>).invoke(p1 as Language)
                (captured as Action).invoke()
            }

            13 -> {
                return (owner as androidx.compose.runtime.snapshots.n_2).invoke((captured as List<*>).get((p1 as Number).toInt()))
            }

            14 -> {
                // Kind 17 repeats this lookup through ItemList rather than List.
                return (owner as SharedItemContent).invoke((captured as ItemList<*>).get((p1 as Number).toInt()))
            }

            15 -> {
                (owner as kotlin.reflect.jvm.internal.impl.resolve.m_2).d(
                    captured as kotlin.reflect.jvm.internal.impl.descriptors.c_2,
                    p1 as kotlin.reflect.jvm.internal.impl.descriptors.c_2
                )
            }

            16 -> {
                return (owner as SelectorFunction).invoke((captured as List<*>).get((p1 as Number).toInt()))
            }

            17 -> {
                return (owner as SharedItemContent).invoke((captured as ItemList<*>).get((p1 as Number).toInt()))
            }

            else -> {
                // Fallback for every unlisted kind: p1 is both the index passed to owner and the
                // position read from captured.
                return (owner as IndexedRenderer).invoke(
                    (p1 as Number).toInt(),
                    (captured as List<*>).get(p1.toInt())
                )
            }
        }
        // Reached only by kinds 5, 7, 12 and 15, which produce no value of their own.
        return Unit
    }

    override fun onFailure(call: HttpCall, e: IOException) {
        // A canceled call's failure is dropped, so captured is not resumed from this path;
        // otherwise captured resumes with the IOException as a failure.
        if (!call.canceled) {
            (captured as kotlinx.coroutines.h_2<Any?>).resumeWith(Result.failure(e))
        }
    }

    /**
     * Resumes captured with the response on success without checking canceled.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        (captured as kotlinx.coroutines.h_2<Any?>).resumeWith(Result.success(response))
    }
}
