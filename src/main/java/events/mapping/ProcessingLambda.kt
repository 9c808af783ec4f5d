/*
 * Turns three captured values and an integer kind into a no-argument function whose result depends
 * on kind. Kind 0 builds DeviceIds from three id readers, and kind 1 builds DeviceInfo from fixed
 * readers plus an optional list source and a value source. Kinds 2 and 3 return a message string,
 * and any other kind goes to ErrorLogger.fail. The values are cast to the types their kind expects
 * only when the function is invoked, so a mismatched value throws ClassCastException at that point
 * and not at construction.
 */
package events.mapping

import analytics.AnalyticsProperties
import com.google.android.gms.internal.ads.a3_2
import com.google.android.gms.internal.measurement.b5_2
import common.ErrorLogger
import context.AppContextHolder
import device.AndroidIdReader
import device.DeviceIdReader
import deviceinfo.DeviceInfoReader
import deviceinfo.ListSource
import deviceinfo.ValueSource
import deviceinfo.ValueSourceLambda
import identity.IdProvider
import model.DeviceInfo
import text.font.ErrorResponseParser
import sync.TriggerPoint
import app.device.DeviceInfoTask

/** Deferred computation; [kind] selects what is built from the three captured values. */
class ProcessingLambda(
   val first: Any?,
   val second: Any?,
   val third: Any?,
   val kind: Int
) : () -> Any? {

   /**
    * Reached only for kinds other than 0 and 1; a null second or third value is printed as "null".
    */
   private fun describe(): String = when (kind) {
      2 -> (first as AnalyticsProperties).tag + " processObjectAttribute() : Will process: " +
         (second as String?) + " : " + third
      3 -> (first as b5_2).d + " scheduleBackgroundSync() : Scheduling background sync, type: " +
         (second as a3_2?) + ", triggerPoint: " + (third as TriggerPoint?)
      else -> {
         // The explicit throw gives this branch type Nothing, so describe still returns String if
         // ErrorLogger.fail returns normally.
         ErrorLogger.fail(first)
         throw NullPointerException()
      }
   }

   override fun invoke(): Any? = when (kind) {
      0 -> {
         val androidIdReader = first as AndroidIdReader
         // The first argument to runOrDefault is the fallback: an empty string here and for the
         // device id, and null for the optional id.
         val androidId = ErrorResponseParser.runOrDefault("", DeviceInfoTask(androidIdReader, 6)) as String
         val deviceIdReader = second as DeviceIdReader
         val deviceId = ErrorResponseParser.runOrDefault("", DeviceInfoTask(deviceIdReader, 7)) as String?
         val idProvider = third as IdProvider
         val optionalId = ErrorResponseParser.runOrDefault(null, DeviceInfoTask(idProvider, 8)) as String?
         DeviceIds(androidId, deviceId, optionalId)
      }
      1 -> {
         // The result of this cast is unused, so it only checks the type of first.
         first as AppContextHolder
         val primary = ErrorResponseParser.runOrDefault("", DeviceInfoReader.PRIMARY_VALUE) as String?
         val secondary = ErrorResponseParser.runOrDefault("", DeviceInfoReader.SECONDARY_VALUE) as String?
         val tertiary = ErrorResponseParser.runOrDefault("", DeviceInfoReader.TERTIARY_VALUE) as String?
         val quaternary = ErrorResponseParser.runOrDefault("", DeviceInfoReader.QUATERNARY_VALUE) as String?
         val listSource = second as ListSource?
         val values: List<*> = if (listSource != null) {
            (ErrorResponseParser.runOrDefault(emptyList<Any>(), DeviceInfoTask(listSource, 11)) as List<*>?)
               ?: emptyList<Any>()
         } else {
            // A null list source skips the read, and a null read result also becomes an empty
            // list, so values is never null.
            emptyList<Any>()
         }
         val valueSource = third as ValueSource
         // This read goes through ValueSourceLambda rather than DeviceInfoTask, and entries stays
         // nullable because it is not coalesced like values.
         val value = ErrorResponseParser.runOrDefault("", ValueSourceLambda(valueSource, 0)) as String?
         val entries = ErrorResponseParser.runOrDefault(emptyList<Any>(), DeviceInfoReader.VALUE_LIST) as List<*>?
         DeviceInfo(primary, secondary, tertiary, quaternary, values, value, entries)
      }
      else -> describe()
   }
}
