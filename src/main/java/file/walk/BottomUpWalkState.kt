package file.walk

import java.io.File
import kotlin.io.AccessDeniedException

/**
 * Bottom-up walk state
 *
 * @constructor Creates state for bottom-up walk
 * @param rootDir Starting directory
 * @property rootVisited Flag showing if root directory is already visited
 * @property children List of directory children. Initially set to `null`, which means children
 *           are not yet defined.
 * @property childIndex Index on the list of children files
 * @property listFailed Flag showing if listing the directory failed
 */
internal class BottomUpWalkState(private val iterator: FileWalkIterator, rootDir: File) : DirectoryWalkState(rootDir) {

    /** Check if root is already visited */
    private var rootVisited: Boolean = false

    private var children: Array<File>? = null
    private var childIndex: Int = 0
    /** Set true when listing this directory failed; it is not listed again */
    private var listFailed: Boolean = false

    /**
     * Order: every child first, then root itself, then onLeave runs and null is returned.
     */
    override fun nextFile(): File? {
        if (!this.listFailed) {
            if (children == null) {
                // Children are not listed yet; ask onEnter whether to descend.
                iterator.walk.onEnter?.let {
                    // A rejected directory yields null at once, so neither root nor onLeave is
                    // reported.
                    if (!it.invoke(root)) {
                        return null
                    }
                }
                // listFiles returns null when listing fails or root is not a directory.
                this.children = root.listFiles()

                if (this.children == null) {
                    iterator.walk.onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
                    // After a failure the root is still returned and onLeave still runs.
                    this.listFailed = true
                }
            }
            children?.let {
                if (childIndex < it.size) {
                    // Children come in listFiles order, and no sorting is applied.
                    return it[childIndex++]
                }
            }
        }
        if(!this.rootVisited)
        {
            this.rootVisited= true
            return root
        }
        else{
            iterator.walk.onLeave?.invoke(root)
            return null
        }
    }
}
