package theme

/** The theme's composition locals under the names compiled callers read them by. */
object ThemeLocals {
    /**
     * These are the same CompositionLocal objects. A value provided through LocalAppColors is read
     * through LocalColors, and the same holds for typography.
     */
    val LocalColors = LocalAppColors
    val LocalTypography = LocalAppTypography
}
