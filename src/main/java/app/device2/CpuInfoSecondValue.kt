package app.device2

object CpuInfoSecondValue : () -> String {

    override fun invoke(): String {
        // Needs two entries in cpuInfoKeys; an unloaded value gives an empty string.
        val value = LoyaltyFragment.cpuInfoValues[LoyaltyFragment.cpuInfoKeys[1]]
        return value ?: ""
    }
}
