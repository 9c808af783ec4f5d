/*
 * Groups the push helpers: a BitmapStore that allocates a fresh Bitmap for each request and
 * recycles it on release, a StatusErrorMapper that turns a Status into a Firebase exception, and
 * entry points for notification channels and incoming push payloads. A map payload is copied into
 * a Bundle and passed to handlePushPayload, which logs it and hands it to initSdkFromPayload.
 * createChannelsSafely wraps createDefaultChannel so that failures are logged instead of thrown.
 * The companion also holds a nullable shared instance and hashString, a 128-bit hash that uses
 * nothing else in the class.
 */
package app.constants

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle

import com.google.android.gms.common.api.Status
import com.google.firebase.FirebaseApiNotAvailableException
import com.google.firebase.FirebaseException

import app.cynenex.ThreadedCompatLoader
import app.log.AppLogger
import app.logging.Logging
import app.modules.AnalyticsRegistry
import app.ui.DateValidator
import compat.ChannelCompat
import inapp.InAppDispatchLambda
import retrofit2.a_2

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

import errors.StatusErrorMapper
import bitmaps.BitmapStore

/**
 * Keeps no instance fields, so every method works only from its arguments and the companion's
 * static helpers.
 */
open class PushHelper : BitmapStore, StatusErrorMapper {

   /**
    * Allocates a new Bitmap on every call and pools nothing, so repeated requests for the same
    * size each cost a full allocation.
    */
   public override fun obtain(width: Int, height: Int, config: Bitmap.Config): Bitmap {
      val bitmap: Bitmap = Bitmap.createBitmap(width, height, config)
      return bitmap
   }

   /**
    * Recycles at once, so the caller must not draw or read the bitmap after handing it here.
    */
   public override fun release(bitmap: Bitmap) {
      bitmap.recycle()
   }

