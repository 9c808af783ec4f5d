/*
 * A lazy sequence of files under start. Each iterator call creates a new FileWalkIterator, so
 * every iteration walks the tree again and reads the callbacks and maxDepth from this object.
 */
package file.walk

import java.io.File
import java.io.IOException
import kotlin.io.FileWalkDirection

public class FileTreeWalk(
    public val start: File,
    public val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
    public val onEnter: ((File) -> Boolean)?,
    public val onLeave: ((File) -> Unit)?,
    public val onFail: ((File, IOException) -> Unit)?,
    public val maxDepth: Int = Int.MAX_VALUE,
) : Sequence<File> {

    override fun iterator(): Iterator<File> {
        return FileWalkIterator(this)
    }

}
