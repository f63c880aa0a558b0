/*
 * Holds the immutable state of the Aparat player screen: load state, playback flags, ads and chat
 * settings, tab info, stat link and the selectable resolutions, languages and playback speeds. Two
 * values are derived from constructor properties when an instance is built, so a copy() with a new
 * tabInfo or chatConfig recomputes them.
 */
package com.valrino.feature.player.state

import com.valrino.core.model.IspAlert
import com.valrino.core.model.Language
import com.valrino.core.model.TabInfo
import com.valrino.core.model.chat.ChatConfig
import lists.ItemList
import load.LoadState
import player.PlayerUiState
import com.norbevex.player.core.model.TrackItem
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * UI state of the Aparat player screen.
 */
data class AparatPlayerUiState(
    val title: String,
    val language: Language,
    val loadState: LoadState,
    val isAparatVideo: Boolean,
    val ready: Boolean = false,
    val playing: Boolean = false,
    val buffering: Boolean = true,
    val ispAlert: IspAlert?,
    val isDvrEnabled: Boolean,
    val adsComplete: Boolean = false,
    val tabInfo: TabInfo = TabInfo(),
    val chatConfig: ChatConfig? = null,
    val statLink: String,
    val useInternalAdsLoader: Boolean = false,
    val playerUiState: PlayerUiState,
    val resolutions: ItemList<TrackItem.Resolution> = persistentListOf(),
    val otherLanguages: ItemList<Language>,
    val playbackSpeedList: ItemList<Any>
) {
    /**
     * Adds the three sections in the order COMPOSITION, STATISTICS, INCIDENT only when
     * tabInfo.lineup is exactly true; false or null gives an empty list.
     */
    val matchSections: ItemList<MatchSection> = buildList {
        if (tabInfo.lineup == true) {
            add(MatchSection.COMPOSITION)
            add(MatchSection.STATISTICS)
            add(MatchSection.INCIDENT)
        }
    }.toImmutableList()

    /**
     * Gives false when chatConfig, its status or active is null.
     */
    val isChatEnabled = chatConfig?.status?.active ?: false
}
