@file:JvmName("Types")

package text

import com.valrino.core.util.normalize

/** Java entry to String.normalize() for the tag mappers. */
fun normalizeText(text: String): String = text.normalize()
