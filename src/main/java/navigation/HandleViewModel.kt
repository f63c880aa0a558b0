/*
 * ViewModel that only exposes the SavedStateHandle it receives at construction.
 */
package navigation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

public class HandleViewModel(handle: SavedStateHandle): ViewModel() {
    public val handle: SavedStateHandle = handle
}
