/*
 * Returns the platform API level as a decimal string, such as "33".
 */
package app.device2

import android.os.Build

object SdkVersion : () -> String {

    override fun invoke(): String {
        return Build.VERSION.SDK_INT.toString()
    }
}
