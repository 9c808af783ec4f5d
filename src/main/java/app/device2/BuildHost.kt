/*
 * Returns Build.HOST, the name of the host the build ran on.
 */
package app.device2

import android.os.Build

object BuildHost : () -> String {

    override fun invoke(): String {
        val host: String = Build.HOST
        return host
    }
}
