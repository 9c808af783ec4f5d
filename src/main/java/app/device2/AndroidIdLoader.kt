/*
 * Loads an identifier into the shared holder, using holder.b as the ContentResolver. The settings
 * path stores its result in holder.a and also returns it. The provider path writes holder.d only
 * when a row comes back, and always returns Unit.
 */
package app.device2

import android.content.ContentResolver
import android.net.Uri
import android.provider.Settings
import com.google.firebase.messaging.u_2

// kind 0 reads the secure android_id setting, anything else queries the Google services provider.
class AndroidIdLoader(private val holder: u_2, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                holder.a = Settings.Secure.getString(holder.b as ContentResolver, "android_id")
                return holder.a
            }
            else -> {
                val uri = Uri.parse("content://com.google.android.gsf.gservices")
                val contentResolver = holder.b as ContentResolver
                val cursor = contentResolver.query(uri, null, null, arrayOf("android_id"), null)
                if (cursor != null) {
                    // Column 1 is read, so at least two columns are needed. A null cursor or an
                    // empty result leaves holder.d as it was.
                    if (cursor.moveToFirst() && cursor.columnCount >= 2) {
                        // The cursor is closed on every path, including when getString throws, and
                        // that exception goes no further.
                        try {
                            holder.d = cursor.getString(1)
                            cursor.close()
                        } catch (e: Throwable) {
                            cursor.close()
                        }
                    } else {
                        cursor.close()
                    }
                }
                return Unit
            }
        }
    }
}