   /**
    * Takes the same allocation path as obtain: the pixels come straight from Bitmap.createBitmap.
    */
   public override fun obtainDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
      val bitmap: Bitmap = Bitmap.createBitmap(width, height, config)
      return bitmap
   }

   /**
    * Nothing is cached, so there is nothing to trim; clearMemory below is empty for the same
    * reason.
    */
   public override fun trimMemory(level: Int) {
   }

   public override fun toException(status: Status): Exception {
      val statusCode: Int = status.a
      val message: String? = status.b
      // Only code 8 maps to FirebaseException; every other code, for example 7 or 17, becomes
      // FirebaseApiNotAvailableException. When the status carries no message,
      // AppLogger.statusCodeString supplies the text for the code.
      return (if (statusCode == 8) FirebaseException(message ?: AppLogger.statusCodeString(statusCode)) else FirebaseApiNotAvailableException(message ?: AppLogger.statusCodeString(statusCode))) as Exception
   }

   public override fun clearMemory() {
   }

   /**
    * Catches any Throwable from looking up the notification service or creating the channel and
    * logs it with message case 1, so callers never see a failure.
    */
   open fun createChannelsSafely(context: Context) {
      try {
         val logger = Logging.logger
         ThreadedCompatLoader.logMessage(null, PushHelperLogLambda(this, 0), 7)
         PushHelper.createDefaultChannel(context)
      } catch (t: Throwable) {
         val logger = Logging.logger
         ThreadedCompatLoader.logMessage(null, PushHelperLogLambda(this, 1), 4)
      }
   }

   /**
    * Logs the raw bundle twice, then lets initSdkFromPayload load the instance for the payload's
    * app id, and only then writes the final log line.
    */
   open fun handlePushPayload(context: Context, pushPayload: Bundle) {
      AppLogger.logPayload(pushPayload)
      DateValidator.logBundle("PushBase_8.3.0_PushHelper", pushPayload)
      initSdkFromPayload(pushPayload)
      val logger = Logging.logger
      ThreadedCompatLoader.logMessage(null, PushHelperLogLambda(this, 5), 6)
   }

   /**
    * Map-based variant: any Throwable raised while copying or handling the payload is swallowed
    * and logged with message case 4.
    */
   open fun handlePushPayloadMap(context: Context, pushPayload: Map<String, String>) {
      try {
         val logger = Logging.logger
         ThreadedCompatLoader.logMessage(InAppDispatchLambda(pushPayload, 14), PushHelperLogLambda(this, 3), 2)
         val bundle: Bundle = Bundle()

         // Stores each value as a string under its own key, so the Bundle mirrors the map entry
         // for entry; an empty map gives an empty Bundle that is still handled.
         for (entry in pushPayload.entries) {
            bundle.putString(entry.key, entry.value)
         }

         handlePushPayload(context, bundle)
      } catch (t: Throwable) {
         val logger = Logging.logger
         ThreadedCompatLoader.logMessage(null, PushHelperLogLambda(this, 4), 4)
      }
   }

   companion object {
      /**
       * Shared instance slot that starts as null; nothing in this class assigns or reads it.
       */
      @JvmField
      var instance: PushHelper? = null

      /**
       * Creates the default notification channel at most once. Below API 26 there are no channels,
       * so it returns at once; if the manager already knows the channel id it also returns, so
       * repeated calls do nothing.
       */
      @JvmStatic
      fun createDefaultChannel(context: Context) {
         val sdkInt: Int = Build.VERSION.SDK_INT
         if (sdkInt < 26) {
            return
         }
         var channelExists = true
         if (sdkInt >= 26) {
            val systemService = context.getSystemService("notification") as NotificationManager
            if (systemService.getNotificationChannel("moe_default_channel") == null) {
               channelExists = false
            }
         }
         if (channelExists) {
            return
         }
         val manager = context.getSystemService("notification") as NotificationManager
         a_2.j()
         // ChannelCompat builds and configures the channel before it is registered, so its
         // settings are fixed when it is created.
         val channel: NotificationChannel = ChannelCompat.newDefaultChannel()
         ChannelCompat.applyDefaults(channel)
         manager.createNotificationChannel(channel)
      }

      /**
       * Reads the app id entry and cuts it at the first _DEBUG: "abc_DEBUG" loads "abc", "abc"
       * loads "abc", "a_DEBUG_DEBUG" loads "a", and a missing entry loads nothing.
       */
      @JvmStatic
      fun initSdkFromPayload(pushPayload: Bundle) {
         val storedId: String? = pushPayload.getString("moe_app_id", null)
         val appId: String?
         if (storedId != null) {
            appId = if (storedId.endsWith("_DEBUG")) storedId.substring(0, storedId.indexOf("_DEBUG")) else storedId
         } else {
            appId = null
         }

         if (appId == null) {
            return
         }
         AnalyticsRegistry.loadInstance(appId)
      }

      // 128-bit MurmurHash3 over the UTF-8 bytes, returned as two hex-encoded longs
      @JvmStatic
      fun hashString(data: String): String {
         // The bytes are UTF-8 and the buffer is read little-endian, so each getLong reads eight
         // bytes with the first byte as the lowest.
         val bytes: ByteArray = data.toByteArray(Charsets.UTF_8)
         val length: Int = data.length
         val buffer: ByteBuffer = ByteBuffer.wrap(bytes)
         buffer.order(ByteOrder.LITTLE_ENDIAN)
         var h1: Long = 0L
         var h2: Long = 0L

         // The body consumes 16 bytes per pass; a 20-byte input runs one pass and leaves 4 bytes
         // for the tail.
         while (buffer.remaining() >= 16) {
            val k1: Long = buffer.getLong()
            val k2: Long = buffer.getLong()
            h1 = (h1 xor ((k1 * -8663945395140668459L).rotateLeft(31) * 5545529020109919103L)).rotateLeft(27) + h2
            val multiplier: Long = 5L
            h1 = h1 * multiplier + 1390208809
            // h2's update uses the h1 just computed, so these two updates cannot be swapped.
            h2 = ((h2 xor ((k2 * 5545529020109919103L).rotateLeft(33) * -8663945395140668459L)).rotateLeft(31) + h1) * multiplier + 944331445
         }

         // compact moves the unread tail to index 0 and flip limits the buffer to it, so the
         // absolute get(i) calls below index tail bytes from 0 and remaining() is the tail size,
         // from 1 to 15.
         buffer.compact()
         (buffer as Buffer).flip()
         if (buffer.remaining() > 0) {
            val k1: Long
            val k2: Long
            // Tail bytes are packed little-endian, bytes 0–7 into k1 and bytes 8–14 into k2: a
            // 4-byte tail gives k1 = b3<<24 | b2<<16 | b1<<8 | b0 and k2 = 0. The else branch
            // can't be reached, because the loop leaves fewer than 16 bytes and the guard excludes
            // 0.
            when (buffer.remaining()) {
               1 -> {
                  k1 = buffer.get(0).toLong() and 255L
                  k2 = 0L
               }
               2 -> {
                  k1 = buffer.get(1).toLong() and 255L shl 8 xor (buffer.get(0).toLong() and 255L)
                  k2 = 0L
               }
               3 -> {
                  k1 = (buffer.get(2).toLong() and 255L shl 16 xor (buffer.get(1).toLong() and 255L shl 8)
                     xor (buffer.get(0).toLong() and 255L))
                  k2 = 0L
               }
               4 -> {
                  k1 = (buffer.get(3).toLong() and 255L shl 24 xor (buffer.get(2).toLong() and 255L shl 16)
                     xor (buffer.get(1).toLong() and 255L shl 8)
                     xor (buffer.get(0).toLong() and 255L))
                  k2 = 0L
               }
               5 -> {
                  k1 = (buffer.get(4).toLong() and 255L shl 32 xor (buffer.get(3).toLong() and 255L shl 24)
                     xor (buffer.get(2).toLong() and 255L shl 16)
                     xor (buffer.get(1).toLong() and 255L shl 8)
                     xor (buffer.get(0).toLong() and 255L))
                  k2 = 0L
               }
               6 -> {
                  k1 = (buffer.get(5).toLong() and 255L shl 40 xor (buffer.get(4).toLong() and 255L shl 32)
                     xor (buffer.get(3).toLong() and 255L shl 24)
                     xor (buffer.get(2).toLong() and 255L shl 16)
                     xor (buffer.get(1).toLong() and 255L shl 8)
                     xor (buffer.get(0).toLong() and 255L))
                  k2 = 0L
               }
               7 -> {
                  k1 = (buffer.get(6).toLong() and 255L shl 48 xor (buffer.get(5).toLong() and 255L shl 40)
                     xor (buffer.get(4).toLong() and 255L shl 32)
                     xor (buffer.get(3).toLong() and 255L shl 24)
                     xor (buffer.get(2).toLong() and 255L shl 16)
                     xor (buffer.get(1).toLong() and 255L shl 8)
                     xor (buffer.get(0).toLong() and 255L))
                  k2 = 0L
               }
               8 -> {
                  k1 = buffer.getLong()
                  k2 = 0L
               }
               // From 9 bytes on, the absolute get(8..) reads fill k2 without moving the position,
               // and getLong then takes bytes 0–7 for k1.
               9 -> {
                  k2 = buffer.get(8).toLong() and 255L
                  k1 = buffer.getLong()
               }
               10 -> {
                  k2 = buffer.get(9).toLong() and 255L shl 8 xor (buffer.get(8).toLong() and 255L)
                  k1 = buffer.getLong()
               }
               11 -> {
                  k2 = (buffer.get(10).toLong() and 255L shl 16 xor (buffer.get(9).toLong() and 255L shl 8)
                     xor (buffer.get(8).toLong() and 255L))
                  k1 = buffer.getLong()
               }
               12 -> {
                  k2 = (buffer.get(11).toLong() and 255L shl 24 xor (buffer.get(10).toLong() and 255L shl 16)
                     xor (buffer.get(9).toLong() and 255L shl 8)
                     xor (buffer.get(8).toLong() and 255L))
                  k1 = buffer.getLong()
               }
               13 -> {
                  k2 = (buffer.get(12).toLong() and 255L shl 32 xor (buffer.get(11).toLong() and 255L shl 24)
                     xor (buffer.get(10).toLong() and 255L shl 16)
                     xor (buffer.get(9).toLong() and 255L shl 8)
                     xor (buffer.get(8).toLong() and 255L))
                  k1 = buffer.getLong()
               }
               14 -> {
                  k2 = (buffer.get(13).toLong() and 255L shl 40 xor (buffer.get(12).toLong() and 255L shl 32)
                     xor (buffer.get(11).toLong() and 255L shl 24)
                     xor (buffer.get(10).toLong() and 255L shl 16)
                     xor (buffer.get(9).toLong() and 255L shl 8)
                     xor (buffer.get(8).toLong() and 255L))
                  k1 = buffer.getLong()
               }
               15 -> {
                  k2 = (buffer.get(14).toLong() and 255L shl 48 xor (buffer.get(13).toLong() and 255L shl 40)
                     xor (buffer.get(12).toLong() and 255L shl 32)
                     xor (buffer.get(11).toLong() and 255L shl 24)
                     xor (buffer.get(10).toLong() and 255L shl 16)
                     xor (buffer.get(9).toLong() and 255L shl 8)
                     xor (buffer.get(8).toLong() and 255L))
                  k1 = buffer.getLong()
               }
               else -> throw AssertionError("Code should not reach here!")
            }

            // The tail is only mixed into h1 and h2; unlike the body, no rotate-and-add step
            // follows.
            h1 = h1 xor ((k1 * -8663945395140668459L).rotateLeft(31) * 5545529020109919103L)
            h2 = h2 xor ((k2 * 5545529020109919103L).rotateLeft(33) * -8663945395140668459L)
         }

         // In finalization both halves absorb the length, are added into each other, each pass
         // through the shift-and-multiply mix, and are added once more. An empty string stays zero
         // at every step and gives "00".
         val len: Long = length.toLong()
         val mixed2: Long = h2 xor len
         val mixed1: Long = (h1 xor len) + mixed2
         val sum2: Long = mixed2 + mixed1
         var final1: Long = (mixed1 xor (mixed1 ushr 33)) * -49064778989728563L
         final1 = (final1 xor (final1 ushr 33)) * -4265267296055464877L
         var final2: Long = (sum2 xor (sum2 ushr 33)) * -49064778989728563L
         final2 = (final2 xor (final2 ushr 33)) * -4265267296055464877L
         // final2 gets its last xor-shift here and final1 gets it inline on the next line; the
         // halves are then added across into first and second.
         val mixedFinal2: Long = final2 xor (final2 ushr 33)
         val first: Long = (final1 xor (final1 ushr 33)) + mixedFinal2
         val second: Long = mixedFinal2 + first
         val parts: LongArray = longArrayOf(first, second)
         val builder: StringBuilder = StringBuilder()
         // toHexString omits leading zeros, so each half is 1 to 16 characters long and the output
         // length varies.
         builder.append(java.lang.Long.toHexString(parts[0]))
         builder.append(java.lang.Long.toHexString(parts[1]))
         return builder.toString()
      }
   }
}
