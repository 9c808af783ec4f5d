/*
 * Pairs an abstract host with UI, error and event callbacks and a companion of static helpers.
 * optionsOf sorts byte strings, records each one's original position and drops options shadowed by
 * an earlier-listed prefix. It then encodes the rest as a trie of 32-bit ints through the
 * recursive parseDate and returns Options built from the arguments as given. saveCR2 formats epoch
 * milliseconds, and most setters pass user attributes through start to MoEAnalyticsHelper, with
 * alias methods forwarding to them.
 */
package app.log

import android.content.Context
import android.graphics.Rect
import android.util.Log
import app.dates.DateParser
import app.logs.SetUserAttributeMessage
import com.moengage.core.analytics.MoEAnalyticsHelper
import app.ui.DateValidator
import app.ui2.DepositHost
import com.bumptech.glide.Glide
import com.github.twocoffeesoneteam.glidetovectoryou.SvgModule
import com.wd.games.AIOActivity
import com.bumptech.glide.Registry
import okio.Buffer
import okio.ByteString
import okio.Options
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

abstract class BaseOptionsHelper : DepositHost {

    open fun open(): Boolean {
        // Returns false only for instances that are also SvgModule, and true for everything else.
        return this !is SvgModule
    }

    open fun makeData() {}

    abstract fun composeView(): Rect

    open fun freshInput(
        context: Context,
        manager: Glide,
        bundle: Registry
    ) {
        // no-op
    }

    abstract fun goBack(code: Int, message: String, verified: Boolean)

    abstract fun onHide()

    abstract fun onShow()

    abstract fun onErrorCase(error: Exception)

    abstract fun onRate()

    abstract fun onDragUp(song: String)

    abstract fun onUpdate(manga: Any?)

    abstract fun onSwipe()

