package runnable

import com.norbevex.player.core.exo.ad.AdGroupLoader
import com.norbevex.player.core.exo.ad.AdPlayerListener
import com.norbevex.player.core.exo.ad.VastAdsLoader
import kotlinx.coroutines.launch

/**
 * Polls the content while it plays and resolves the wrapper ads of the next ad break ahead of
 * it, once per break.
 */
internal class PollRunnable(
    private val loader: VastAdsLoader,
    private val listener: AdPlayerListener,
) : Runnable {
    private val loadedGroups = mutableSetOf<Int>()

    override fun run() {
        // Without a player the run ends without reposting, so polling stops.
        val player = loader.player ?: return
        val state = loader.adPlaybackState
        if (!player.isPlayingAd && state != null) {
            // The content position is in milliseconds and the state in microseconds, so 1500 ms
            // becomes 1 500 000 µs.
            val groupIndex = state.getAdGroupIndexAfterPositionUs(player.contentPosition * 1000, androidx.media3.common.C.TIME_UNSET)
            val adBreak = loader.adBreaks.getOrNull(groupIndex)
            // add returns false for a group already loaded, so each break launches its load only
            // once.
            if (adBreak != null && loadedGroups.add(groupIndex)) {
                loader.scope?.launch { AdGroupLoader(adBreak.ads, loader, groupIndex).load() }
            }
        }
        loader.mainHandler.postDelayed(this, listener.intervalMs)
    }
}
