/*
 * Builds a receiver log line from the receiver's tag and a value: cases 0 and 1 describe
 * notification dismissal, and any other index describes the received action.
 */
package app.constants

import com.moengage.pushbase.internal.MoEPushReceiver

class PushReceiverLogLambda(private val receiver: MoEPushReceiver, private val value: String?, private val caseIndex: Int) : () -> Any {

   override fun invoke(): Any {
      return this.message()
   }

   fun message(): String {
      return when (this.caseIndex) {
         // String concatenation prints a null value as the text null.
         0 -> "" + receiver.tag + " handleNotificationDismiss() : Will try to dismiss notification, Notification Tag: " + value
         1 -> "" + receiver.tag + " handleNotificationDismiss() : Notification dismissed for Tag: " + value
         else -> receiver.tag + " onReceive() : Action: " + value
      }
   }
}
