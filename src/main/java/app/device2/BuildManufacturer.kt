/*
 * Returns Build.MANUFACTURER, the name of the product or hardware manufacturer.
 */
package app.device2

import android.os.Build

object BuildManufacturer : () -> String {

    override fun invoke(): String {
        val manufacturer: String = Build.MANUFACTURER
        return manufacturer
    }
}
