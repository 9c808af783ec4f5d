package serial.descriptor

import kotlinx.serialization.descriptors.SerialDescriptor

// Mode 0 walks the element descriptors, any other mode the element names.
class DescriptorIterator(val descriptor: SerialDescriptor, val mode: Int) : Iterator<Any> {

    /**
     * This counts down. The index in use is elementsCount minus remaining.
     */
    var remaining = descriptor.elementsCount

    override fun hasNext(): Boolean = remaining > 0

    override fun next(): Any = when (mode) {
        // remaining-- yields the old value, so indices run from 0 up to elementsCount - 1 in
        // order.
        0 -> descriptor.getElementDescriptor(descriptor.elementsCount - remaining--)
        else -> descriptor.getElementName(descriptor.elementsCount - remaining--)
    }
}
