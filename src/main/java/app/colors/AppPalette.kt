package app.colors

import palette.InactiveColor

/** Fixed colours drawn outside composition (progress bars). */
object AppPalette {
    /**
     * This is a plain value, not a composition local, so it can be read outside composition.
     */
    val Inactive = InactiveColor
}
