/*
 * Wraps a BackStackEntry, reading its destination, arguments, id, saved state and host lifecycle
 * state at construction, and builds a saved-state controller and lifecycle registry from the same
 * entry. Callers change hostLifecycleState or maxLifecycleState and then call updateLifecycle,
 * which restores state on its first run and pushes the capped state into the registry.
 */
package navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Z_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.z_2
import androidx.work.impl.t_2
import callbacks.AttachCallback
import com.google.android.gms.internal.atv_ads_framework.r0_2
import lazyinit.LazyInitializer
import navcore.BackStackEntry
import navcore.Destination
import navcore.ViewModelStoreProvider
import savedstate.StateRegistry

public class NavBackStackEntry(entry: BackStackEntry) {
    public val entry: BackStackEntry = entry
    public var savedStateRestored: Boolean = false

    public val destination: Destination = entry.destination

    public val arguments: Bundle? = entry.arguments

    public var hostLifecycleState: Lifecycle.State = entry.hostLifecycleState

    public val viewModelStoreProvider: ViewModelStoreProvider? = entry.viewModelStoreProvider

    public val id: String = entry.id

    public val savedState: Bundle? = entry.savedState

    public val savedStateRegistryController: r0_2 = r0_2(StateRegistry(entry, AttachCallback(entry, 8)))

    public val lifecycleRegistry: z_2 = z_2(entry, true)

    /**
     * Starts at INITIALIZED, so the registry stays capped there until a caller raises this value.
     */
    public var maxLifecycleState: Lifecycle.State = Lifecycle.State.INITIALIZED

    public val defaultFactory: c0_2 = t_2.A(LazyInitializer(6)).value as c0_2

    public val savedStateHandleLazy = t_2.A(LazyInitializer(7))

    public fun copyArguments(): Bundle? {
        // Returns null when there are no arguments; otherwise it returns a new Bundle, so adding
        // or removing its keys leaves arguments unchanged.
        val entryArguments = arguments ?: return null
        return bundleOf().apply { putAll(entryArguments) }
    }

    /**
     * Attaches and restores the saved state once, then moves the lifecycle to the
     * lower of the host state and the maximum state.
     */
    public fun updateLifecycle() {
        if (!savedStateRestored) {
            (savedStateRegistryController.a_3 as StateRegistry).attach()
            savedStateRestored = true

            if (viewModelStoreProvider != null) {
                Z_2.c(entry)
            }

            savedStateRegistryController.B(savedState)
        }

        // Example: host RESUMED with max STARTED gives STARTED; host CREATED with max RESUMED
        // gives CREATED; equal states give that same state.
        if (hostLifecycleState.ordinal < maxLifecycleState.ordinal) {
            lifecycleRegistry.h(hostLifecycleState)
        } else {
            lifecycleRegistry.h(maxLifecycleState)
        }
    }

    public override fun toString(): String =
        "${BackStackEntry::class.simpleName}($id) destination=$destination"
}
