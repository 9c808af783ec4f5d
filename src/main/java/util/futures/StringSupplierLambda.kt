/*
 * Produces a SynchronizedAtomicHelper that carries a string read through one of three
 * DeviceInfoTask variants, chosen by caseIndex.
 */
package util.futures

import androidx.appcompat.widget.w_2
import app.device.DeviceInfoTask
import data.ValueReader
import data.ValueStore
import helpers.Fallbacks
import storage.ValueRepository

class StringSupplierLambda(private val container: w_2, private val caseIndex: Int) : () -> Any {

   override fun invoke(): Any {
      val fallback = ""
      // Case 0 runs task 6 on container.b, case 1 runs task 7 on container.a, and any other index
      // runs task 8 on container.d, each through Fallbacks.runOrDefault. A null result becomes the
      // empty string, and the helper's variant equals the branch: 0, 1 or 2.
      when (this.caseIndex) {
         0 -> {
            val reader = container.b as ValueReader
            val value: String = Fallbacks.runOrDefault("", DeviceInfoTask(reader, 6)) as String
            return SynchronizedAtomicHelper(value, 0)
         }
         1 -> {
            val store = container.a as ValueStore
            val value: String? = Fallbacks.runOrDefault("", DeviceInfoTask(store, 7)) as String?
            return SynchronizedAtomicHelper(value ?: fallback, 1)
         }
         else -> {
            val repository = container.d as ValueRepository
            val value: String? = Fallbacks.runOrDefault(null, DeviceInfoTask(repository, 8)) as String?
            return SynchronizedAtomicHelper(value ?: fallback, 2)
         }
      }
   }
}
