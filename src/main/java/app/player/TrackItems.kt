package app.player

import android.content.Context
import com.norbevex.player.core.model.TrackItem
import F1.k_2
import F1.l_2
import l1.b0_2
import l1.c0_2
import l1.f0

/**
 * Builds selection parameters for individual tracks and the automatic quality entry.
 */
object TrackItems {

    /**
     * Auto entry has no track group, index -1 and height Int.MAX_VALUE, marking it as automatic.
     */
    fun createAutoResolutionTrack(context: Context, parameters: l_2?): TrackItem.Resolution {
        val title = context.getString(2131886484)
        val subtitle = context.getString(2131886485)
        val p = k_2(parameters)
        p.c(2)
        return TrackItem.Resolution(title, subtitle, p.b(), 2, null, -1, true, Int.MAX_VALUE, "")
    }

    fun createTrackItem(
        parameters: l_2?,
        trackRendererType: Int,
        trackGroup: b0_2?,
        indices: Int
    ): f0 {
        val builder = k_2(parameters)
        builder.c(trackRendererType)
        // Overrides selection to exactly one track index within the given group.
        builder.a(c0_2(trackGroup, a.a_2.J(indices)))
        return builder.b()
    }
}
