/*
 * Holds screen resolution and diagonal size, which construction fills by passing
 * DisplayMetricsLoader kind 0 to ImageLoader.execute.
 */
package app.device2

import android.content.Context
import app.deposit.ImageLoader

class DeviceDisplayInfo(val context: Context) {
    var resolution: String? = null
    var screenSizeInches: Double = 0.0

    init {
        ImageLoader.execute(DisplayMetricsLoader(this, 0))
    }
}
