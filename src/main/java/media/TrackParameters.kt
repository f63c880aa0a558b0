package media

import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters

/** The player's track selection parameters (media3's TrackSelectionParameters). */
typealias TrackParameters = TrackSelectionParameters

/** The tracks chosen by hand; empty while quality is automatic. */
val TrackParameters.preferredTracks: List<TrackSelectionOverride> get() = overrides.values.toList()
