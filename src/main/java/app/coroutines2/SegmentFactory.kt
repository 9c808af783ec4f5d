/*
 * Makes the same construction as SegmentCreator: a SemaphoreSegment from id and prev, with 0 as
 * the third argument.
 */
package app.coroutines2

object SegmentFactory : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)
}
