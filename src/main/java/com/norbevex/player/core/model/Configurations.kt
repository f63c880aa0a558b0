/*
 * Models player settings as one sealed hierarchy, so a when over Configurations can cover every
 * case: a track entry, autoplay and repeat flags, and subtitle styling. Nested objects hold the
 * HLS stream label and the play-state strings.
 */
package com.norbevex.player.core.model

import itemlist.ItemList
import itemlists.ItemLists

sealed class Configurations {

    /**
     * One selectable entry in a track list. The caller supplies index and title, and isSelected
     * starts false.
     */
    data class Track<T : TrackItem<*>>(
        val item: T,
        val index: Int,
        val title: String,
        val isSelected: Boolean = false,
    ) : Configurations()

    data class AutoPlay(val isActive: Boolean) : Configurations()
    data class RepeatVideo(val isActive: Boolean) : Configurations()

    /**
     * Each current choice defaults to a member of its matching option list. All fields are vals,
     * so changing a style means making a copy.
     */
    data class Subtitle(
        val isActive: Boolean = true,
        val fontSize: SubtitleConfigurationItem.FontSize = medium,
        val shadowColor: SubtitleConfigurationItem.SubtitleColor = none,
        val foregroundColor: SubtitleConfigurationItem.SubtitleColor = white,
        val backgroundColor: SubtitleConfigurationItem.SubtitleColor = black,
        val fontSizes: ItemList<SubtitleConfigurationItem.FontSize> = ItemLists.itemListOf(
            small,
            medium,
            big
        ),
        val shadowColors: ItemList<SubtitleConfigurationItem.SubtitleColor> = ItemLists.itemListOf(
            none,
            white,
            black
        ),
        val foregroundColors: ItemList<SubtitleConfigurationItem.SubtitleColor> = ItemLists.itemListOf(
            white,
            black,
        ),
        val backgroundColors: ItemList<SubtitleConfigurationItem.SubtitleColor> = ItemLists.itemListOf(
            transparent,
            white,
            black
        )
    ) : Configurations()

    /**
     * size holds the integer value for each level, from 16 for SMALL to 20 for BIG.
     */
    enum class SubtitleFontSize(val size: Int) {
        SMALL(16), MEDIUM(18), BIG(20);
    }

    object Stream {
        const val HLS = "HLS"
    }

    object PlayState {
        const val PAUSE = "pause"
        const val PLAY = "play"
        const val LOADING = "loading"
    }
}
