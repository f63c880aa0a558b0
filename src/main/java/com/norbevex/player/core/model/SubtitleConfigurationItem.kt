/*
 * Sealed set of subtitle settings, each an Int title plus a value.
 */
package com.norbevex.player.core.model

sealed class SubtitleConfigurationItem(open val title: Int) {

    /**
     * Overriding title keeps it in data-class equality and copy.
     */
    data class FontSize(override val title: Int, val value: Configurations.SubtitleFontSize) : SubtitleConfigurationItem(title = title)
    data class SubtitleColor(override val title: Int, val value: Int) : SubtitleConfigurationItem(title = title)
}
