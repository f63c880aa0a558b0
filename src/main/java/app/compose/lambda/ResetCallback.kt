package app.compose.lambda

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.valrino.core.model.Event

/** Initial value of the app graph's saved state: kind 1 holds the config's event, none at first. */
class ResetCallback(val kind: Int) : () -> MutableState<Event?> {
    /**
     * Each call returns a new state holding null; kind is not read here.
     */
    override fun invoke(): MutableState<Event?> = mutableStateOf(null)
}
