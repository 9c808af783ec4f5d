/*
 * Wraps a receiver and a case id as a no-argument function whose result depends on the id: ids 3,
 * 9 and 12 go through describe to build a log message, 14 encodes a map receiver to JSON inside a
 * LogData, and any other id passes a descriptor to DateValidator.compute.
 */
package inapp

import app.logging.JsonUtil
import app.logging2.LogData
import app.ui.DateValidator
import com.moengage.inapp.internal.activity.MoEInAppActivity
import com.moengage.inapp.internal.widgets.ratingbar.MoECustomRatingBar
import serial.descriptor.f_2
import kotlin.collections.u_2
import serial.ValueSerializer
import util.ErrorLogger

class InAppDispatchLambda(val receiver: Any?, val caseId: Int) :
  () -> Any? {
  override fun invoke(): Any? {
    return when (caseId) {
      3 -> describe()
      9 -> describe()
      12 -> describe()
      14 -> {
        DateValidator.serializer(String.Companion)
        u_2.a(
          LogData(
            "PushPayload",
            JsonUtil.encodeToString(
              DateValidator.mapSerializer(ValueSerializer.INSTANCE),
              receiver as Map<*, *>,
            ),
          )
        )
      }
      else -> {
        val descriptor = receiver as f_2
        DateValidator.compute(descriptor, descriptor.g)
      }
    }
  }

  fun describe(): String {
    return when (caseId) {
      3 -> "${(receiver as MoEInAppActivity).b} onDestroy() : Destroying activity."
      // Id 9, like any id without a message, reports the receiver and then throws instead of
      // returning.
      9 -> {
        ErrorLogger.report(receiver)
        throw NullPointerException()
      }
      12 -> "${(receiver as MoECustomRatingBar).tag} setRatingIcons(): "
      else -> {
        ErrorLogger.report(receiver)
        throw NullPointerException()
      }
    }
  }
}
