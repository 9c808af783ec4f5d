/*
 * Appends each received string to the wrapped list, whether called through invoke or accept.
 */
package file.walk

import java.util.ArrayList

internal class FileListCollector(
    private val list: ArrayList<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        accept(it)
    }

    fun accept(it: String) {
        list.add(it)
    }
}
