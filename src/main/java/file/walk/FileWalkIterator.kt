/*
 * Walks a file tree using a stack of per-directory states. The top state yields the next file, and
 * a subdirectory gets its own state pushed. A state that returns null is popped, and the direction
 * decides whether a directory comes before or after its children.
 */
package file.walk

import java.io.File
import java.util.ArrayDeque
import kotlin.collections.AbstractIterator

/**
 * Class for iterating files
 * Uses [FileTreeWalk.direction] to choose files iteration algorithm
 *
 * @property walk File walk parameters used for iteration
 * @property stack Contains directories to be iterated
 */
internal class FileWalkIterator(val walk: FileTreeWalk) : AbstractIterator<File>() {

    private val stack = ArrayDeque<WalkState>()

    /**
     * A start that is neither a directory nor a file ends the iteration at once with no elements.
     */
    init {
        if (walk.start.isDirectory)
            stack.push(createWalkState(walk.start))
        else if (walk.start.isFile)
            stack.push(SingleFileWalkState(walk.start))
        else done();
    }

    fun createWalkState(rootDir: File): DirectoryWalkState {
        return when (walk.direction) {
            FileWalkDirection.TOP_DOWN -> TopDownWalkState(this, rootDir)
            FileWalkDirection.BOTTOM_UP -> BottomUpWalkState(this, rootDir)
        }
    }

    override fun computeNext() {
        val next = gotoNext()
        if (next != null)
            setNext(next)
        else
            done()
    }

    private fun gotoNext(): File? {
        while (true) {
            val topState = stack.peek() ?: break

            val file = topState.nextFile()
            if (file == null)
                stack.pop()
            else {
                // A directory is returned without descending into it when the stack already holds
                // maxDepth states. For example, maxDepth 1 yields only start and its direct
                // children.
                if (file == topState.root || !file.isDirectory || stack.size >= walk.maxDepth) {
                            return file
                }
                else
                    stack.push(createWalkState(file))
            }
        }

        return null
    }
}
