/*
 * Returns Build.DISPLAY, the build ID string shown to users.
 */
package app.device2

import android.os.Build

object BuildDisplay : () -> String {

    override fun invoke(): String {
        val display: String = Build.DISPLAY
        return display
    }
}
