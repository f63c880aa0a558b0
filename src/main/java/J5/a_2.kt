package J5

import androidx.compose.ui.focus.FocusRequester

/** Stands for FocusRequester.requestFocus(), whose no-argument JVM method Java can't call. */
object a_2 {
    /**
     * JvmStatic lets Java call F directly, without going through the object's INSTANCE.
     */
    @JvmStatic
    fun F(focusRequester: FocusRequester) = focusRequester.requestFocus()
}
