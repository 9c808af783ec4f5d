/*
 * Returns Build.HARDWARE, the hardware name reported by the build.
 */
package app.device2

import android.os.Build

object BuildHardware : () -> String {

    override fun invoke(): String {
        val hardware: String = Build.HARDWARE
        return hardware
    }
}
