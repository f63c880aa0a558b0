package androidx.compose.foundation.text.contextmenu.modifier

import kotlinx.coroutines.CoroutineScope

/** Runs the node's optional callback, then shows the context menu for [dataProvider] through [provider]. */
class e_2(
    private val node: f_2, private val provider: androidx.compose.foundation.text.contextmenu.provider.g,private val dataProvider: d_2
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The callback, when set, runs before the menu is shown; a null callback is skipped.
        node.q?.invoke()
            provider.a(dataProvider)
    }
}
