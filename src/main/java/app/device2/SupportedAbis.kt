/*
 * Returns the device's supported ABIs in preference order, comma-joined, such as
 * "arm64-v8a,armeabi-v7a".
 */
package app.device2

import android.os.Build
import android.text.TextUtils

object SupportedAbis : () -> String {

    override fun invoke(): String {
        val joined: String = TextUtils.join(",", Build.SUPPORTED_ABIS)
        return joined
    }
}
