/*
 * Serves a DeviceDisplayInfo according to kind. Kind 0 writes the resolution and diagonal size
 * into the holder and returns Unit. Kind 1 returns the app files directory path, and any other
 * kind returns the package name.
 */
package app.device2

import android.util.DisplayMetrics
import android.view.WindowManager
import java.math.BigDecimal
import java.math.RoundingMode

// kind 0 fills in the screen resolution and diagonal size, 1 returns the files directory, anything else the package name.
class DisplayMetricsLoader(private val holder: DeviceDisplayInfo, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val systemService = holder.context.getSystemService("window")
                val windowManager = systemService as WindowManager
                val displayMetrics = DisplayMetrics()
                // Real metrics give the full panel size, without subtracting system decorations.
                windowManager.defaultDisplay.getRealMetrics(displayMetrics)
                val resolution = StringBuilder()
                resolution.append(displayMetrics.widthPixels)
                resolution.append('x')
                resolution.append(displayMetrics.heightPixels)
                holder.resolution = resolution.toString()
                // Diagonal in inches from each axis' pixels divided by its dpi, rounded half-up to
                // two places. For example, 1080x2400 at 400 dpi gives sqrt(6² + 2.7²) ≈ 6.58.
                holder.screenSizeInches = BigDecimal(Math.sqrt(Math.pow((displayMetrics.heightPixels / displayMetrics.ydpi).toDouble(), 2.0) + Math.pow((displayMetrics.widthPixels / displayMetrics.xdpi).toDouble(), 2.0))).setScale(2, RoundingMode.HALF_UP).toDouble()
                return Unit
            }
            1 -> return holder.context.filesDir.absolutePath
            else -> return holder.context.packageName
        }
    }
}
