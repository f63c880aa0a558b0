/*
 * Keeps a value across recomposition and state restoration. On first composition it restores the
 * value from the saveable registry under a key, or calls init, and stores the result in a
 * SaveableHolder. Later compositions reuse that value while inputs match, and a SideEffect pushes
 * the current saver, registry, key, value and inputs into the holder.
 */
package app.saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * This identity saver means only values the registry itself can store survive.
 */
val DefaultSaver: Saver<Any?, Any> = Saver(save = { it }, restore = { it })

fun notSaveableMessage(value: Any?) =
    "$value cannot be saved using the current SaveableStateRegistry. The default " +
        "implementation only supports types which can be stored inside the Bundle. Please consider " +
        "implementing a custom Saver for this class and pass it to rememberSaveable()."

fun <Original, Saveable> canBeSavedSaver(
    save: SaverScope.(Original) -> Saveable,
    restore: (Saveable) -> Original?
): Saver<Original, Any> {
    // restore is cast so it accepts the untyped value the registry hands back.
    @Suppress("UNCHECKED_CAST")
    return Saver(
        save = { save(it) },
        restore = restore as (Any) -> Original?
    )
}

@Composable
fun <T : Any> rememberSaveable(
    vararg inputs: Any?,
    saver: Saver<T, out Any>,
    init: () -> T
): T = rememberSaveable(*inputs, saver = saver, key = null, init = init)

@Suppress("UNCHECKED_CAST")
@Composable
fun <T : Any> rememberSaveable(
    vararg inputs: Any?,
    saver: Saver<T, out Any> = DefaultSaver as Saver<T, Any>,
    key: String? = null,
    init: () -> T
): T {
    // A hash of 100 becomes the key "2s" in base 36.
    val compositeKey = currentCompositeKeyHashCode
    // Without an explicit key, the composite key hash in base 36 is used.
    val finalKey = if (!key.isNullOrEmpty()) key else compositeKey.toString(36)
    saver as Saver<T, Any>
    val registry = LocalSaveableStateRegistry.current
    val holder = remember {
        // Restoration is consumed once, inside remember; a null result falls back to init.
        val restored = registry?.consumeRestored(finalKey)?.let { saver.restore(it) }
        val finalValue = restored ?: init()
        SaveableHolder(saver, registry, finalKey, finalValue, inputs)
    }
    // Inputs are compared element by element, and any change reruns init instead of using the held
    // value.
    val value = (if (inputs.contentEquals(holder.inputs)) holder.value else null) ?: init()
    val update = remember(holder, saver, registry, finalKey, value, inputs) {
        SaveableAction(holder, saver, registry, finalKey, value, inputs, 0)
    }
    // This runs after each successful composition, so the holder is updated only once composition
    // commits.
    SideEffect(update)
    return value
}

@Suppress("UNCHECKED_CAST")
@Composable
fun <T : Any> rememberSaveable(
    vararg inputs: Any?,
    init: () -> T
): T = rememberSaveable(*inputs, saver = DefaultSaver as Saver<T, Any>, key = null, init = init)

@Composable
fun rememberStateHolder(): SaveableStateHolderImpl =
    rememberSaveable(saver = SaveableStateHolderImpl.Saver) { SaveableStateHolderImpl() }.apply {
        // The parent registry is reassigned on every composition so the holder follows the current
        // one.
        parentSaveableStateRegistry = LocalSaveableStateRegistry.current
    }
