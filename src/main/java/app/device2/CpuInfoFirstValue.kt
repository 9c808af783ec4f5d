/*
 * Looks up the first cpuinfo key in the loaded map, giving an empty string when it is absent.
 */
package app.device2

object CpuInfoFirstValue : () -> String {

    override fun invoke(): String {
        val value = LoyaltyFragment.cpuInfoValues[LoyaltyFragment.cpuInfoKeys[0]]
        return value ?: ""
    }
}
