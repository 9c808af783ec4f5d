/*
 * Holds memory figures for an ActivityManager, all starting at zero. Construction passes this
 * object to DeviceInfoTask kind 5 through ImageLoader.execute.
 */
package app.device2

import android.app.ActivityManager
import app.deposit.ImageLoader
import app.device.DeviceInfoTask

class MemoryInfoCollector(val activityManager: ActivityManager) {
    var availableMemory: Long = 0
    var maxMemory: Long = 0
    var memoryThreshold: Long = 0
    var totalMemory: Long = 0

    init {
        ImageLoader.execute(DeviceInfoTask(this, 5))
    }
}
