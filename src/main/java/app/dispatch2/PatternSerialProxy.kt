/*
 * Holds a regex's source and flags in serializable form; deserialization yields the Regex that
 * readResolve compiles from them.
 */
package app.dispatch2

import java.io.Serializable
import java.util.regex.Pattern

class PatternSerialProxy(
    private val pattern: String,
    private val flags: Int
) : Serializable {

    // Rebuilds the compiled pattern after deserialization.
    private fun readResolve(): Any = Pattern.compile(pattern, flags).toRegex()

    companion object {
        private const val serialVersionUID = 0L
    }
}
