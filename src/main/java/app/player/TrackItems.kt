/*
 * Builds track-selection parameters for track menu items. Both methods copy the given parameters,
 * which must not be null or the !! throws, and clear the overrides for one track type.
 * createTrackItem then pins one track index, while the auto item leaves type 2 free.
 */
package app.player

import android.content.Context
import com.norbevex.player.core.model.TrackItem
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

object TrackItems {

    fun createAutoResolutionTrack(context: Context, parameters: DefaultTrackSelector.Parameters?): TrackItem.Resolution {
        val title = context.getString(2131886484)
        val subtitle = context.getString(2131886485)
        val p = parameters!!.buildUpon()
        p.clearOverridesOfType(2)
        // The auto item has no track group, index -1, the true flag and height Int.MAX_VALUE.
        return TrackItem.Resolution(title, subtitle, p.build(), 2, null, -1, true, Int.MAX_VALUE, "")
    }

    fun createTrackItem(
        parameters: DefaultTrackSelector.Parameters?,
        trackRendererType: Int,
        trackGroup: TrackGroup?,
        indices: Int
    ): TrackSelectionParameters {
        val builder = parameters!!.buildUpon()
        // Clearing first means picking a track replaces any earlier pick of that type, leaving a
        // single override.
        builder.clearOverridesOfType(trackRendererType)
        builder.addOverride(TrackSelectionOverride(trackGroup!!, listOf(indices)))
        return builder.build()
    }
}
