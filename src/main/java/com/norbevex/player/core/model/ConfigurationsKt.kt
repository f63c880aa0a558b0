/*
 * Defines the shared subtitle font-size and color options that Configurations.Subtitle uses as
 * defaults and list entries. Each pairs a string resource label with a SubtitleFontSize value or
 * an android.graphics.Color int.
 */
@file:JvmName("ConfigurationsKt")

package com.norbevex.player.core.model

import android.graphics.Color
import com.norbevex.player.core.R

internal val small = SubtitleConfigurationItem.FontSize(
    R.string.subtitle_font_size_small,
    Configurations.SubtitleFontSize.SMALL
)
internal val medium = SubtitleConfigurationItem.FontSize(
    R.string.subtitle_font_size_medium,
    Configurations.SubtitleFontSize.MEDIUM
)
internal val big = SubtitleConfigurationItem.FontSize(
    R.string.subtitle_font_size_big,
    Configurations.SubtitleFontSize.BIG
)

/**
 * none and transparent both use Color.TRANSPARENT but carry different labels. Only none appears in
 * the shadow list, and only transparent in the background list.
 */
internal val none = SubtitleConfigurationItem.SubtitleColor(
    R.string.subtitle_shadow_color_none,
    Color.TRANSPARENT
)
internal val white = SubtitleConfigurationItem.SubtitleColor(
    R.string.subtitle_shadow_color_white,
    Color.WHITE
)
internal val black = SubtitleConfigurationItem.SubtitleColor(
    R.string.subtitle_shadow_color_black,
    Color.BLACK
)
internal val transparent = SubtitleConfigurationItem.SubtitleColor(
    R.string.subtitle_background_color_transparent,
    Color.TRANSPARENT
)
