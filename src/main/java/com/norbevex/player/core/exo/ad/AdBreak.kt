package com.norbevex.player.core.exo.ad

/** One VAST/VMAP ad break: its content offset in milliseconds (-1 for the end) and its ads. */
data class AdBreak(
    val offsetMs: Long,
    val ads: MutableList<VastAd>,
)

/** Orders ad breaks by offset, with the end-of-content break (-1) last. */
class AdBreakComparator : Comparator<AdBreak> {
    /**
     * -1 sorts after every other offset. Two -1 breaks compare equal, as do any equal offsets.
     */
    override fun compare(a: AdBreak, b: AdBreak): Int = when {
        a.offsetMs == b.offsetMs -> 0
        a.offsetMs == -1L -> 1
        b.offsetMs == -1L -> -1
        else -> a.offsetMs.compareTo(b.offsetMs)
    }
}
