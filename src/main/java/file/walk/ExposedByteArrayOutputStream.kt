package file.walk

import java.io.ByteArrayOutputStream

/**
 * buf may be longer than size(), and only its first size() bytes hold written data.
 */
public class ExposedByteArrayOutputStream(size: Int) : ByteArrayOutputStream(size) {
    /*
     * WARNING: This method does not copy the contents.
     *          Any modification done to the result will go through to the internal data structure of this stream.
     */
    public fun getBuffer(): ByteArray = buf
}
