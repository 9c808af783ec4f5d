package serial.descriptor

class BuilderReceiverAction(val mode: Int) : (ClassDescriptorBuilder) -> Unit {

    // Empty builder action: leaves the builder unchanged.
    override fun invoke(builder: ClassDescriptorBuilder) {
    }

    companion object {
        /**
         * A shared instance for callers that want no builder configuration.
         */
        @JvmField
        val EMPTY = BuilderReceiverAction(1)
    }
}
