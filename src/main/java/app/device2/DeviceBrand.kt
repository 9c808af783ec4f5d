package app.device2

import android.os.Build

object DeviceBrand : () -> String {

    override fun invoke(): String {
        // The declared String type makes a null brand throw here.
        val brand: String = Build.BRAND
        return brand
    }
}
