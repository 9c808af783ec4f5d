package app.ranges

/**
 * A progression of values of type `Long`.
 *
 * @property first The first element in the progression.
 * @property last The last element in the progression.
 * @property step The step of the progression.
 */
public abstract class LongProgression(
        start: Long,
        endInclusive: Long
) : Iterable<Long> {

    /**
     * The first element in the progression.
     */
    public val first: Long = start

    /**
     * The last element in the progression.
     */
    public val last: Long =
        if (start < endInclusive) endInclusive - mod(mod(endInclusive, 1L) - mod(start, 1L), 1L) else endInclusive

    /**
     * The step of the progression.
     */
    public val step: Long = 1L

    override fun iterator(): Iterator<Long> = LongProgressionIterator(first, last, step)

    public companion object
}

/**
 * Remainder of [a] divided by [b], shifted into the non-negative range.
 */
private fun mod(a: Long, b: Long): Long {
    val mod = a % b
    return if (mod < 0L) mod + b else mod
}
