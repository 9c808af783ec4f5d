/*
 * Returns the os.version system property, which is the kernel version on Android, or an empty
 * string when unset.
 */
package app.device2

object OsVersion : () -> String {

    override fun invoke(): String {
        val property = System.getProperty("os.version")
        return property ?: ""
    }
}
