package app.sync

import kotlinx.coroutines.sync.SemaphoreSegment

/** Creates the segment that follows [prev], starting with no pointers. */
object SemaphoreSegmentFactory : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    /**
     * Passes prev on so the new segment links back to it.
     */
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)
}
