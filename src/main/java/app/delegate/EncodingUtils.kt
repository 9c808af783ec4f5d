package app.delegate

import android.content.Context
import android.os.Parcel
import app.log.AppLogger
import app.storage.prefs.SharedPrefsManager

import java.security.MessageDigest

import kotlin.text.Charsets.UTF_8

import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import org.slf4j.helpers.NOPLogger
import com.bumptech.glide.load.Option
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.GmsClient
import com.google.android.gms.tasks.TaskCompletionSource
import okio.ByteString

/**
 * Every override ignores its arguments except accept, which builds and sends a parcel.
 */
class EncodingUtils() : RemoteCall<Any?, Any?>, ILoggerFactory, Option.CacheKeyUpdater<Any?> {

    constructor(client: SmsRetrieverClient) : this()

    override fun getLogger(name: String?): Logger {
        return NOPLogger.NOP_LOGGER
    }

    override fun update(keyBytes: ByteArray, value: Any, digest: MessageDigest) {
    }

    override fun accept(k: Any, `object`: Any) {
        // A wrong argument type throws ClassCastException before any parcel is obtained.
        val client = k as GmsClient<*>
        val parcelable : TaskCompletionSource<Void>? = `object` as TaskCompletionSource<Void>?
        val service = client.service as b8.c_2
        val callback = b8.h_2(parcelable, 1)
        val obtain = Parcel.obtain()
        // The token must match the descriptor the receiving binder checks, or the call is
        // rejected.
        obtain.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService")
        obtain.writeStrongBinder(callback)
        service.p(obtain, 1)


    }

    companion object {
        @JvmField
        var sInstance: EncodingUtils? = null

        /**
         * Synchronized so that concurrent first calls cannot each create their own instance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): EncodingUtils? {
            if (sInstance == null) {
                sInstance = EncodingUtils()
            }
            return sInstance
        }
        @JvmStatic
        fun getInstallUtmParams(context: Context): String? {
            SharedPrefsManager.getInstance(context)
            var installUtmParams =
                SharedPrefsManager.preferences
                    .getString("app_install_utm_params", null)
            SharedPrefsManager.getInstance(context)
            val expiresAt = SharedPrefsManager.preferences
                .getLong("app_install_utm_params_expiry", 0L)
            val now = System.currentTimeMillis()
            // A missing value or a zero expiry means nothing is stored, and the result is null.
            if (installUtmParams == null || expiresAt == 0L) {
                AppLogger.log(
                    "UtmParamSharedPref",
                    "UTM data not found or corrupted"
                )
                installUtmParams = null

            } else if (now > expiresAt) {
                // Expired: drop both the stored params and their expiry time.
                SharedPrefsManager.getInstance(context)
                // commit() writes synchronously, so the removal is on disk before null is
                // returned.
                val editor = SharedPrefsManager.preferences.edit()
                editor.remove("app_install_utm_params")
                editor.commit()
                SharedPrefsManager.getInstance(context)
                val expiryEditor = SharedPrefsManager.preferences.edit()
                expiryEditor.remove("app_install_utm_params_expiry")
                expiryEditor.commit()

                installUtmParams = null
            }

            // A value is returned only while the current time has not passed its expiry in
            // milliseconds.
            return installUtmParams
        }
        @JvmStatic
        fun decodeBase64(base64: String): ByteString? {
            // Ignore trailing '=' padding and whitespace chars.
            var limit = base64.length
            while (limit > 0) {
                val c = base64[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }

            // If the input includes internal padding or trailing bits, reject the string. We must do
            // this computation even if the length is suitable for a direct decode.
            val out = ByteArray((limit * 6L / 8L).toInt())

            var outCount = 0
            var inCount = 0
            var word = 0

            var pos = 0
            while (pos < limit) {
                val c = base64[pos]

                val bits: Int
                if (c in 'A'..'Z') {
                    // char ASCII value
                    //  A    65    0
                    //  Z    90    25 (inclusive)
                    bits = c.code - 65
                } else if (c in 'a'..'z') {
                    // char ASCII value
                    //  a    97    26
                    //  z    122   51 (inclusive)
                    bits = c.code - 71
                } else if (c in '0'..'9') {
                    // char ASCII value
                    //  0    48    52
                    //  9    57    61 (inclusive)
                    bits = c.code + 4
                } else if (c == '+' || c == '-') {
                    // Both the standard and URL-safe alphabets are accepted, and they can be
                    // mixed.
                    bits = 62
                } else if (c == '/' || c == '_') {
                    bits = 63
                } else if (c.code == 10 || c.code == 13 || c.code == 32 || c.code == 9) {
                    // Skip newline and space characters even if they aren't normally permitted.
                    pos++
                    continue
                } else {
                    // Any other character rejects the whole input, including '=' before the
                    // trailing padding.
                    return null
                }

                // Append this char's 6 bits to the word.
                word = (word shl 6) or bits

                inCount++

                // For every 4 chars of input, we accumulate 24 bits of output. Emit 3 bytes.
                if (inCount % 4 == 0) {
                    // word overflows as chars are shifted in, but only its low 24 bits are ever
                    // read.
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
                pos++
            }

            val lastWordChars = inCount % 4
            if (lastWordChars == 1) {
                // We read 1 char followed by "===". But 6 bits is a truncated byte! Fail.
                return null
            } else if (lastWordChars == 2) {
                // We read 2 chars followed by "==". Emit 1 byte with 8 of those 12 bits.
                word = word shl 12
                // Example: "QQ" gives word 0x410, shifted to 0x410000, which emits 0x41.
                out[outCount++] = (word shr 16).toByte()
            } else if (lastWordChars == 3) {
                // We read 3 chars, followed by "=". Emit 2 bytes for 16 of those 18 bits.
                word = word shl 6
                out[outCount++] = (word shr 16).toByte()
                out[outCount++] = (word shr 8).toByte()
            }

            // If we sized our out array perfectly, we're done.
            if (outCount == out.size) return ByteString.of(*out)

            // Copy the decoded bytes to a new, right-sized array.
            val prefix = out.copyOf(outCount);
            return ByteString.of(*prefix);
        }

        @JvmStatic
        fun toByteString(
            data: ByteArray
        ): ByteString {
            val byteCount = data.size
            // The call's effect on data is not assumed here.
            java.util.Objects.checkFromIndexSize(0, byteCount, data.size)
            // Returns a copy, so later changes to data do not reach the result.
            return ByteString.of(*data.copyOfRange(0, byteCount));
        }
        @JvmStatic
        fun decodeHex(hex: String): ByteString {
            // Odd length throws IllegalArgumentException. Empty input gives an empty result.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }

            val result = ByteArray(hex.length / 2);
            for (i in result.indices) {
                // The first char of each pair supplies the upper four bits of the byte.
                val d1 = Character.digit(hex[i * 2], 16) shl 4
                val d2 = Character.digit(hex[i * 2 + 1], 16)
                require(d1 >= 0 && d2 >= 0) { "Unexpected hex string: $hex" }
                result[i] = (d1 + d2).toByte()
            }

            return ByteString.of(*result);
        }
        @JvmStatic
        fun encodeUtf8(s: String): ByteString {
            val byteString = ByteString.of(*s.toByteArray(UTF_8));
            byteString.utf8();
            return byteString;
        }

    }
}
