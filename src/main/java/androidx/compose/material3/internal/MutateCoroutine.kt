/*
 * Runs block under b's mutex while recording a priority entry in the atomic slot a, so a new
 * caller with equal or higher priority cancels the job of the current holder and takes over, while
 * a lower-priority caller fails with CancellationException.
 */
package androidx.compose.material3.internal

import androidx.compose.foundation.z0_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

internal suspend fun S_2.mutate(priority: z0_2, block: suspend () -> Any?): Any? = coroutineScope {
    val contextJob = coroutineContext[Job]
    val mutatorEntry = P_2(priority, contextJob!!)
    while (true) {
        val mutator = a.get()
        if (mutator == null || priority.compareTo(mutator.a) >= 0) {
            // Retry the swap while the current entry is unchanged; otherwise read it again.
            do {
                if (a.compareAndSet(mutator, mutatorEntry)) {
                    if (mutator != null) {
                        // Cancelling the displaced job does not wait for it; this block then waits
                        // on the lock until the displaced block leaves it.
                        mutator.b.cancel()
                    }
                    return@coroutineScope this@mutate.b.withLock {
                        try {
                            return@withLock block()
                        } finally {
                            // Clears the slot only while it still holds this entry; if a newer
                            // caller has already replaced it, the loop ends without touching the
                            // newer entry.
                            while (!a.compareAndSet(mutatorEntry, null) && a.get() == mutatorEntry) {
                            }
                        }
                    }
                }
            } while (a.get() == mutator)
        } else {
            throw CancellationException("Current mutation had a higher priority")
        }
    }
}
