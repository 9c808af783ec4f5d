/*
 * Deferred computation selected by kind: 9 formats an unsupported-action message, 28 copies
 * device-state flags from one JSONObject into another, and every other kind digests bytes with a
 * named algorithm and encodes the hash.
 */
package app.integrity

import com.google.android.gms.internal.firebase_auth_api.q9_2
import encoding.ByteEncoding
import java.io.File
import java.security.MessageDigest
import org.json.JSONObject

class DeviceReport(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        9 -> "${(first as q9_2).b} actionFromJson() : Not a supported action : ${second as String}"
        28 -> {
            val obj0 = first as JSONObject
            val obj1 = second as JSONObject
            obj0.put("root", obj1.optString("root"))
            obj0.put("debug", (obj1.optInt("debug") > 0).toString())
            val filesPath = obj1.optString("filesAbsolutePath")
            val packageName = obj1.optString("packageName")
            // Splits the files path on the package name, treated as a regex; for
            // /data/user/0/com.a/files the first piece is /data/user/0/.
            val split = filesPath.split(Regex(packageName)).dropLastWhile { it.isEmpty() }.toTypedArray()
            val multiple = if (split.isNotEmpty()) {
                val root = split[0]
                val separatorLength = if (root.endsWith(File.separator)) 4 else 3
                val parts = root.split(Regex(File.separator)).dropLastWhile { it.isEmpty() }.toTypedArray()
                // That prefix splits into "", data, user and 0, which is four parts against a
                // threshold of 4, so multiple is false; a last part of 10 would make it true.
                val isMultiple = parts.size > separatorLength || "0" != parts[parts.size - 1]
                isMultiple.toString()
            } else {
                false.toString()
            }
            obj0.put("multiple", multiple)
            obj0.put("xposed", obj1.optString("xposed"))
            obj0.put("magisk", obj1.optString("magisk"))
            val hook = obj1.optString("hook")
            obj0.put("hook", if (hook.isEmpty()) false.toString() else true.toString())
            val emulator = obj1.optString("emulator")
            obj0.put("emulator", emulator)
            val vpn = obj1.optString("vpn")
            // put returns obj0, so this branch yields the filled object.
            obj0.put("vpn", vpn)
        }
        else -> {
            // An unknown algorithm name makes getInstance throw NoSuchAlgorithmException.
            val messageDigest = MessageDigest.getInstance(first as String)
            messageDigest.update(second as ByteArray)
            ByteEncoding.encode(messageDigest.digest())
        }
    }
}
