/*
 * Passes the vbmeta digest property name and an empty second argument to the native helper's
 * call2, and returns its result.
 */
package app.device2

import cn.tongdun.mobrisk.core.tools.JNIHelper

object VbmetaDigest : () -> Any? {

    override fun invoke(): Any? {
        return JNIHelper.call2("ro.boot.vbmeta.digest", "")
    }
}
