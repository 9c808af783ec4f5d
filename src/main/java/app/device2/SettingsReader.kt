/*
 * Reads one named setting through the resolver in resolverHolder. The table is chosen by kind:
 * Settings.Global, Settings.Secure, or Settings.System for every other value.
 */
package app.device2

import android.content.ContentResolver
import android.provider.Settings
import app.holder.HandlerHolder

// kind 0 reads Settings.Global, 1 reads Settings.Secure, anything else Settings.System.
class SettingsReader(
    private val resolverHolder: HandlerHolder,
    private val settingKey: String,
    private val kind: Int
) : () -> String {

    override fun invoke(): String {
        when (kind) {
            0 -> {
                // An absent setting makes getString return null, and the non-null String
                // declaration rejects that with a NullPointerException. The same holds for all
                // three branches.
                val value: String = Settings.Global.getString(resolverHolder.resolver as ContentResolver, settingKey)
                return value
            }
            1 -> {
                val value: String = Settings.Secure.getString(resolverHolder.resolver as ContentResolver, settingKey)
                return value
            }
            else -> {
                val value: String = Settings.System.getString(resolverHolder.resolver as ContentResolver, settingKey)
                return value
            }
        }
    }
}
