package app.util.pairs

import kotlin.jvm.functions.Function1
import kotlin.text.q_2

class PairIntMapper : Function1<List<Pair<String?, Any?>>, Int?> {
    /**
     * Takes a list with two (name, number) pairs and returns the number of the
     * second pair if both names pass the check, otherwise null.
     */
    override fun invoke(list: List<Pair<String?, Any?>>): Int? {
        return run {
            // Needs at least two entries, and a shorter list throws IndexOutOfBoundsException.
            // Entries beyond the second are ignored.
            val pair1: Pair<String?, Any?> = list[0]
            val name1: String? = pair1.first
            val pair2: Pair<String?, Any?> = list[1]
            val name2: String? = pair2.first
            // The value is cast before the names are checked, so a non-Number value throws even
            // where the result would be null.
            val version2: Int = (pair2.second as Number).toInt()
            val version: Int
            version = if (q_2.f(name1) && q_2.f(name2)) {
                version2
            } else {
                return null
            }
            version
        }
    }

    companion object {
        @JvmField
        val PAIR_MAPPER = PairIntMapper()
    }
}
