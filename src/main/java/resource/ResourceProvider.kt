package resource

import android.content.Context

/**
 * Reads the app's string resources outside Compose.
 */
class ResourceProvider(val context: Context) {
    fun getString(id: Int): String = context.getString(id)

    /**
     * The format arguments fill the string's placeholders as String.format does.
     */
    fun stringResource(id: Int, vararg args: Any?): String = context.getString(id, *args)
}
