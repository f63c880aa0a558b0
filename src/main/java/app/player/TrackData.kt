/*
 * Bundles the resolution, audio and subtitle track items into three lists, with the value equality
 * of a data class.
 */
package app.player

import com.norbevex.player.core.model.TrackItem.Audio
import com.norbevex.player.core.model.TrackItem.Resolution
import com.norbevex.player.core.model.TrackItem.Subtitle

data class TrackData(
    val resolutions: List<Resolution>,
    val audios: List<Audio>,
    val subtitles: List<Subtitle>
)
