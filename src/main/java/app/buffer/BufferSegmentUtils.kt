package app.buffer

import pg.c0_2

// Maps a buffer read/write position to the segment that contains that position.
internal fun c0_2.findSegmentIndex(pos: Int): Int {
    val segmentSizes = this.v
    // Searching for pos + 1 sends a pos equal to an entry to the next index. With v = [3, 7, 10],
    // pos 2 gives 0 and pos 3 gives 1.
    val target = pos + 1
    var low = 0
    // Only the first i.size entries of v are searched, and they must be ascending.
    var high = this.i.size - 1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val midVal = segmentSizes[mid]
        when {
            midVal < target -> {
                low = mid + 1
            }

            midVal > target -> {
                high = mid - 1
            }

            else -> {
                return mid
            }
        }
    }
    // Not found: the index of the first entry greater than the target.
    return low
}
