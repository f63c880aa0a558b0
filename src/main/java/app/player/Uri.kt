/*
 * Holds one playback request: uri, ads and initialPosition must be given, while title, thumbnail,
 * subtitles and playWhenReady (true) have defaults.
 */
package app.player

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class Uri(
    val uri: String,
    val ads: String,
    val title: String = "",
    val thumbnailUrl: String = "",
    val subtitles: ImmutableList<Subtitle> = persistentListOf(),
    val initialPosition: Long,
    val playWhenReady: Boolean = true
)
