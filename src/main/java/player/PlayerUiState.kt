/*
 * Immutable player state; defaults give empty links, every flag false except isMobile, position
 * zero and an empty subtitle list.
 */
package player

import kotlinx.collections.immutable.persistentListOf
import lists.ItemList

data class PlayerUiState(
    val adsLink: String = "",
    val mediaLink: String = "",
    val isEnd: Boolean = false,
    val isLive: Boolean = false,
    val isVod: Boolean = false,
    val isMobile: Boolean = true,
    val initialPosition: Long = 0,
    val subtitles: ItemList<Any> = persistentListOf(),
)
