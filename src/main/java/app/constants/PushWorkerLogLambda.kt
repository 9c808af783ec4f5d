/*
 * Builds the onHandleIntent log prefix from the worker's tag on each call.
 */
package app.constants

import com.moengage.pushbase.internal.MoEPushWorker

class PushWorkerLogLambda(private val worker: MoEPushWorker) : () -> String {

   override fun invoke(): String {
      return "" + worker.tag + " onHandleIntent() : "
   }
}
