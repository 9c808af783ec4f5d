/*
 * Returns whatever the native helper's call1 yields, passed through as is.
 */
package app.device2

import cn.tongdun.mobrisk.core.tools.JNIHelper

object NativeInfo1 : () -> Any? {

    override fun invoke(): Any? {
        return JNIHelper.call1()
    }
}
