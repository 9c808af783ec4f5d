/*
 * Implements SerialDescriptor from a filled ClassDescriptorBuilder. Element names and annotations
 * are copied into arrays with toTypedArray, descriptors go through compact, and lookups index
 * these arrays by element position. Equality and hashing use the serial name, the type parameter
 * descriptors, the element count, and each element descriptor's serialName and kind.
 */
package serial.descriptor

import serial.internal.compact

class PluginGeneratedSerialDescriptor(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: ClassDescriptorBuilder
) : SerialDescriptor {

    override val isInline: Boolean
        get() = false

    private val elementNames: Array<String> = builder.elementNames.toTypedArray()

    override val annotations: List<Annotation> = builder.annotations

    private val elementDescriptors: Array<SerialDescriptor> = builder.elementDescriptors.compact()

    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()

    private val typeParameterDescriptors: Array<SerialDescriptor> = typeParameters.compact()

    // Computed once; covers exactly the parts compared in equals().
    private val hashCodeValue: Int by lazy {
        var result = serialName.hashCode()
        result = 31 * result + typeParameterDescriptors.contentHashCode()
        for (index in 0 until elementsCount) {
            result = 31 * result + getElementDescriptor(index).serialName.hashCode()
            result = 31 * result + getElementDescriptor(index).kind.hashCode()
        }
        result
    }

    override fun getElementName(index: Int): String = elementNames[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    /**
     * Element names and annotations are not compared, so descriptors named User with elements id:
     * Int and userId: Int are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PluginGeneratedSerialDescriptor) return false
        if (serialName != other.serialName) return false
        // The count is checked before the loop because the loop indexes both descriptors up to
        // this one's elementsCount.
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors) || elementsCount != other.elementsCount) {
            return false
        }
        for (index in 0 until elementsCount) {
            if (getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName
                || getElementDescriptor(index).kind != other.getElementDescriptor(index).kind
            ) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int = hashCodeValue

    override fun toString(): String =
        (0 until elementsCount).joinToString(", ", "$serialName(", ")") {
            getElementName(it) + ": " + getElementDescriptor(it).serialName
        }
}
