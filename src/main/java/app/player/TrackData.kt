package app.player

/**
 * Tracks on offer, grouped as video resolutions, audio tracks and subtitles.
 */
data class TrackData(
    val resolutions: List<Resolution>,
    val audios: List<Audio>,
    val subtitles: List<Subtitle>
)
