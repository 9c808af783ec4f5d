package file.walk

import java.io.File

/**
 * A null from nextFile means this state is exhausted, and the iterator pops it.
 */
abstract class WalkState(val root: File) {

    /** Return next file on walk and advance to the next one */
    abstract fun nextFile(): File?
}
