package file.walk

import java.io.File
import kotlin.io.AccessDeniedException

/**
 * Top-down walk state
 *
 * @constructor Creates state for top-down walk
 * @param rootDir Starting directory
 * @property visited Flag showing if root directory is already visited
 * @property children List of directory children. Initially set to `null`, which means children are not yet defined.
 * @property childIndex Index on the list of children files
 */
internal class TopDownWalkState(private val iterator: FileWalkIterator, rootDir: File) : DirectoryWalkState(rootDir) {

    /** Check if root is already visited */
    private var visited: Boolean = false

    private var children: Array<File>? = null
    private var childIndex: Int = 0


    /**
     * Root is returned first. Children are listed lazily on the following call.
     */
    override fun nextFile(): File? {
        if (!visited) {
            iterator.walk.onEnter?.let {
                // A rejected root yields null, so the whole subtree is skipped and onLeave is not
                // called.
                if (it.invoke(root) == false) {
                    return null // onEnter rejected this directory, so it is skipped.
                }
            }
            this.visited = true
            return root
        }
        // Every child has been returned, so onLeave runs once and the state ends.
        if (children != null && children!!.size <= this.childIndex) {
            iterator.walk.onLeave?.invoke(root)
            return null
        }

        if (children == null) {
            children =
                root.listFiles()

            // After a listing failure, onFail runs, then onLeave, and the state ends with null.
            if (children == null) {
                iterator.walk.onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))

            }
            children?.let {
                if (it.isNotEmpty()) {
                    return it.get(childIndex++)
                }
            }
            iterator.walk.onLeave?.invoke(root)
            return null
        }
        return children!![childIndex++]
    }

}
