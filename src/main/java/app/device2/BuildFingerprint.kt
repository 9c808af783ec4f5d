/*
 * Returns Build.FINGERPRINT, the string that identifies this exact build.
 */
package app.device2

import android.os.Build

object BuildFingerprint : () -> String {

    override fun invoke(): String {
        val fingerprint: String = Build.FINGERPRINT
        return fingerprint
    }
}
