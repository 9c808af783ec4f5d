/*
 * Builds the handleAction() log prefix on invoke; the holder's quaternary value must be a String
 * or null, or the cast throws.
 */
package app.richpush.logging

import g2.StringUtils
import app.core.MultiRoleHolder
import kotlin.jvm.functions.Function0

internal class RichPushActionLog(private val action: MultiRoleHolder) : Function0<String> {
    override fun invoke(): String {
        return StringUtils.concat(StringBuilder(), action.quaternary as String?, " handleAction() : ")
    }
}