    companion object {
        // Writes the trie node for the sorted byte strings in [startIndex, endIndex) into the buffer.
        @JvmStatic
        fun parseDate(
            fileName: Long,
            stream: Buffer,
            index: Int,
            array: ArrayList<ByteString>,
            startIndex: Int,
            endIndex: Int,
            list: ArrayList<Int>
        ) {
            // An empty range throws IllegalArgumentException, and every string in the range must
            // be at least index bytes long.
            require(startIndex < endIndex)
            var startIdx = startIndex
            for (i in startIdx until endIndex) {
                require(array[i].size >= index)
            }
            var byteString = array[startIdx]
            val byteString2 = array[endIndex - 1]
            var prefixIndex = -1
            // When the first string ends exactly at index, its original position becomes the
            // prefix index written in the header and it leaves the range; otherwise -1 is written.
            if (index == byteString.size) {
                prefixIndex = list[startIdx]
                startIdx++
                byteString = array[startIdx]
            }
            // Because the range is sorted, comparing only the first and last byte at index shows
            // whether all strings share it; differing bytes build a select node, and a shared byte
            // builds a scan node.
            if (byteString[index] != byteString2[index]) {
                var differingBytes = 1

                // Counts distinct bytes by counting changes between neighbours; for bytes a, a, b,
                // c the count is 3.
                for (i in startIdx + 1 until endIndex) {
                    if (array[i - 1][index] != array[i][index]) {
                        differingBytes++
                    }
                }
                // size is the int offset just past this node: ints already in stream, plus the
                // base offset, plus two header ints and one byte and one slot per branch; base 0,
                // empty stream and 3 branches give 0 + 0 + 2 + 6 = 8.
                val size = stream.size / 4 + fileName + 2 + (differingBytes * 2)
                stream.writeInt(differingBytes)
                stream.writeInt(prefixIndex)

                for (i in startIdx until endIndex) {
                    val currentByte = array[i][index]
                    // Writes each distinct byte once in sorted order, masked to the range 0 to
                    // 255.
                    if (i == startIdx || currentByte != array[i - 1][index]) {
                        stream.writeInt(currentByte.toInt() and 0xFF)
                    }
                }

                val childByteBuffer = Buffer()
                var nextIdxFinal = startIdx
                while (nextIdxFinal < endIndex) {
                    val currentByte = array[nextIdxFinal][index]
                    val nextDiffIdx = nextIdxFinal + 1
                    var nextNextIdx = endIndex
                    var j = nextDiffIdx
                    // Finds where the run of strings sharing the current byte ends.
                    while (j < endIndex) {
                        if (currentByte != array[j][index]) {
                            nextNextIdx = j
                            break
                        }
                        j++
                    }

                    // A single-string run that ends right after this byte is a leaf, so its
                    // original index is written directly; otherwise the slot gets a child offset
                    // and the child is appended to childByteBuffer.
                    if (nextDiffIdx == nextNextIdx && index + 1 == array[nextIdxFinal].size) {
                        stream.writeInt(list[nextIdxFinal])
                    } else {
                        // The child's offset is its position in childByteBuffer plus size, negated
                        // so it stays apart from leaf indexes, which are never negative.
                        stream.writeInt(((childByteBuffer.size / 4 + size).toInt()) * -1)
                        parseDate(size, childByteBuffer, index + 1, array, nextIdxFinal, nextNextIdx, list)
                    }
                    nextIdxFinal = nextNextIdx
                }

                // Children follow all branch slots, which matches the offsets computed from size.
                stream.writeAll(childByteBuffer)
            } else {
                // Scan node: counts the bytes the first and last strings share from index onward;
                // sorted order makes this the prefix of the whole range.
                var scanByteCount = 0
                val minLength = minOf(byteString.size, byteString2.size)

                for (i in index until minLength) {
                    if (byteString[i] != byteString2[i]) break
                    scanByteCount++
                }

                // Two header ints, one int per scanned byte and one child slot; base 0, an empty
                // stream and 3 scanned bytes give 6.
                val size = stream.size / 4 + fileName + 2 + scanByteCount + 1L
                // The count is stored negated, which separates scan nodes from select nodes, whose
                // count is positive.
                stream.writeInt(-scanByteCount)
                stream.writeInt(prefixIndex)

                val end = index + scanByteCount
                for (i in index until end) {
                    stream.writeInt(byteString[i].toInt() and 0xFF)
                }

                // With one string left, the scan must end exactly at its last byte and its index
                // is stored; otherwise the same range recurses at end into a fresh buffer placed
                // at offset size.
                if (startIdx + 1 == endIndex) {
                    check(end == array[startIdx].size)
                    stream.writeInt(list[startIdx])
                } else {
                    val childBuffer = Buffer()
                    stream.writeInt(((childBuffer.size / 4 + size).toInt()) * -1)
                    parseDate(size, childBuffer, end, array, startIdx, endIndex, list)
                    stream.writeAll(childBuffer)
                }
            }
        }

        @JvmStatic
        fun saveCR2(value: Long): String {
            val calendar = Calendar.getInstance()
            // Day, short month, year and 12-hour time with an AM/PM marker, using the default
            // locale and a new formatter on each call.
            val sdf = SimpleDateFormat("dd MMM yyyy h:mm a")
            sdf.timeZone = calendar.timeZone
            return sdf.format(java.util.Date(value))
        }

        @JvmStatic
        fun optionsOf(vararg byteStrings: ByteString): Options {
            // With no arguments, an empty Options is returned without building a trie.
            if (byteStrings.isEmpty()) {
                return Options.of()
            }
            val list = ArrayList(byteStrings.asList())
            list.sort()
            // Original position of each sorted byte string; -1 until filled in.
            val indexes = arrayListOf(*byteStrings.map { -1 }.toTypedArray())
            // Stores each argument's position in the slot its string has after sorting.
            byteStrings.forEachIndexed { callerIndex, byteString ->
                val sortedIndex = list.binarySearch(byteString)
                indexes[sortedIndex] = callerIndex
            }
            // After sorting, an empty string would come first, so checking list[0] covers every
            // argument.
            require(list[0].size > 0) { "the empty byte string is not a supported option" }

            // Drop options that can never match because an earlier option is their prefix.
            var prefixPosition = 0
            while (prefixPosition < list.size) {
                val prefix = list[prefixPosition]
                var candidatePosition = prefixPosition + 1
                while (candidatePosition < list.size) {
                    val byteString = list[candidatePosition]
                    if (!byteString.startsWith(prefix)) break
                    require(byteString.size != prefix.size) { "duplicate option: $byteString" }
                    // A longer option listed after its prefix can never be chosen, so it is
                    // removed with its index, while one listed before its prefix stays. For
                    // arguments "ab", "a": "a" sorts to slot 0 with index 1, and "ab" sorts to
                    // slot 1 with index 0, so both stay.
                    if (indexes[candidatePosition] > indexes[prefixPosition]) {
                        list.removeAt(candidatePosition)
                        indexes.removeAt(candidatePosition)
                    } else {
                        candidatePosition++
                    }
                }
                prefixPosition++
            }

            val trieBytes = Buffer()
            // Encodes the pruned list from byte 0 at base offset 0, then reads the buffer back
            // four bytes at a time into trie.
            parseDate(0L, trieBytes, 0, list, 0, list.size, indexes)
            val trie = IntArray((trieBytes.size / 4).toInt())
            var i = 0
            while (!trieBytes.exhausted()) {
                trie[i++] = trieBytes.readInt()
            }
            return Options.of(*byteStrings)
        }

        @JvmStatic
        fun setBirthday(context: Context, isoDate: String) {
            try {
                // Only a non-blank string accepted by DateValidator.isIsoDate is parsed and sent;
                // any throwable from validation, parsing or sending is logged with the ISO date
                // message and swallowed.
                if (!isoDate.isBlank() && DateValidator.isIsoDate(isoDate)) {
                    val date: Date = DateParser.parse(isoDate)
                    start(context, date, "USER_ATTRIBUTE_USER_BDAY")
                }
            } catch (throwable: Throwable) {
                Log.e("BaseOptionsHelper", SetUserAttributeMessage.ISO_DATE_MESSAGE.invoke(), throwable)
            }
        }

        @JvmStatic
        fun setEmail(context: Context, value: String?) {
            start(context, value, "USER_ATTRIBUTE_USER_EMAIL")
        }

        @JvmStatic
        fun setMobile(context: Context, value: String?) {
            // Null or blank numbers are skipped, unlike setEmail, which forwards any value,
            // including null.
            if (!value.isNullOrBlank()) {
                start(context, value, "USER_ATTRIBUTE_USER_MOBILE")
            }
        }

        @JvmStatic
        fun setUniqueId(context: AIOActivity, uniqueId: Int) {
            MoEAnalyticsHelper.setUniqueId(context, uniqueId)
        }

        @JvmStatic
        fun start(context: Context, attributeValue: Any?, attributeName: String) {
            // All attribute setters except setUniqueId and setUserId end here.
            MoEAnalyticsHelper.setUserAttribute(context, attributeName, attributeValue)
        }

        // Other names the callers use for the helpers above.
        @JvmStatic fun setAttribute(context: Context, attributeValue: Any?, attributeName: String) = start(context, attributeValue, attributeName)
        @JvmStatic fun setNumericProperty(context: Context, attributeValue: Any?, attributeName: String) = start(context, attributeValue, attributeName)
        @JvmStatic fun setTextProperty(context: Context, attributeValue: Any?, attributeName: String) = start(context, attributeValue, attributeName)
        @JvmStatic fun setUserName(context: Context, value: String?) = start(context, value, "USER_ATTRIBUTE_USER_NAME")
        @JvmStatic fun setUserId(context: AIOActivity, uniqueId: Int) = setUniqueId(context, uniqueId)
        @JvmStatic fun setUserEmail(context: Context, value: String?) = setEmail(context, value)
        @JvmStatic fun formatDate(value: Long): String = saveCR2(value)
    }
}
