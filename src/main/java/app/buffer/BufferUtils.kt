package app.buffer

import pg.a0_2
import pg.k_2
import pg.v_2

/*
 * Shared constants and helper functions for buffers.
 */
internal val DIGITS = "0123456789abcdef".toByteArray()

/** Returns true if the bytes starting at `segmentPos` in `segment` are equal to `bytes[1..bytesLimit)`. */
internal fun rangeEquals(
    segment: a0_2,
    segmentPos: Int,
    bytes: ByteArray,
    bytesLimit: Int,
): Boolean {
    // Comparison starts at bytes[1], so index 0 is never checked here. The buffer must hold
    // bytesLimit - 1 bytes from segmentPos, or the !! below can throw.
    var segment = segment
    var segmentPos = segmentPos
    var segmentLimit = segment.c
    var data = segment.a

    var i = 1
    while (i < bytesLimit) {
        // Once this segment is used up, continue in the following one.
        if (segmentPos == segmentLimit) {
            segment = segment.f!!
            data = segment.a
            segmentPos = segment.b
            segmentLimit = segment.c
        }

        if (data[segmentPos] != bytes[i]) {
            return false
        }

        segmentPos++
        i++
    }

    return true
}

internal fun k_2.readUtf8Line(newline: Long): String {
    // newline > 0 keeps the look-back off index -1 on an empty line. "ab\n" (newline 2) and
    // "ab\r\n" (newline 3) both yield "ab".
    return if (newline > 0 && f(newline - 1) == '\r'.code.toByte()) {
        // Read everything until '\r\n', then skip the '\r\n'.
        val result = A(newline - 1L, Charsets.UTF_8)
        d(2L)
        result
    } else {
        // Read everything until '\n', then skip the '\n'.
        val result = A(newline, Charsets.UTF_8)
        d(1L)
        result
    }
}

internal fun k_2.selectPrefix(options: v_2, selectTruncated: Boolean): Int {
    // An empty buffer matches nothing: -2 when truncation is reported, else -1.
    val head = this.a ?: return if (selectTruncated) -2 else -1

    var segmentPos = head.b
    var segmentLimit = head.c
    val trie = options.d
    var data = head.a
    var segment: a0_2? = head

    var triePos = 0
    var prefixIndex = -1

    l@ while (true) {
        // Every node starts with a byte count and the option index that ends there, or -1 if none
        // does.
        val trieChar = trie[triePos]
        val possiblePrefixIndex = trie[triePos + 1]
        triePos += 2
        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }

        if (segment == null) {
            break
        }

        var nextStep = 0
        var nextSegmentPos = 0

        if (trieChar < 0) {
            // Scan node: the next -trieChar bytes must all match the trie.
            val limit = trieChar * -1 + triePos
            while (true) {
                nextSegmentPos = segmentPos + 1
                // Masking to 0..255 makes bytes match the unsigned values stored in the trie.
                val byte = data[segmentPos].toInt() and 0xff
                val nextTriePos = triePos + 1
                if (byte != trie[triePos]) return prefixIndex
                val scanComplete = nextTriePos == limit
                if (nextSegmentPos == segmentLimit) {
                    // This segment is exhausted. Move to the next one.
                    segment = segment!!.f!!
                    nextSegmentPos = segment.b
                    segmentLimit = segment.c
                    data = segment.a
                    // Back at the head: the whole buffer has been read.
                    if (segment === head) {
                        // The buffer ended mid-scan, so the result is treated as truncated.
                        if (!scanComplete) break@l
                        // The scan ended exactly at the buffer's end. The next pass records this
                        // node's prefix index and stops.
                        segment = null
                    }
                }
                if (scanComplete) {
                    nextStep = trie[nextTriePos]
                    break
                }
                segmentPos = nextSegmentPos
                triePos = nextTriePos
            }
        } else {
            // Select node: find the branch whose byte equals the next buffer byte.
            nextSegmentPos = segmentPos + 1
            val byte = data[segmentPos].toInt() and 0xff
            // For trieChar 2 at triePos 10, the bytes are at 10 and 11 and their steps at 12 and
            // 13.
            val selectLimit = triePos + trieChar
            while (true) {
                if (triePos == selectLimit) {
                    return prefixIndex
                }
                if (byte == trie[triePos]) {
                    nextStep = trie[triePos + trieChar]
                    if (nextSegmentPos == segmentLimit) {
                        segment = segment!!.f!!
                        nextSegmentPos = segment.b
                        segmentLimit = segment.c
                        data = segment.a
                        if (segment === head) {
                            segment = null
                        }
                    }
                    break
                }
                triePos++
            }
        }

        // A non-negative step is the selected index; a negative one points into the trie.
        if (nextStep >= 0) return nextStep
        triePos = -nextStep
        segmentPos = nextSegmentPos
    }

    // The buffer ran out before the trie: report it or fall back to the matched prefix.
    return if (selectTruncated) -2 else prefixIndex
}
