/*
 * Wraps a Locale so equality, hashing and toString all use its language tag, keeping equals and
 * hashCode consistent.
 */
package app.locale

import java.util.Locale

class LocaleWrapper(val locale: Locale) {
    override fun equals(other: Any?): Boolean {
         // only compare with the same type
            if (other == null) return false
        if (other !is LocaleWrapper) return false

        if (this === other) return true
        // Two locales whose tags both render as en-US compare equal even if they are distinct
        // objects.
        return locale.toLanguageTag() == (other as LocaleWrapper).locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
