/*
 * Tells whether a char sequence is null, empty or made only of whitespace characters.
 */
package app.dispatch2;

import kotlin.text.StringsKt;

/** Stands for kotlin.text's CharSequence?.isNullOrBlank(). */
public final class StringUtilsKt {
    private StringUtilsKt() {
    }

    public static boolean isBlank(CharSequence value) {
        return value == null || StringsKt.isBlank(value);
    }
}
