/*
 * Gathers element names, descriptors, annotations and optional flags in separate lists, plus class
 * annotations. PluginGeneratedSerialDescriptor reads the names, descriptors and annotations by a
 * shared index.
 */
package serial.descriptor

import kotlinx.serialization.descriptors.SerialDescriptor

import java.util.HashSet

class ClassDescriptorBuilder(serialName: String) {

    val elementNames: ArrayList<String> = ArrayList()

    val elementDescriptors: ArrayList<SerialDescriptor> = ArrayList()

    val elementAnnotations: ArrayList<List<Annotation>> = ArrayList()

    val elementOptional: ArrayList<Boolean> = ArrayList()

    var annotations: List<Annotation> = emptyList()

    private val indices: HashSet<String> = HashSet()
}
