package app.ranges

/**
 * Clamps this value to the range [-4611686018427387903, 4611686018427387903].
 */
public fun Long.clampToDurationRange(): Long =
    when {
        this < -4611686018427387903L -> -4611686018427387903L
        this > 4611686018427387903L -> 4611686018427387903L
        else -> this
    }

/**
 * Returns a progression over the same bounds as this range, moving by [step] in the range's direction.
 */
public infix fun IntRange.step(step: Int): IntProgression {
    if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
    return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
}

/**
 * Returns the range from this value up to, but not including, [to].
 */
public infix fun Int.until(to: Int): IntRange {
    if (to <= Int.MIN_VALUE) return IntRange.EMPTY
    return IntRange(this, to - 1)
}
