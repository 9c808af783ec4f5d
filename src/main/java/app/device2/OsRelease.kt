/*
 * Returns the user-visible Android release version string, such as "13".
 */
package app.device2

import android.os.Build

object OsRelease : () -> String {

    override fun invoke(): String {
        val release: String = Build.VERSION.RELEASE
        return release
    }
}
