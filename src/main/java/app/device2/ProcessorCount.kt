/*
 * Returns the number of processors available to the runtime, as a decimal string.
 */
package app.device2

object ProcessorCount : () -> String {

    override fun invoke(): String {
        return Runtime.getRuntime().availableProcessors().toString()
    }
}
