/*
 * Returns Build.PRODUCT, the overall product name of this build.
 */
package app.device2

import android.os.Build

object BuildProduct : () -> String {

    override fun invoke(): String {
        val product: String = Build.PRODUCT
        return product
    }
}
