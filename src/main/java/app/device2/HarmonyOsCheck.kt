/*
 * Returns true when the OS brand from the vendor BuildEx class equals "harmony" ignoring case. A
 * missing class or method throws out of invoke.
 */
package app.device2

object HarmonyOsCheck : () -> Boolean {

    override fun invoke(): Boolean {
        val buildExClass = Class.forName("com.huawei.system.BuildEx")
        val osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass)
        return "harmony".equals(osBrand as String, true)
    }
}
