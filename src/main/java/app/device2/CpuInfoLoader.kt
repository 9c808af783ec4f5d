/*
 * Reads /proc/cpuinfo into a list of lines and splits each line on ": ". When the trimmed first
 * piece is one of LoyaltyFragment.cpuInfoKeys, the trimmed second piece is stored under it. The
 * resulting map replaces LoyaltyFragment.cpuInfoValues, which CpuInfoFirstValue and
 * CpuInfoSecondValue read from. A missing file still replaces the map, with an empty one.
 */
package app.device2

import app.deposit.ImageLoader
import file.walk.FileListCollector
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

// Parses the "key: value" lines of /proc/cpuinfo and keeps the entries whose key is one of the known keys.
object CpuInfoLoader : () -> Unit {

    override fun invoke() {
        val keys = LoyaltyFragment.cpuInfoKeys
        val cpuInfo = LinkedHashMap<String, String>()
        val file = File("/proc/cpuinfo")
        if (file.exists()) {
            val charset = Charsets.UTF_8
            val lines = ArrayList<String>()
            val fileListCollector = FileListCollector(lines)
            ImageLoader.forEachLine(BufferedReader(InputStreamReader(FileInputStream(file), charset)), fileListCollector)
            for (line in lines) {
                var rest = line
                if (rest.length != 0) {
                    val parts = ArrayList<String>()
                    if (rest.length != 0 && rest != ": ") {
                        // Splits on every ": " and drops empty pieces, so "processor\t: 0" gives
                        // ["processor\t", "0"]. A line with no value piece yields one part and is
                        // skipped below.
                        while (true) {
                            val separatorIndex = rest.indexOf(": ", 0, false)
                            if (separatorIndex == -1) {
                                if (rest.length > 0) {
                                    parts.add(rest)
                                }
                                break
                            } else {
                                if (separatorIndex != 0) {
                                    val part = rest.substring(0, separatorIndex)
                                    parts.add(part)
                                }
                                val next = separatorIndex + 2
                                rest = rest.substring(next)
                            }
                        }
                    }
                    if (!parts.isEmpty()) {
                        val key = parts[0].trim()
                        if (key.length > 0 && keys.contains(key) && parts.size > 1) {
                            // A key that repeats, once per core, overwrites its earlier value, so
                            // the last occurrence wins. LinkedHashMap keeps the order in which
                            // each key was first seen.
                            cpuInfo.put(key, parts[1].trim())
                        }
                    }
                }
            }
        }
        LoyaltyFragment.cpuInfoValues = cpuInfo
    }
}
