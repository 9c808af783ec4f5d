/*
 * Returns Build.MODEL, the device model name that end users see.
 */
package app.device2

import android.os.Build

object BuildModel : () -> String {

    override fun invoke(): String {
        val model: String = Build.MODEL
        return model
    }
}
